// Stand-in for the ad network SDK's interstitial callback.
package com.bfy.adlibrary.impl;

public interface InterstitialCallback {
    void onInterstitialSuccess();

    void onInterstitialError(int code, String message);

    void onInterstitialClose();
}
