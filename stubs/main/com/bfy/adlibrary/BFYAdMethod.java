// Stand-in for the ad network SDK: every request answers "no ad" at once.
package com.bfy.adlibrary;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bfy.adlibrary.impl.BannerAdCallback;
import com.bfy.adlibrary.impl.InterstitialCallback;
import com.bfy.adlibrary.impl.NativeAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;

public class BFYAdMethod {
    private static final String NO_AD = "no ad";

    public static void showInterstitialAd(Activity activity, String server, String json, boolean show, InterstitialCallback callback) {
        callback.onInterstitialError(-1, NO_AD);
    }

    public static void showRewardVideoAd(Activity activity, boolean show, String server, String json, RewardVideoAdCallBack callback) {
        callback.onErrorRewardVideo(false, NO_AD, -1, false);
    }

    public static void showNativeAd(Activity activity, String server, String json, FrameLayout container, int margin, NativeAdCallback callback) {
        callback.OnError(false, NO_AD, -1);
    }

    public static void showBannerAd(Activity activity, boolean show, String server, String json, FrameLayout container, BannerAdCallback callback) {
        callback.onHide();
    }
}
