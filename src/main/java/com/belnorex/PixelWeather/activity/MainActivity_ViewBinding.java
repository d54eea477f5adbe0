/*
 * Fills MainActivity's five view fields from the layout and sends clicks on the four tab
 * containers to its onViewClicked. unbind undoes both and keeps no reference to the activity
 * afterward. The target and the four click views are kept so that unbind can detach exactly what
 * the constructor attached.
 */
package com.belnorex.PixelWeather.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnorex.PixelWeather.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View rlMainBeatsView;
    private View rlMainRhythmView;
    private View rlMainSettingView;
    private View rlMainForestView;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the id is missing or has another type, so the
        // layout must contain all five views.
        target.rbt_main_home = Utils.findRequiredViewAsType(source, R.id.rbt_main_home, "field 'rbt_main_home'", RadioButton.class);
        target.rbt_main_specification = Utils.findRequiredViewAsType(source, R.id.rbt_main_specification, "field 'rbt_main_specification'", RadioButton.class);
        target.rbt_main_history = Utils.findRequiredViewAsType(source, R.id.rbt_main_history, "field 'rbt_main_history'", RadioButton.class);
        target.rbt_main_forest = Utils.findRequiredViewAsType(source, R.id.rbt_main_forest, "field 'rbt_main_forest'", RadioButton.class);
        target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_main_beats, "method 'onViewClicked'");
        rlMainBeatsView = view;
        // The debouncing listener drops a second click arriving before the first one is done, so a
        // fast double tap does not switch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_rhythm, "method 'onViewClicked'");
        rlMainRhythmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_setting, "method 'onViewClicked'");
        rlMainSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_forest, "method 'onViewClicked'");
        rlMainForestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbt_main_home = null;
        target.rbt_main_specification = null;
        target.rbt_main_history = null;
        target.rbt_main_forest = null;
        target.iv_point = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        rlMainBeatsView.setOnClickListener(null);
        rlMainBeatsView = null;
        rlMainRhythmView.setOnClickListener(null);
        rlMainRhythmView = null;
        rlMainSettingView.setOnClickListener(null);
        rlMainSettingView = null;
        rlMainForestView.setOnClickListener(null);
        rlMainForestView = null;
    }
}
