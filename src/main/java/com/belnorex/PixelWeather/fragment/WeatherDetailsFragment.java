/*
 * Shows one city's weather page inside MainActivity's pager. The host activity keeps a list of
 * stored city rows; this fragment picks the row at index type, parses its JSON into a
 * WeatherModel, and fills the current conditions, today and tomorrow summaries, the hourly chart,
 * air quality and the first alert. initView wires the views and listeners and then calls
 * fetchData, which does all the rendering; pull-to-refresh is handed back to the activity through
 * initRefresh. Taps open detail, air-quality or alert screens, all throttled by one shared
 * timestamp, while the top banner opens today's details only after a reward video, using a tips
 * dialog, a wait dialog and a 4-second watchdog. Ad containers are shown according to remote
 * switches and per-container close flags kept in preferences.
 */
package com.belnorex.PixelWeather.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.NativeAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.activity.AirQualityActivity;
import com.belnorex.PixelWeather.activity.DisasterActivity;
import com.belnorex.PixelWeather.activity.MainActivity;
import com.belnorex.PixelWeather.activity.WeatherDetilsActivity;
import com.belnorex.PixelWeather.base.LazyLoadFragment;
import com.belnorex.PixelWeather.db.CityManageSQL;
import com.belnorex.PixelWeather.db.WeatherModel;
import com.belnorex.PixelWeather.listener.RewardCallBack;
import com.belnorex.PixelWeather.utils.CustomLineChart;
import com.belnorex.PixelWeather.utils.DateUtils;
import com.belnorex.PixelWeather.utils.DialogHelper;
import com.belnorex.PixelWeather.utils.MyHeaderView;
import com.belnorex.PixelWeather.utils.MyScrollView;
import com.belnorex.PixelWeather.utils.PreferenceUtil;
import com.belnorex.PixelWeather.utils.ScreenUtils;
import com.belnorex.PixelWeather.utils.UserUtils;
import com.belnorex.PixelWeather.utils.WaitDialog;
import com.belnorex.PixelWeather.utils.WeatherUtils;

import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class WeatherDetailsFragment extends LazyLoadFragment {
    /**
     * Argument key holding this page's index into the activity's city list, read once in initView.
     */
    public static final String key = "KEY";
    /**
     * Static, so it holds the spinner view of the most recently bound tips dialog across every
     * instance of this fragment; the dismiss listener stops its animation.
     */
    private static ImageView iv_rote;
    @BindView(R.id.header)
    MyHeaderView header;
    @BindView(R.id.fl_thisDay)
    View thisDay;
    @BindView(R.id.tv_thisDay)
    TextView tvThisDay;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.riluo)
    TextView riluo;
    @BindView(R.id.richu)
    TextView richu;
    @BindView(R.id.tigan)
    TextView tigan;
    @BindView(R.id.zhiliang)
    TextView zhiliang;
    @BindView(R.id.dangqianwendu)
    TextView dangqianwendu;
    @BindView(R.id.du)
    TextView du;
    @BindView(R.id.scroll)
    MyScrollView scroll;
    @BindView(R.id.sidu)
    TextView sidu;
    @BindView(R.id.fengxiang)
    TextView fengxiang;
    @BindView(R.id.fengli)
    TextView fengli;
    @BindView(R.id.iv_1)
    TextView iv1;
    @BindView(R.id.tv_thisDay_1)
    TextView tvThisDay1;
    @BindView(R.id.fl_tomorrow)
    FrameLayout fl_tomorrow;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.layout_ll)
    View layoutLL;
    @BindView(R.id.tv_fanwei_1)
    TextView tvFanwei1;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.fl_layout)
    View fl_layout;
    @BindView(R.id.iv_2)
    TextView iv2;
    @BindView(R.id.tv_fanwei_2)
    TextView tvFanwei2;
    @BindView(R.id.SmartRefreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_time_release)
    TextView tv_time_release;
    @BindView(R.id.tv_yanse)
    TextView tv_yanse;
    @BindView(R.id.tv_yujing)
    TextView tv_yujing;
    @BindView(R.id.csl_top)
    ConstraintLayout csl_top;
    @BindView(R.id.tv_kongqizhiliao)
    TextView kongqizhiliao;
    @BindView(R.id.ll_yujing)
    LinearLayout ll_yujing;
    @BindView(R.id.ll_kongqizhiliao)
    LinearLayout ll_kongqizhiliao;
    @BindView(R.id.cc_chart)
    CustomLineChart ccChart;
    /**
     * unitWidth is one sixteenth of the screen width and sizes the hourly chart and its data.
     */
    int sixthWidth, unitWidth;
    /**
     * Result of WeatherUtils.getSelect for today's data; it drives colours, images and header
     * state, and the detail screen receives its inverse.
     */
    boolean select;
    MainActivity activity;
    WeatherModel mData;
    @BindView(R.id.iv_close_one)
    ImageView iv_close_one;
    @BindView(R.id.iv_close_two)
    ImageView iv_close_two;
    @BindView(R.id.native_container)
    FrameLayout native_container;
    @BindView(R.id.native_container1)
    FrameLayout native_container1;
    /**
     * Index into activity.getMData(); it must stay below that list's size, and fetchData resets it
     * to 0 when the list has a single entry.
     */
    int type = 0;
    /**
     * Watchdog for the latest reward request; it is replaced on each call, and onDestroy cancels
     * the current one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Main-thread handler that delays the reward request after a banner tap; onDestroy clears its
     * queue.
     */
    private final Handler handler = new Handler();
    /**
     * Toggles between 0 and 1 on each watchdog expiry, so consecutive timeouts alternate between a
     * retry toast and running the reward callback.
     */
    private int mAdError = 0;

    /**
     * Time of the last accepted tap, shared by the detail, air-quality, alert and banner
     * listeners, so a tap on any of them blocks the others for 1000 ms.
     */
    private long currentTime = 0l;
    /**
     * Set only when the video actually appears; the close callback rewards the user only if it is
     * true.
     */
    private boolean isRewardAdShow = false;
    /**
     * Wait dialog shown while a reward video loads; it is created in initView, so show and hide
     * are no-ops before then.
     */
    private WaitDialog mWaitDialog;

    /**
     * Static handle to the shown tips dialog, set in bindData, so reward callbacks and the
     * watchdog can dismiss it.
     */
    static Layer adTipsAnyLayer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weather_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here; a missing key falls back to the first city.
        type = getArguments().getInt(key, 0);
        mWaitDialog = DialogHelper.getWaitDialog(requireActivity(), "loading");
        initScroll();
        //设备顶部留白
        layoutLL.setPadding(0, getStatusBarHeight(getActivity()), 0, 0);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Example: on a 1080 px wide display this gives 180; it is not read anywhere else in this
        // class.
        sixthWidth = wm.getDefaultDisplay().getWidth() / 6;
        ViewGroup.LayoutParams layoutParams = ccChart.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Integer division truncates: 1080 / 16 gives 67, not 67.5.
        unitWidth = wm.getDefaultDisplay().getWidth() / 16;
        // 48 units make the chart three screen widths wide (67 × 48 = 3216 px on a 1080 px
        // screen), so it has to be scrolled horizontally.
        layoutParams.width = unitWidth * 48;
        ccChart.setLayoutParams(layoutParams);
        // The listener is set before fetchData runs, so an autoRefresh triggered there already
        // reaches activity.initRefresh.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> activity.initRefresh());

        fetchData();
        iv2.setAlpha(1);
        iv1.setAlpha(1);

        ScreenUtils.setViewHAndW(ivImg, 146, 186, getActivity());

        ll_kongqizhiliao.setOnClickListener(view -> {
            // Example: a tap at 5000 ms followed by one at 5600 ms gives 600 < 1000, so the second
            // tap is ignored.
            if (System.currentTimeMillis() - currentTime < 1000)
                return;
            currentTime = System.currentTimeMillis();
            // Passes the raw stored row rather than the parsed mData, so this works from the
            // activity's list alone.
            AirQualityActivity.startThis(getActivity(), activity.getMData().get(type));
        });

        // Opens the alert screen with the parsed model; nothing happens until fetchData has
        // produced mData.
        ll_yujing.setOnClickListener(view -> {
            if (mData == null)
                return;
            if (System.currentTimeMillis() - currentTime < 1000)
                return;
            currentTime = System.currentTimeMillis();
            Intent intent = new Intent(getActivity(), DisasterActivity.class);
            intent.putExtra("mData", mData);
            startActivity(intent);
        });
        fl_tomorrow.setOnClickListener(view -> {
            if (System.currentTimeMillis() - currentTime < 1000)
                return;
            currentTime = System.currentTimeMillis();
            // Page 1 of the detail screen is tomorrow, page 0 is today; the title text comes from
            // the activity's toolbar.
            WeatherDetilsActivity.startThis(getActivity(), mData, 1, !select, activity.getmTitle().getText().toString());
        });
        thisDay.setOnClickListener(view -> {
            if (System.currentTimeMillis() - currentTime < 1000)
                return;
            currentTime = System.currentTimeMillis();
            WeatherDetilsActivity.startThis(getActivity(), mData, 0, !select, activity.getmTitle().getText().toString());
        });


        // The close flag is saved in preferences under a fixed key, so it also hides this
        // container on every other city page at its next fetchData.
        iv_close_one.setOnClickListener((view) -> {
            PreferenceUtil.put("iv_close_one", true);
            iv_close_one.setVisibility(View.GONE);
            native_container.setVisibility(View.GONE);
        });
        iv_close_two.setOnClickListener((view) -> {
            PreferenceUtil.put("iv_close_two", true);
            iv_close_two.setVisibility(View.GONE);
            native_container1.setVisibility(View.GONE);
        });
        // Hidden by fetchData unless ads are enabled, the preference allows it and the remote
        // switch is on.
        csl_top.setOnClickListener(view -> {
            if (System.currentTimeMillis() - currentTime < 1000)
                return;
            currentTime = System.currentTimeMillis();
            // The tips dialog appears first. The reward ad is requested 2000 ms later, and the
            // reward callback dismisses the dialog before opening today's details. A first
            // timeout dismisses it too, so the banner can be tapped again.
            showAdTipsDialog(activity, "广告后 查看详情");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This runs 2000 ms after the tap on the main thread; if the view is destroyed
                    // first, onDestroy removes it from the handler.
                    showRewardVideoAd(() -> {
                        if (adTipsAnyLayer != null) adTipsAnyLayer.dismiss();
                        if (mData == null)
                            return;
                        WeatherDetilsActivity.startThis(getActivity(), mData, 0, !select, activity.getmTitle().getText().toString());
                    });
                }
            }, 2000);
        });

    }

    /**
     * Static, so the dialog state is kept in static fields. The dialog cannot be closed by
     * touching outside or pressing Back; it closes only through an explicit dismiss of
     * adTipsAnyLayer.
     */
    public static void showAdTipsDialog(Activity baseActivity, String msg) {
        AnyLayer.dialog(baseActivity)
                .contentView(R.layout.dialog_ad_tips)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onDismissListener(
                        new Layer.OnDismissListener() {
                            @Override
                            public void onDismissed(Layer layer) {
                                // Stops the endless rotation once the dialog is gone, so no
                                // animation keeps running on a detached view.
                                if (null != iv_rote) iv_rote.clearAnimation();
                            }

                            @Override
                            public void onDismissing(Layer layer) {
                            }
                        }
                )
                .bindData(
                        new Layer.DataBinder() {
                            @Override
                            public void bindData(@NonNull Layer layer) {
                                // Captured during binding because AnyLayer creates the view
                                // lazily; before show() binds it, the handle is still the previous
                                // dialog or null.
                                adTipsAnyLayer = layer;
                                iv_rote = layer.getView(R.id.iv_rote);
                                TextView tv_message = layer.getView(R.id.tv_message);
                                tv_message.setText(msg);
                                Animation rotateAnim = AnimationUtils.loadAnimation(baseActivity, R.anim.anim_rotate);
                                // Keeps the spinner at its last rotated frame instead of snapping
                                // back when the animation ends.
                                rotateAnim.setFillAfter(true);//设置旋转到最后的状态处
                                iv_rote.startAnimation(rotateAnim);
                            }
                        }
                ).show();
    }
    /**
     * Guarded, so calling it while nothing is showing does nothing.
     */
    private void hideDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * Guarded, so a second request while the dialog is up does not show it twice.
     */
    private void showDialog() {
        if (mWaitDialog != null && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    /**
     * Shows the wait dialog, starts a 4000 ms watchdog and asks the ad library for a reward video.
     * If the video appears, the watchdog is cancelled and the callback runs when the user closes
     * the video. If nothing appears within 4 s, the watchdog decides the outcome from mAdError.
     */
    final void showRewardVideoAd(RewardCallBack rewardCallBack) {
        showDialog();
        // Ticks every 1000 ms only to log the seconds left; only onFinish acts.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l) {
                Log.e("1910", "l: " + (l / 1000));
            }

            @Override
            public void onFinish() {
                hideDialog();
                // Example with no ad loading: the first tap expires with mAdError 0, so a toast
                // shows and the flag becomes 1; the next tap's expiry finds 1, resets it to 0 and
                // runs the callback without a video.
                if (mAdError == 1) {
                    mAdError = 0;
                    rewardCallBack.onRewardSuccessShow();
                } else {
                    // Closes the tips dialog so the banner can be used again after the toast.
                    if (adTipsAnyLayer != null) adTipsAnyLayer.dismiss();
                    Toast.makeText(requireActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    mAdError = 1;
                }
            }
        };
        countDownTimer.start();

        // Reset before each request so a video shown by an earlier request does not count for this
        // one.
        isRewardAdShow = false;
        BFYAdMethod.showRewardVideoAd(requireActivity(), true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo() {
                /**
                 * 视频广告展示回调
                 */
                isRewardAdShow = true;
                // Posted to the UI thread so the timer and dialog are touched there whatever
                // thread the ad callback uses.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countDownTimer.cancel();
                        hideDialog();
                    }
                });
            }

            @Override
            public void onGetReward(boolean result, int rewardVerify, String rewardAmount, int rewardVideoType, String errorInfo) {
                /**
                 * 视频广告奖励回调。
                 */
            }

            @Override
            public void onErrorRewardVideo(boolean isShow, String errorMsg, int errorCode, boolean hasRewarded) {
                /**
                 * 视频广告错误回调
                 */
            }

            @Override
            public void onCloseRewardVideo(boolean i) {
                /**
                 * 视频广告关闭回调
                 */
                if (isRewardAdShow){
                    // Runs on close rather than in onGetReward, whose body is empty, so the reward
                    // depends only on the video having been shown.
                    rewardCallBack.onRewardSuccessShow();
                }
            }

        });
    }
    // A request or watchdog left by a banner tap must not run once the page is gone.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) countDownTimer.cancel();
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Renders the page from activity.getMData().get(type). It expects at least three day entries
     * in the weather list, and day and night lists with at least six values each, because indices
     * 1, 2 and 5 are read.
     */
    @Override
    public void fetchData() {
        // refreshLayout is bound in initView, so calls that arrive before the view exists return
        // here.
        if (refreshLayout == null)
            return;
        //天气刷新
        refreshLayout.finishRefresh();
        // Clearing the activity flag right after autoRefresh keeps the next fetchData from
        // starting another refresh.
        if (activity.getIsRefresh()) {
            refreshLayout.autoRefresh();
            activity.setRefresh(false);
        }
        if (ivImg != null) {
            // With an empty list only a long toast is shown, and the close-flag checks at the end
            // still run.
            if (activity.getMData() == null || activity.getMData().size() == 0) {
                ToastUtils.showLong("服务器开小差了...");
            } else {
                // Guards the index when only one city remains, so type never points past a
                // one-item list.
                if (activity.getMData().size() == 1) {
                    type = 0;
                }
                CityManageSQL cityManageSQL = activity.getMData().get(type);
                if (cityManageSQL != null) {
                    // A null parse result stops rendering early, which skips the ad setup and the
                    // close-flag checks below.
                    mData = new Gson().fromJson(cityManageSQL.getJson(), new TypeToken<WeatherModel>() {
                    }.getType());
                    if (mData == null)
                        return;
                    WeatherModel.RealtimeBean realtime = mData.getRealtime();
                    List<WeatherModel.WeatherBeanX> weather = mData.getWeather();
                    // Index 1 of the weather list is read as today and index 2 as tomorrow,
                    // matching the labels set below.
                    WeatherModel.WeatherBeanX.InfoBeanX info = weather.get(1).getInfo();
                    WeatherModel.WeatherBeanX.InfoBeanX info1 = weather.get(2).getInfo();
                    // The same index-5 day and night values are shown in richu and riluo further
                    // down.
                    select = WeatherUtils.getSelect(info.getDay().get(5), info.getNight().get(5));
                    int drawableId = 0;
                    layoutLL.setSelected(select);
                    tv_time_release.setText(DateUtils.getHour() + ":00实时发布");
                    // Lets the activity switch its background for this page using the same select
                    // value.
                    activity.initBg(select, type);

                    // This number comes from the stored row, while kongqizhiliao below shows the
                    // parsed model's PM2.5 AQI.
                    zhiliang.setText("" + cityManageSQL.getAqi());
                    tigan.setText("" + realtime.getFeelslike_c());
                    dangqianwendu.setText(realtime.getWeather().getTemperature());
                    int temperatureColor = WeatherUtils.getTemperatureColor(realtime.getWeather().getImg(), select);
                    int textColor = getResources().getColor(temperatureColor);
                    dangqianwendu.setTextColor(textColor);
                    du.setTextColor(textColor);
                    state.setText(realtime.getWeather().getInfo());
                    sidu.setText(realtime.getWeather().getHumidity() + "%");
                    fengxiang.setText(realtime.getWind().getDirect());
                    fengli.setText(realtime.getWind().getPower());
                    Glide.with(getActivity()).load(WeatherUtils.getHomeBigImg(realtime.getWeather().getImg(), select)).into(ivImg);
                    // Ads are shown only when the ad state is on and the review state is off;
                    // otherwise the banner and both native containers are hidden.
                    if (BFYMethod.isShowAdState()&&!BFYMethod.isReviewState()){
                        // The banner needs both the preference, which defaults to true, and the
                        // remote parameter to equal "on"; a missing parameter yields "" and hides
                        // it.
                        if (PreferenceUtil.getBoolean("csl_top_visibility", true)&&BFYConfig.getOtherParamsForKey("incometax","").equals("on")){
                            csl_top.setVisibility(View.VISIBLE);
                        }else{
                            csl_top.setVisibility(View.GONE);
                        }
                        // Made visible before the request; OnError hides it again, and a stored
                        // close flag hides it at the end of this method.
                        native_container.setVisibility(View.VISIBLE);
                        // A container the user has closed is never asked for another ad.
                        if (!PreferenceUtil.getBoolean("iv_close_one", false)) {
                            BFYAdMethod.showNativeAd(requireActivity(), UserUtils.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), native_container, 48, new NativeAdCallback() {
                                @Override
                                public void OnShow() {
                                    // The close button appears only once an ad has actually been
                                    // shown.
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override public void run() {
                                            iv_close_one.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }

                                @Override
                                public void OnError(boolean isTimeout, String errorMsg, int errorCode) {
                                    // On failure both the close button and the container collapse,
                                    // so no empty space is left.
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override public void run() {
                                            iv_close_one.setVisibility(View.GONE);
                                            native_container.setVisibility(View.GONE);
                                        }
                                    });
                                }

                                @Override
                                public void OnClick() {

                                }
                            });

                        }
                        // Same handling as the first container, with its own close-flag key.
                        native_container1.setVisibility(View.VISIBLE);
                        if (!PreferenceUtil.getBoolean("iv_close_two", false)) {
                            BFYAdMethod.showNativeAd(requireActivity(), UserUtils.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), native_container1, 48, new NativeAdCallback() {
                                @Override
                                public void OnShow() {
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override public void run() {
                                            iv_close_two.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }

                                @Override
                                public void OnError(boolean isTimeout, String errorMsg, int errorCode) {
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override public void run() {
                                            iv_close_two.setVisibility(View.GONE);
                                            native_container1.setVisibility(View.GONE);
                                        }
                                    });
                                }

                                @Override
                                public void OnClick() {

                                }
                            });
                        }
                    }else{
                        csl_top.setVisibility(View.GONE);
                        native_container1.setVisibility(View.GONE);
                        native_container.setVisibility(View.GONE);
                    }

                    tvThisDay.setText("今天");
                    tvThisDay1.setText("明天");
                    header.setSelect(true);
                    header.setSelectWhite(select);

                    // Index 1 holds the description text and index 0 the icon code passed to
                    // getWeatherImg.
                    String todayDay = info.getDay().get(1);
                    String todayNight = info.getNight().get(1);


                    String tomorrowDay = info1.getDay().get(1);
                    String tomorrowNight = info1.getNight().get(1);


                    iv1.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(WeatherUtils.getWeatherImg(info.getDay().get(0), select, false)), null, null, null);
                    // Example: day and night both "A" gives "A"; night "B" and day "A" gives "B",
                    // the literal, then "A".
                    if (todayDay.equals(todayNight)) {
                        iv1.setText(todayDay);
                    } else {
                        iv1.setText(todayNight + "转" + todayDay);
                    }
                    iv2.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(WeatherUtils.getWeatherImg(info1.getDay().get(0), select, false)), null, null, null);
                    if (tomorrowNight.equals(tomorrowDay)) {
                        iv2.setText(tomorrowDay);
                    } else {
                        iv2.setText(tomorrowNight + "转" + tomorrowDay);
                    }
                    // Index 2 holds the temperature; night 12 and day 20 give "12°/20°".
                    tvFanwei1.setText(info.getNight().get(2) + "°/" + info.getDay().get(2) + "°");
                    tvFanwei2.setText(info1.getNight().get(2) + "°/" + info1.getDay().get(2) + "°");
                    riluo.setText(mData.getWeather().get(1).getInfo().getNight().get(5));
                    richu.setText(mData.getWeather().get(1).getInfo().getDay().get(5));

                    // Uses the same unitWidth as the chart's width, so the data and the 48-unit
                    // layout stay aligned.
                    ccChart.setChartData(mData, unitWidth, select);
                    int aqi = mData.getPm25().getAqi();
                    kongqizhiliao.setText(String.valueOf(aqi));
                    drawableId = WeatherUtils.getDrawableAqi(String.valueOf(aqi));
                    tv_yanse.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(drawableId), null, null, null);
                    // Only the first alert is shown: its two type fields plus a fixed suffix as
                    // text, and an icon chosen by the second field.
                    if (mData.getAlert() != null && mData.getAlert().size() > 0) {
                        ll_yujing.setVisibility(View.VISIBLE);
                        WeatherModel.AlertBen alertBen = mData.getAlert().get(0);
                        tv_yujing.setText(alertBen.getAlarmTp1() + alertBen.getAlarmTp2() + "预警");
                        drawableId = WeatherUtils.getYuJing(alertBen.getAlarmTp2());
                        tv_yujing.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(drawableId), null, null, null);
                    } else {
                        ll_yujing.setVisibility(View.GONE);
                    }
                }

            }
        }
        // Applied last so a closed container stays hidden even when data is missing or ads were
        // requested above.
        if (PreferenceUtil.getBoolean("iv_close_one", false)) {
            iv_close_one.setVisibility(View.GONE);
            native_container.setVisibility(View.GONE);
        }
        if (PreferenceUtil.getBoolean("iv_close_two", false)) {
            iv_close_two.setVisibility(View.GONE);
            native_container1.setVisibility(View.GONE);
        }


    }


    /**
     * Horizontal paging stays enabled only near the top; at scrollY 150 swiping between cities is
     * turned off until the page is scrolled back below 100.
     */
    public void initScroll() {
        scroll.setOnScrollChange((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            activity.getViewPager().setPagingEnabled(scrollY < 100);
        });
    }

    /**
     * Starts the refresh animation, which fires the listener set in initView and so
     * activity.initRefresh.
     */
    public void setRefreshLayout() {
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }


    /**
     * Null check covers calls made before the view is bound.
     */
    public void scroll() {
        if (scroll != null)
            scroll.autoScrollLayout();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, or this cast throws; every listener and fetchData
        // depend on it.
        activity = (MainActivity) context;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Views may not be bound yet when the pager calls this, hence the null checks; it
        // reapplies this page's select state and stops any spinner left by another page.
        if (isVisibleToUser) {
            if (layoutLL != null)
                layoutLL.setSelected(select);
            if (refreshLayout != null)
                refreshLayout.finishRefresh();

        }
    }
}
