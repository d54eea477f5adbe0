// Stand-in for the ad network SDK's reward video callback.
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onShowRewardVideo();

    void onGetReward(boolean verify, int status, String message, int type, String info);

    void onErrorRewardVideo(boolean isShow, String message, int code, boolean rewarded);

    void onCloseRewardVideo(boolean rewarded);
}
