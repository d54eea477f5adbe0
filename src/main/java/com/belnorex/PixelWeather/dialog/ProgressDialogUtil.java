/*
 * Keeps at most one progress dialog at a time. show replaces any current one. cancel clears the
 * reference under the lock and then posts the dismissal to the main thread, so it may be called
 * from any thread.
 */
package com.belnorex.PixelWeather.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

public class ProgressDialogUtil {
    private static ProgressDialog dialog;

    public static synchronized void show(Activity activity, String msg, boolean cancelable) {
        if (dialog != null) dismiss(dialog);
        dialog = new ProgressDialog(activity);
        // dismiss checks this owner activity before closing the dialog.
        dialog.setOwnerActivity(activity);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static synchronized void cancel() {
        ProgressDialog shown = dialog;
        dialog = null;
        if (shown != null) new Handler(Looper.getMainLooper()).post(() -> dismiss(shown));
    }

    // A dialog of a destroyed activity has no window left to leave.
    private static void dismiss(ProgressDialog shown) {
        if (!shown.getOwnerActivity().isDestroyed()) shown.dismiss();
    }
}
