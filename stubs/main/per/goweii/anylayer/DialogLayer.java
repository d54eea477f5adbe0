// Stand-in for the AnyLayer dialog library: a full-window android.app.Dialog.
package per.goweii.anylayer;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class DialogLayer extends Layer {
    private final Context context;
    private final Map<Integer, OnClickListener> clicks = new LinkedHashMap<>();
    private int layoutId;
    private boolean cancelOutside = true;
    private boolean cancelBack = true;
    private int backgroundColor;
    private int gravity = Gravity.CENTER;
    private AnimatorCreator animatorCreator;
    private DataBinder dataBinder;
    private OnDismissListener dismissListener;
    private Dialog dialog;
    private View view;

    DialogLayer(Context context) {
        this.context = context;
    }

    public DialogLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelBack = cancelable;
        return this;
    }

    /**
     * Ignores the percent, whereas AnyLayer blurs the backdrop behind the dialog by it.
     */
    public DialogLayer backgroundBlurPercent(float percent) {
        return this;
    }

    public DialogLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator creator) {
        animatorCreator = creator;
        return this;
    }

    public DialogLayer bindData(DataBinder binder) {
        dataBinder = binder;
        return this;
    }

    public DialogLayer onClickToDismiss(int... ids) {
        return onClick((layer, v) -> layer.dismiss(), ids);
    }

    public DialogLayer onClick(OnClickListener listener, int... ids) {
        for (int id : ids) {
            clicks.put(id, listener);
        }
        return this;
    }

    public DialogLayer onDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public void show() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        view = LayoutInflater.from(context).inflate(layoutId, root, false);
        ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = gravity;
        view.setClickable(true);
        root.addView(view);
        if (cancelOutside) {
            root.setOnClickListener(v -> dismiss());
        }
        for (Map.Entry<Integer, OnClickListener> e : clicks.entrySet()) {
            View target = view.findViewById(e.getKey());
            if (target != null) {
                target.setOnClickListener(v -> e.getValue().onClick(this, v));
            }
        }
        // Shows in a separate android.app.Dialog window, whereas AnyLayer adds its layer to the
        // activity's own view tree.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0f);
        dialog.setCancelable(cancelBack);
        dialog.setCanceledOnTouchOutside(false);
        // Both dismiss callbacks fire together after the window closes, and no out animator runs;
        // AnyLayer calls onDismissing before its out animation and onDismissed after it.
        dialog.setOnDismissListener(d -> {
            if (dismissListener != null) {
                dismissListener.onDismissing(this);
                dismissListener.onDismissed(this);
            }
        });
        if (dataBinder != null) {
            dataBinder.bindData(this);
        }
        dialog.show();
        Animator in = animatorCreator == null ? null : animatorCreator.createInAnimator(view);
        if (in != null) {
            in.start();
        }
    }

    @Override
    public <V extends View> V getView(int id) {
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
