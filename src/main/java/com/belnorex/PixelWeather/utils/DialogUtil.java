/*
 * Shows an interstitial ad, skipping it when ads are switched off or review state is on.
 */
package com.belnorex.PixelWeather.utils;

import android.app.Activity;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.InterstitialCallback;

public class DialogUtil {
    public static void showLocalInsertAd(Activity activity) {
        // Either BFYMethod check returns before any ad request is made.
        if (!BFYMethod.isShowAdState() || BFYMethod.isReviewState()) return;
        // Uses the shared ad server and the "adJson" remote parameter, empty by default. All three
        // callbacks are empty, so success, error and close are not acted on.
        BFYAdMethod.showInterstitialAd(activity, UserUtils.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), true, new InterstitialCallback() {
            @Override
            public void onInterstitialSuccess() {
            }

            @Override
            public void onInterstitialError(int i, String s) {
            }

            @Override
            public void onInterstitialClose() {
            }
        });
    }
}
