// Stand-in for the maker's SDK: ads and review off, no update, no prompt unless a test sets them; plain intents.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;

public class BFYMethod {
    private static boolean showAdState;
    private static boolean reviewState;
    private static Enum.ShowUpdateType updateType = Enum.ShowUpdateType.ShowUpdateTypeNone;
    private static Enum.ShowActiveWindowType activeWindowType;

    public static boolean isShowAdState() {
        return showAdState;
    }

    public static void setShowAdState(boolean state) {
        showAdState = state;
    }

    public static boolean isReviewState() {
        return reviewState;
    }

    public static void setReviewState(boolean state) {
        reviewState = state;
    }

    public static void setUpdateType(Enum.ShowUpdateType type) {
        updateType = type;
    }

    public static void getUpdateType(boolean showToast, boolean showDialog, BFYMethodListener.GetUpdateResult listener) {
        listener.onResult(updateType);
    }

    public static void setActiveWindowType(Enum.ShowActiveWindowType type) {
        activeWindowType = type;
    }

    public static void showScoreOrShare(Activity activity, String text, BFYMethodListener.GetActiveWindowResult listener) {
        if (activeWindowType != null) {
            listener.onResult(activeWindowType);
        }
    }

    public static void updateApk(Activity activity) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void score(Activity activity) {
        updateApk(activity);
    }

    public static void share(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "market://details?id=" + activity.getPackageName());
        open(activity, Intent.createChooser(send, null));
    }

    public static void openUrl(Activity activity, Enum.UrlType type) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(BFYConfig.getOtherParamsForKey(type.name(), "about:blank"))));
    }

    private static void open(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("BFYMethod", e);
        }
    }
}
