/*
 * Hosts a four-tab main screen (home, air quality, forecast, settings) and moves between its
 * fragments on tab clicks. It also shows the library's score/share prompt, an update dialog and
 * reward and interstitial ads. initView binds the first fragment and the tab state. onViewClicked
 * then drives toggleFragment and toggleState, and lastSelectedPosition records which fragment to
 * hide next. Other screens reach the home fragment's refresh state and view pager through the
 * delegating accessors. The red dot and the home fragment are driven by EventBus messages. A
 * static flag shared with a background timer implements double-back-to-exit.
 */
package com.belnorex.PixelWeather.activity;

import android.animation.Animator;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.InterstitialCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.base.BaseActivity1;
import com.belnorex.PixelWeather.db.CityManageSQL;
import com.belnorex.PixelWeather.fragment.AirQualityFragment;
import com.belnorex.PixelWeather.fragment.HomeFragment;
import com.belnorex.PixelWeather.fragment.SettingFragment;
import com.belnorex.PixelWeather.fragment.WeatherForestFragment;
import com.belnorex.PixelWeather.listener.RewardCallBack;
import com.belnorex.PixelWeather.service.PwdService;
import com.belnorex.PixelWeather.utils.DateUtils;
import com.belnorex.PixelWeather.utils.DialogHelper;
import com.belnorex.PixelWeather.utils.DialogUtil;
import com.belnorex.PixelWeather.utils.MessageEvent;
import com.belnorex.PixelWeather.utils.NoSlideViewPager;
import com.belnorex.PixelWeather.utils.UserUtils;
import com.belnorex.PixelWeather.utils.WaitDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class MainActivity extends BaseActivity1 {
    public static final String DATA_CODE = "DATA_CODE";

    /**
     * Indexes into the list built by getFragments, so these four values must keep the same order
     * as the adds there.
     */
    private static final int HOMEFRAGMENT = 0;
    private static final int AIRQUALITYFRAGMENT = 1;
    private static final int FORESTFRAGMENT = 2;
    private static final int SETTINGFRAGMENT = 3;
    @BindView(R.id.rbt_main_home)
    RadioButton rbt_main_home;
    @BindView(R.id.rbt_main_specification)
    RadioButton rbt_main_specification;
    @BindView(R.id.rbt_main_history)
    RadioButton rbt_main_history;
    @BindView(R.id.rbt_main_forest)
    RadioButton rbt_main_forest;
    @BindView(R.id.iv_point)
    ImageView iv_point;
    private HomeFragment homeFragment = new HomeFragment();
    private AirQualityFragment airQualityFragment = new AirQualityFragment();
    private WeatherForestFragment weatherForestFragment = new WeatherForestFragment();
    private SettingFragment settingFragment = new SettingFragment();
    private FragmentManager fm;
    private ArrayList<Fragment> fragments; // 存放fragment的集合
    /**
     * Fragment that is currently showing, hidden by the next toggleFragment call; starts at home
     * to match what initFragment puts into the container.
     */
    int lastSelectedPosition = HOMEFRAGMENT;

    /**
     * Passes dataInfo under DATA_CODE; nothing in this class reads that extra back.
     */
    public static void startThis(FragmentActivity context,String dataInfo){
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(DATA_CODE,dataInfo);
        context.startActivity(intent);
    }

    @Override
    public String getThisTitle() {
        return "";
    }

    @Override
    public boolean isStatusBarColor() {
        return false;
    }

    private WaitDialog mWaitDialog;

    /**
     * These accessors read and write homeFragment's fields directly, so their values are only as
     * current as that fragment has made them.
     */
    public TextView getmTitle() {
        return homeFragment.title;
    }

    public NoSlideViewPager getViewPager() {
        return homeFragment.vpPager;
    }

    public List<CityManageSQL> getMData() {
        return homeFragment.mData;
    }

    public void initRefresh() {
        homeFragment.initRefresh();
    }

    public boolean getIsRefresh(){
        return homeFragment.isRefresh;
    }

    public void setRefresh(boolean isRefresh) {
        homeFragment.isRefresh = isRefresh;
    }

    public void initBg(boolean isNow, int type) {
        homeFragment.initBg(isNow, type);
    }


    public static Notification notification;
    private static NotificationManager notificationManager;

    private CountDownTimer countDownTimer;

    RemoteViews remoteView;

    public  void setmType(int types){
        mType = types;
    }

    public int getType(){
        return mType;
    }


    public void setAdGone(){
        homeFragment.setAddAdDismiss();
    }

    /**
     * Outcome of the reward watchdog. The first timeout shows a retry toast and sets it to 1; the
     * next timeout grants the reward and resets it to 0.
     */
    private int mAdError = 0;
    private int mType = 0;

    @Override
    protected void initView() {
        // The dot is shown only when the locally stored value differs from the remote config
        // value; both default to "0", so with neither set they match and the dot stays hidden.
        if (!PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy","0"))) {
            iv_point.setVisibility(View.VISIBLE);
        }
        // Started on each initView call; what the service does is not decided here.
        startService(new Intent(this, PwdService.class));
        // Turns off the swipe-back gesture, so this screen can only be left through the back key
        // handling below.
        getSwipeBackLayout().setEnableGesture(false);
        mWaitDialog = DialogHelper.getWaitDialog(this, "loading");
        initFragment();
        // This PreferenceUtil is the app's own class, not the library one imported above that the
        // dot check reads from.
        com.belnorex.PixelWeather.utils.PreferenceUtil.put("isFirst", true);
        // Message 10 clears the dot here as well as in onMessageEvent(), so either delivery path hides it.
        createEventBus(event -> {
            // 10：去除小红点
            if (10 == event.getMessage()) {
                iv_point.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Static and volatile because the timer thread in exitBy2Click clears it while the UI thread
     * reads it.
     */
    private static volatile Boolean isExit = false;

    @Override
    protected void initAnylayerShow() {
        super.initAnylayerShow();
        // Waits 200 ms before asking the library whether to prompt; of the results, only the share
        // type opens a dialog here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                 BFYMethod.showScoreOrShare(MainActivity.this, null, new BFYMethodListener.GetActiveWindowResult() {
                    @Override
                    public void onResult(com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType type) {
                        if (type == com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType.ShowActiveWindowTypeShare) {
                            showShareDialog();
                        }
                    }
                });
            }
        }, 200);



        // The local interstitial is shown inside this callback whatever the update result, so it
        // can appear together with an update dialog.
        BFYMethod.getUpdateType(true, false, updateType -> {
            if (updateType != com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType.ShowUpdateTypeNone) {
                // 软件需要更新
                showUpdateDialog(updateType == com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType.ShowUpdateTypeForceUpdate);
            }

            //本地插屏
            DialogUtil.showLocalInsertAd(this);
        });
    }

    /**
     * Both branches build the same dialog, and forceUpdate hides the close icon and ignores a
     * touch outside, which closes the other one. In either case the back key cannot dismiss it.
     */
    private void showUpdateDialog(final boolean forceUpdate) {
        if (forceUpdate){
            //强制更新
            AnyLayer.dialog(this)
                    .contentView(R.layout.dialog_update)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .backgroundBlurPercent(0.05f)//模糊
                    .backgroundColorInt(getResources().getColor(R.color.b_20))//背景颜色
                    .gravity(Gravity.CENTER)//中间位置
                    .contentAnimator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(View target) {
                            return AnimatorHelper.createAlphaInAnim(target);
                        }

                        @Override
                        public Animator createOutAnimator(View target) {
                            return AnimatorHelper.createAlphaOutAnim(target);
                        }
                    })
                    .bindData(layer -> {
                        ImageView close = layer.getView(R.id.iv_data_error_close);
                        close.setVisibility(forceUpdate?View.GONE:View.VISIBLE);
                    })
                    .onClickToDismiss(new int[]{R.id.iv_data_error_close})
                    .onClick(new Layer.OnClickListener() {
                                 @Override
                                 public void onClick(Layer layer, View v) {
                                     BFYMethod.updateApk(MainActivity.this);
                                 }
                             }
                            , R.id.btn_update)

                    .show();

        }else {
            //不强制
            AnyLayer.dialog(this)
                    .contentView(R.layout.dialog_update)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(false)
                    .backgroundBlurPercent(0.05f)//模糊
                    .backgroundColorInt(getResources().getColor(R.color.b_20))//背景颜色
                    .gravity(Gravity.CENTER)//中间位置
                    .contentAnimator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(View target) {
                            return AnimatorHelper.createAlphaInAnim(target);
                        }

                        @Override
                        public Animator createOutAnimator(View target) {
                            return AnimatorHelper.createAlphaOutAnim(target);
                        }
                    })
                    .bindData(layer -> {
                        ImageView close = layer.getView(R.id.iv_data_error_close);
                        close.setVisibility(forceUpdate?View.GONE:View.VISIBLE);
                    })
                    .onClickToDismiss(new int[]{R.id.iv_data_error_close})
                    .onClick((layer, v) -> BFYMethod.updateApk(MainActivity.this), R.id.btn_update)

                    .show();
        }
    }

    /**
     * Uses replace for the first fragment, so later switches in toggleFragment find it already
     * added and hide it instead of adding it again.
     */
    private void initFragment() {
        fragments = getFragments();
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.tb, fragments.get(lastSelectedPosition));
        transaction.commit();
        toggleState(true, false, false, false);
    }

    /**
     * 初始化Fragment
     */
    public ArrayList<Fragment> getFragments() {
        // Add order sets each fragment's index and must match the HOMEFRAGMENT..SETTINGFRAGMENT
        // constants.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(airQualityFragment);
        fragments.add(weatherForestFragment);
        fragments.add(settingFragment);
        return fragments;
    }

    /**
     * 切换按钮状态
     */
    private void toggleState(boolean home, boolean airQuality, boolean forest, boolean setting) {
        // The setting flag drives rbt_main_history, the settings tab's button, so callers pass
        // flags in home, air, forest, setting order.
        rbt_main_home.setChecked(home);
        rbt_main_specification.setChecked(airQuality);
        rbt_main_forest.setChecked(forest);
        rbt_main_history.setChecked(setting);
    }

    /**
     * 切换Fragment
     *
     * @param i 下标
     */
    private void toggleFragment(int i) {
        FragmentTransaction ft = fm.beginTransaction();//相当于viewpage.setCurrentItem
        Fragment fragment = fragments.get(i);
        // A fragment is added only on its first visit and later just shown, so its view and state
        // survive tab switches.
        if (fragment.isAdded()) {
            ft.hide(fragments.get(lastSelectedPosition)).show(fragment);
        } else {
            ft.hide(fragments.get(lastSelectedPosition))
                    .add(R.id.tb, fragment);
        }
        // Allows committing after state save, so a tab tap arriving late does not throw; the
        // transaction then runs asynchronously.
        ft.commitAllowingStateLoss();
        // Updated before the commit runs, so a quick second tap hides the fragment chosen by the
        // first tap.
        lastSelectedPosition = i;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        int message = messageEvent.getMessage();
        // Every message goes to the home fragment; only message 10 also touches the dot and
        // settings.
        homeFragment.updateState(messageEvent,message);
        if (10 == message) {//去除小红点
            iv_point.setVisibility(View.GONE);
            if (settingFragment != null) {
                settingFragment.setPoint();
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log("requestCode:" + requestCode + "resultCode:" + resultCode);
        // The activity receives results for requests its fragments start, so it hands them on to
        // the air quality fragment.
        if (airQualityFragment != null) {
            airQualityFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (!UserUtils.getInstance().isThreeDay()) {
        }
    }


    /**
     * Both dialog helpers check isShowing first, so repeated calls are harmless.
     */
    public void hideDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    @Override
    public void showDialog() {
        if (mWaitDialog != null && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }


    /**
     * Shows the loading dialog and starts a 4 s watchdog alongside the ad request. If the ad
     * appears, the watchdog is cancelled. If it runs out, the mAdError toggle decides between a
     * retry toast and granting the reward anyway.
     */
    public void showRewardVideoAd(RewardCallBack rewardCallBack) {
        showDialog();
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l) {
                // Logs whole seconds left, 3, 2, 1, and so on, for a 4000 ms timer ticking each
                // 1000 ms.
                Log.e("1910", "l: " +l/1000);
            }
            @Override
            public void onFinish() {
                hideDialog();
                if (mAdError ==1){
                    mAdError = 0;
                    rewardCallBack.onRewardSuccessShow();
                }else {
                    Toast.makeText(MainActivity.this,getString(R.string.try_again),Toast.LENGTH_SHORT).show();
                    mAdError = 1;
                }
            }
        };
        countDownTimer.start();
        BFYAdMethod.showRewardVideoAd(this, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo() {
                // The ad callback may arrive off the main thread, so cancelling the timer and
                // dismissing the dialog are posted to the UI thread.
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                         countDownTimer.cancel();
                         hideDialog();
                    }
                });

            }

            @Override
            public void onCloseRewardVideo(boolean isRewarded) {
                if (isRewarded) {
                    // The reward is delivered 500 ms after the ad closes, and only when the ad
                    // reports it as earned.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rewardCallBack.onRewardSuccessShow();
                        }
                    }, 500);
                }
            }

            @Override
            public void onErrorRewardVideo(boolean isLocalSdk, String msg, int rewardVideoCacheStatus, boolean isSplashAdNeedReload) {
            }

            @Override
            public void onGetReward(boolean isVerify, int rewardVideoCacheStatus, String msg, int transId, String rId) {

            }
        });
    }

        /**
         * Opened only when the delayed score-or-share check returns the share type; the confirm
         * button shares and then dismisses.
         */
        private void showShareDialog() {
            AnyLayer.dialog(this)
                    .contentView(R.layout.dialog_fenxiang_layout)
                    .backgroundBlurPercent(0.05f)//模糊
                    .backgroundColorInt(ContextCompat.getColor(this, R.color.black_30))//背景颜色
                    .onClick((layer, v) -> {
                        layer.dismiss();
                    }, R.id.iv_cloce)
                    .onClick((layer, v) -> {
                        BFYMethod.share(this);
                        layer.dismiss();
                    }, R.id.tv_enter)
                    .show();
        }

    private void showEvaluateDialog() {

        // Close dismisses, confirm opens scoring, and cancel opens the feedback URL; each of the
        // last two dismisses afterward.
        AnyLayer.dialog(this)
                .contentView(R.layout.dialog_haoping_layout)
                .backgroundBlurPercent(0.05f)//模糊
                .backgroundColorInt(ContextCompat.getColor(this, R.color.black_30))//背景颜色
                .onClickToDismiss(new int[]{R.id.iv_cloce})
                .onClick((layer, v) -> {
                    BFYMethod.score(this);
                    layer.dismiss();
                }, R.id.tv_enter)
                .onClick((layer, v) -> {
                    BFYMethod.openUrl(this, com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeFeedBack);
                    layer.dismiss();
                }, R.id.tv_cancel)
                .show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press goes to the double-click exit; other keys are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();      //调用双击退出函数
        }
        // Returns false for every key without calling the superclass, so the default back handling
        // is not started from here.
        return false;
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // Timer runs on its own thread. A press at 0 s shows the toast, a press at 1.5 s
            // exits, and a press at 2.5 s starts over.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

        } else {
            // Finishes the activity and then ends the whole process, not just this screen.
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout that the base class inflates for this screen.
        return R.layout.activity_main;
    }

    @OnClick({R.id.rl_main_beats, R.id.rl_main_rhythm, R.id.rl_main_setting, R.id.rl_main_forest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_beats:
                toggleFragment(HOMEFRAGMENT);
                toggleState(true, false, false, false);
                lastSelectedPosition = HOMEFRAGMENT;
                break;
            case R.id.rl_main_forest:
                // The interstitial needs ads on, no review state, and the date check to pass. The
                // date is stored before the ad call, so it is written even if the ad fails.
                if ((BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) && DateUtils.isShowForestInsert()) {
                    //插屏广告
                    com.belnorex.PixelWeather.utils.PreferenceUtil.put("showForestInsert", DateUtils.getMonthAndDayToString(System.currentTimeMillis()));
                    BFYAdMethod.showInterstitialAd(this, "youlianghui", BFYConfig.getOtherParamsForKey("adJson", ""), true, new InterstitialCallback() {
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
                toggleFragment(FORESTFRAGMENT);
                toggleState(false, false, true, false);
                lastSelectedPosition = FORESTFRAGMENT;
                // Because the commit is asynchronous, on the first visit the fragment is not yet
                // added and initViewpager is skipped; it runs on later visits.
                if (weatherForestFragment.isAdded()) {
                    weatherForestFragment.initViewpager();
                }
                break;
            case R.id.rl_main_rhythm:
                if ((BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) && DateUtils.isShowAirQualityInsert()) {
                    //插屏广告
                    com.belnorex.PixelWeather.utils.PreferenceUtil.put("showAirInsert", DateUtils.getMonthAndDayToString(System.currentTimeMillis()));
                    BFYAdMethod.showInterstitialAd(this, "chuanshanjia", BFYConfig.getOtherParamsForKey("adJson", ""), true, new InterstitialCallback() {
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

                toggleFragment(AIRQUALITYFRAGMENT);
                toggleState(false, true, false, false);
                lastSelectedPosition = AIRQUALITYFRAGMENT;
                // Same rule as the forecast tab: initAirQuality only reruns once the fragment has
                // already been added by an earlier visit.
                if (airQualityFragment.isAdded()) {
                    airQualityFragment.initAirQuality();
                }
                break;
            case R.id.rl_main_setting:
                // Settings shows no interstitial and needs no refresh on switch.
                toggleFragment(SETTINGFRAGMENT);
                toggleState(false, false, false, true);
                lastSelectedPosition = SETTINGFRAGMENT;
                break;
        }
    }

    // A reward watchdog still running would hand its reward to a screen that is gone.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
