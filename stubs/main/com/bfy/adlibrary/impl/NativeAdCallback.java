// Stand-in for the ad network SDK's native ad callback.
package com.bfy.adlibrary.impl;

public interface NativeAdCallback {
    void OnShow();

    void OnError(boolean timeout, String message, int code);

    void OnClick();
}
