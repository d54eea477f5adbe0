/*
 * Shows air quality for the city that the host MainActivity has selected. The cached weather JSON
 * for that city fills the AQI gauge, the five day tabs and the pollutant values, and two pages are
 * then scraped on background threads: the city's monitoring stations, then a national ranking.
 * initView sizes the status bar spacer, may show a native ad and a banner ad unless the user
 * closed them before, and then calls initAirQuality. initAirQuality starts initJianCeDian, which
 * posts the stations to initTitle and then starts initRanking; initRanking posts its result to
 * initCity, which closes the progress dialog. The click handlers read the shared fields data,
 * model, checkPoints, checkPoint, rankings and rankingIndex, so each handler only works once the
 * step that fills its field has run.
 */
package com.belnorex.PixelWeather.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.BannerAdCallback;
import com.bfy.adlibrary.impl.NativeAdCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.activity.AirShardActivity;
import com.belnorex.PixelWeather.activity.MainActivity;
import com.belnorex.PixelWeather.activity.ObservationActivity;
import com.belnorex.PixelWeather.activity.RankingListActivity;
import com.belnorex.PixelWeather.base.BaseFragment;
import com.belnorex.PixelWeather.db.CheckPoint;
import com.belnorex.PixelWeather.db.CityManageSQL;
import com.belnorex.PixelWeather.db.DBHelper;
import com.belnorex.PixelWeather.db.RankingModel;
import com.belnorex.PixelWeather.db.WeatherModel;
import com.belnorex.PixelWeather.dialog.ProgressDialogUtil;
import com.belnorex.PixelWeather.listener.RewardCallBack;
import com.belnorex.PixelWeather.textutils.MyTextViewMedium;
import com.belnorex.PixelWeather.utils.CircleProgress;
import com.belnorex.PixelWeather.utils.CustomTab1;
import com.belnorex.PixelWeather.utils.DateUtils;
import com.belnorex.PixelWeather.utils.PreferenceUtil;
import com.belnorex.PixelWeather.utils.UserUtils;
import com.belnorex.PixelWeather.utils.WeatherUtils;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 空气质量
 */
public class AirQualityFragment extends BaseFragment {
    /**
     * ButterKnife fills these fields from fragment_air_quality. They hold views only after
     * binding, so the lifecycle methods below are the first place they are used.
     */
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    ImageView edit;
    @BindView(R.id.tv_bar)
    TextView tv_bar;
    @BindView(R.id.tv_miaosu)
    TextView tvMiaosu;
    @BindView(R.id.progress_bar)
    CircleProgress progressBar;
    @BindView(R.id.tv_zhishu)
    MyTextViewMedium tvZhishu;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;

    /**
     * Each pollutant has a pair of views: the MyTextViewMedium shows the number, and the plain
     * TextView whose name ends in 1 gets a background that WeatherUtils picks for that number.
     */
    @BindView(R.id.tv_pm25)
    MyTextViewMedium tvPm25;
    @BindView(R.id.tv_pm101)
    TextView tvPm101;
    @BindView(R.id.tv_pm10)
    MyTextViewMedium tvPm10;
    @BindView(R.id.tv_no21)
    TextView tvNo21;
    @BindView(R.id.tv_no2)
    MyTextViewMedium tvNo2;
    @BindView(R.id.tv_so21)
    TextView tvSo21;
    @BindView(R.id.tv_so2)
    MyTextViewMedium tvSo2;
    @BindView(R.id.tv_o31)
    TextView tvO31;
    @BindView(R.id.tv_o3)
    MyTextViewMedium tvO3;
    @BindView(R.id.tv_co1)
    TextView tvCo1;
    @BindView(R.id.tv_co)
    MyTextViewMedium tvCo;
    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;
    @BindView(R.id.winrate)
    TextView winrate;
    @BindView(R.id.city_num)
    TextView city_num;

    @BindView(R.id.tab_0)
    CustomTab1 tab0;
    @BindView(R.id.tab_1)
    CustomTab1 tab1;
    @BindView(R.id.tab_2)
    CustomTab1 tab2;
    @BindView(R.id.tab_3)
    CustomTab1 tab3;
    @BindView(R.id.tab_4)
    CustomTab1 tab4;
    @BindView(R.id.tv_pm251)
    TextView tvPm251;
    @BindView(R.id.enter)
    TextView enter;
    @BindView(R.id.tv_allsize)
    TextView allsize;
    @BindView(R.id.native_container)
    FrameLayout native_container;
    @BindView(R.id.iv_close_five)
    ImageView iv_close_five;
    @BindView(R.id.iv_close_six)
    ImageView iv_close_six;
    @BindView(R.id.tv_jibai)
    TextView tv_jibai;
    @BindView(R.id.tv_cityname)
    TextView cityname;
    /**
     * The host is saved in onAttach. initAirQuality returns early while it is null, and the
     * scraping threads post back through it instead of through requireActivity.
     */
    MainActivity activity;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_air_quality;
    }

    @Override
    protected void initView() {
        // The spacer view takes the status bar height, so the title row starts below the status
        // bar.
        ViewGroup.LayoutParams layoutParams = tv_bar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(requireActivity());
        tv_bar.setLayoutParams(layoutParams);
        back.setVisibility(View.GONE);
        // Ads are requested only when ad state is on and review state is off. In every other case
        // both ad containers stay hidden.
        if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) {
            // The close button in initAirQuality sets this flag. Once it is true, the native ad is
            // never requested again on later visits.
            boolean iv_close_five_dis = PreferenceUtil.getBoolean("iv_close_five", false);
            if (!iv_close_five_dis) {
                BFYAdMethod.showNativeAd(requireActivity(), UserUtils.getAdServer(),
                        BFYConfig.getOtherParamsForKey("adJson", ""), native_container, 48, new NativeAdCallback() {
                    @Override
                    public void OnShow() {
                        // The view changes are wrapped in runOnUiThread, so they run on the main
                        // thread whichever thread calls back.
                        requireActivity().runOnUiThread(() -> {
                            iv_close_five.setVisibility(View.VISIBLE);
                            native_container.setVisibility(View.VISIBLE);
                        });
                    }

                    @Override
                    public void OnError(boolean flag, String message, int code) {
                        requireActivity().runOnUiThread(() -> {
                            iv_close_five.setVisibility(View.GONE);
                            native_container.setVisibility(View.GONE);
                        });
                    }

                    @Override
                    public void OnClick() {

                    }
                });
            }
            // This flag works like the native ad flag, but for the banner and its own close
            // button.
            boolean iv_close_six_dis = PreferenceUtil.getBoolean("iv_close_six", false);
            if (!iv_close_six_dis) {
                BFYAdMethod.showBannerAd(requireActivity(), true, UserUtils.getBannerAdServer(),
                        BFYConfig.getOtherParamsForKey("adJson", ""), bannerContainer, new BannerAdCallback() {
                    @Override
                    public void onShow() {
                        requireActivity().runOnUiThread(() -> {
                            iv_close_six.setVisibility(View.VISIBLE);
                            bannerContainer.setVisibility(View.VISIBLE);
                        });
                    }

                    @Override
                    public void onHide() {
                        requireActivity().runOnUiThread(() -> {
                            iv_close_six.setVisibility(View.GONE);
                            bannerContainer.setVisibility(View.GONE);
                        });
                    }
                });
            }
        } else {
            native_container.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.GONE);
        }
        // Binding and ads are set up first, so initAirQuality can use every view and change ad
        // visibility.
        initAirQuality();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the fragment is attached to any host other than MainActivity.
        activity = (MainActivity) context;
    }

    /**
     * This method picks the city by using activity.getType() as an index into all stored cities,
     * so that value must be inside the list bounds. The station scrape starts before the JSON is
     * parsed, so it runs even when the model turns out to be null.
     */
    public void initAirQuality() {
        if (activity==null)return;
        data = DBHelper.findAllCityManageSQL().get(activity.getType());
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,getResources().getDrawable(R.mipmap.ic_qiehuan),null);
        edit.setVisibility(View.VISIBLE);
        edit.setImageDrawable(getResources().getDrawable(R.mipmap.ic_invited));
        cityname.setText(data.getName());
        title.setText(data.getName());
        initJianCeDian(data.getName());
        // The row's cached JSON is parsed into WeatherModel. A null result stops the method here,
        // leaving tabs, gauge and pollutants unfilled and the ad close buttons without listeners.
        model = new Gson().fromJson(data.getJson(), new TypeToken<WeatherModel>(){}.getType());
        if (model == null)return;
        // The weather list needs at least five entries. Entries 0 to 4 fill the tabs, and entry
        // 1's AQI drives the gauge, the hints and the fallback check point in initTitle.
        List<WeatherModel.WeatherBeanX> weathers = model.getWeather();
        String aqi = weathers.get(1).getAqi();
        tab0.setText(weathers.get(0).getAqi());
        tab1.setText(aqi);
        tab2.setText(weathers.get(2).getAqi());
        tab3.setText(weathers.get(3).getAqi());
        tab4.setText(weathers.get(4).getAqi());

        // The pollutant block is optional. Without it the pollutant views keep their layout
        // defaults, and the share button in onViewClicked does nothing.
        if (model.getPm25() != null){
            WeatherModel.Pm25Bean pm25 = model.getPm25();
            tvPm25.setText(String.valueOf(pm25.getPm25()));
            tvPm10.setText(String.valueOf(pm25.getPm10()));
            tvNo2.setText(String.valueOf(pm25.getNo2()));
            tvSo2.setText(String.valueOf(pm25.getSo2()));
            tvO3.setText(String.valueOf(pm25.getO3()));
            tvCo.setText(String.valueOf(pm25.getCo()));

            // PM2.5 gets its background as a drawable resource looked up from the value's string.
            // The other five get a background straight from WeatherUtils.
            tvPm251.setBackground(getResources().getDrawable(WeatherUtils.getAqiDrawable(String.valueOf(pm25.getPm25()))));
            tvPm101.setBackground(WeatherUtils.getPM10(pm25.getPm10()));
            tvNo21.setBackground(WeatherUtils.getNO2(pm25.getNo2()));
            tvSo21.setBackground(WeatherUtils.getSO2(pm25.getSo2()));
            tvO31.setBackground(WeatherUtils.getO3(pm25.getO3()));
            tvCo1.setBackground(WeatherUtils.getCO(pm25.getCo()));
        }
        WeatherUtils.setHint(tv1,tv2,tv3,tv4,aqi);
        initAqi(aqi);
        // The listeners are set again on each call. A click saves the flag, so later runs of
        // initView and initAirQuality keep that ad hidden.
        iv_close_five.setOnClickListener(view -> {
            PreferenceUtil.put("iv_close_five",true);
            iv_close_five.setVisibility(View.GONE);
            native_container.setVisibility(View.GONE);
        });
        iv_close_six.setOnClickListener(view -> {
            PreferenceUtil.put("iv_close_six",true);
            iv_close_six.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.GONE);
        });
        // This re-check hides an ad container again even if an ad callback has shown it already.
        if (PreferenceUtil.getBoolean("iv_close_five",false)){
            iv_close_five.setVisibility(View.GONE);
            native_container.setVisibility(View.GONE);
        }
        if (PreferenceUtil.getBoolean("iv_close_six",false)){
            iv_close_six.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * One colour is repeated three times, so the gradient is solid. For example, "85" sets the
     * gauge to 85 and shows "85". A value that is not all digits, such as "-", sets the gauge to 0
     * but still shows the raw text.
     */
    private void initAqi(String aqi) {
        int color = WeatherUtils.getAqiColor(aqi);
        int[] colors = new int[]{color, color, color};
        progressBar.setGradientColors(colors);
        // A station without a number, such as an offline one, leaves the gauge empty.
        progressBar.setValue(aqi.matches("\\d+") ? Integer.parseInt(aqi) : 0);
        tvZhishu.setText(aqi);

        // The description is a fixed prefix joined to the level text that
        // WeatherUtils.getStringAqi gives for this AQI.
        tvMiaosu.setText("空气"+WeatherUtils.getStringAqi(aqi));
        WeatherUtils.setHint(tv1,tv2,tv3,tv4,aqi);
    }

    /**
     * This is the city row chosen in initAirQuality. initTitle and initCity read its name later.
     */
    CityManageSQL data;
    /**
     * Holds the scraped stations. The whole list is replaced on the UI thread, and it stays empty
     * if the scrape fails.
     */
    private ArrayList<CheckPoint> checkPoints = new ArrayList<>();
    /**
     * The selected station index. It is 0 until onActivityResult stores another one, and the title
     * click passes it back to ObservationActivity.
     */
    private int initCheckPoint = 0;
    WeatherModel model;
    /**
     * The station shown now, or a fallback built for the whole city. It is handed to
     * AirShardActivity when sharing.
     */
    CheckPoint checkPoint = null;
    /**
     * When stations exist, index chooses one and must be below their count; the title, publish
     * time and gauge then switch to it. When none exist, a city-level check point is built from
     * the cached data, the title stops responding to clicks and the city name line is hidden.
     */
    private void initTitle(int index) {
        if (checkPoints != null&&checkPoints.size()>0){
            checkPoint = checkPoints.get(index);
            title.setText("监测点:"+ checkPoint.getName() );
            tvFabu.setText(checkPoint.getTime());
            initAqi(checkPoint.getAqi());
        } else {
            if (model==null)return;
            if (model.getPm25()!=null){
                // The update time goes to Date.setTime, so it is read as milliseconds since the
                // epoch, and DateUtils.sdf3 formats it.
                long upDateTime = model.getPm25().getUpDateTime();
                Date date = new Date();
                date.setTime(upDateTime);
                checkPoint = new CheckPoint(this.data.getName(),model.getWeather().get(1).getAqi(), DateUtils.sdf3.format(date));
            }
            title.setText(this.data.getName());
            cityname.setText("");
            cityname.setVisibility(View.GONE);
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,null,null);
            title.setEnabled(false);
            if (checkPoint != null) {
                tvFabu.setText(checkPoint.getTime());
            }
        }
    }

    /**
     * A linear scan that returns true when name is not yet in list. It lets station names be added
     * only on first sight, which keeps page order and drops repeats.
     */
    boolean isAbsent(ArrayList<String> list,String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(name)){
                return false;
            }
        }
        return true;
    }
    /**
     * Stays empty until initCity stores the reversed ranking. The ranking click checks it before
     * opening the list.
     */
    ArrayList<RankingModel> rankings = new ArrayList<>();
    @OnClick({R.id.edit, R.id.ll_rainking, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit:
                // Sharing needs pollutant data. The title text passed on is either the city name
                // or the station label, depending on which branch of initTitle last ran.
                if (model == null || model.getPm25() == null)return;
                AirShardActivity.startThis(requireActivity(),model.getPm25(),title.getText().toString().trim(),checkPoint);
                break;
            case R.id.ll_rainking:
                // The ranking opens only after initRanking has filled rankings. A reward video
                // gates it when ads are active.
                if (rankings == null || rankings.size() == 0){
                    showTT("请重新进入页面刷新数据");
                } else {
                    if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) {
                        ((MainActivity)requireActivity()).showRewardVideoAd(new RewardCallBack() {
                            @Override
                            public void onRewardSuccessShow() {
                                RankingListActivity.startThis(requireActivity(),rankings,rankingIndex);
                            }
                        });
                    } else {
                        RankingListActivity.startThis(requireActivity(),rankings,rankingIndex);
                    }
                }
                break;
            case R.id.title:
                // An empty station list means the scrape has not finished or has failed, so a
                // toast is shown instead of the picker.
                if (checkPoints == null || checkPoints.size() == 0){
                    showTT("请重新进入页面刷新数据");
                } else {
                    ObservationActivity.startThis(requireActivity(),checkPoints,initCheckPoint);
                }
                break;
        }
    }

    /**
     * Request code 1024 with RESULT_OK carries the chosen station in DATA_INDEX. It is stored for
     * the next title click and shown through initTitle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("313123", "initView:11 ");
        if (resultCode == Activity.RESULT_OK) {
            Log.e("313123", "initView:22 ");
            if (requestCode == 1024) {
                Log.e("313123", "initView:33 ");
                // A missing extra falls back to station 0.
                initCheckPoint = data.getIntExtra("DATA_INDEX",0);
                initTitle(initCheckPoint);
            }
        }
    }
    /**
     * The progress dialog opens when scraping starts. It closes in initCity on success, or in the
     * IOException handlers of either thread.
     */
    public void showDialog(){
        ProgressDialogUtil.show(requireActivity(),"",false);
    }
    public void dismissDialog(){
        ProgressDialogUtil.cancel();
    }

    /**
     * Both page fetches run on worker threads, because Jsoup's get blocks on the network.
     */
    void initJianCeDian(String name) {
        showDialog();
        new Thread(() -> {
            try {
                // The city name goes into the URL path unchanged.
                //Document 通过URL路径  获取到网页内容
                Document document = Jsoup.connect("http://www.pm25.com/city/" + name + ".html").get();
                //Document 类型的 分类获取内容 以及拆分内容
                Elements location = document.getElementsByClass("pjadt_location");//监测站点
                Elements pjadt_aqi = document.getElementsByClass("pjadt_aqi");//检测点指数
                Elements updateTime = document.getElementsByClass("citydata_updatetime");//更新时间
                // The publish time is the second space-separated token of the update text. For
                // example, "label 14:00" splits into two parts and gives "14:00". Text with no
                // space keeps "8:00".
                String time = "8:00";
                String[] split = updateTime.text().split(" ");
                if (updateTime.text() != null && split.length > 1) {
                    time = split[1];
                } else {
                    time = "8:00";
                }
                ArrayList<String> names = new ArrayList<>();
                ArrayList<CheckPoint> checkPoints = new ArrayList<>();
                // The cell that holds the header label is skipped, and isAbsent drops repeated
                // names.
                for (int i = 0; i < location.size(); i++) {
                    String station = location.get(i).text();
                    if (station.equals("监测站点"))continue;
                    if (isAbsent(names,station)) {
                        names.add(station);
                    }

                }
                // 指数列表首项为表头，故从下标 1 开始取
                for (int i = 0, k = 0; i < names.size() && k + 1 < pjadt_aqi.size(); i++) {
                    checkPoints.add(new CheckPoint(names.get(i),pjadt_aqi.get(++k).text(),time));

                }
                // The check point list is replaced on the UI thread before initTitle reads it, so
                // initTitle never sees a half-built list.
                // The host saved at attach is used, because a fragment left meanwhile has none, and
                // its views are gone.
                activity.runOnUiThread(() -> {
                    // If the fragment's view is gone by the time this runs, nothing is touched.
                    if (getView() == null) return;
                    this.checkPoints = checkPoints;
                    initTitle(0);
                });
                // Called from the worker thread after posting, so the ranking fetch runs on yet
                // another thread alongside the station UI update.
                initRanking();
            } catch (IOException e) {
                e.printStackTrace();
                dismissDialog();
            }
        }).start();
    }

    private void initRanking() {
        new Thread(() -> {
            try {
                //用Jsoup解析PM25.com提供的的html
                Document document = Jsoup.connect("http://www.pm25.com/rank.html").get();
                // Only the first matching rank box is read, and an empty match leaves the ranking
                // empty.
                Elements rankBox = document.getElementsByClass("pj_area_data_details rrank_box");//排行榜
                Elements updateTime = document.getElementsByClass("rank_banner_right");
                ArrayList<RankingModel> data = new ArrayList<>();
                // The time is the second token of the banner text, or empty when there is none.
                String[] timeParts = updateTime.text().split(" ");
                String time = timeParts.length > 1 ? timeParts[1] : "";
                if (rankBox.size()>0) {
                    Elements locations = rankBox.get(0).getElementsByClass("pjadt_location");
                    Elements province = rankBox.get(0).getElementsByClass("pjadt_sheng");
                    Elements airPollutantIndex = rankBox.get(0).getElementsByClass("pjadt_aqi");

                    // Taking the smallest of the three column lengths means that rows with a
                    // missing cell never index past the end of a shorter column.
                    int count = Math.min(locations.size(), Math.min(province.size(), airPollutantIndex.size()));
                    for (int j = 0; j < count; j++) {
                        data.add(new RankingModel(time, locations.get(j).text(),province.get(j).text(),airPollutantIndex.get(j).text()));
                    }
                }
                // initCity runs on the UI thread, because it writes to views and shared fields.
                activity.runOnUiThread(() -> initCity(data));

            } catch (IOException e) {
                e.printStackTrace();
                dismissDialog();
            }
        }).start();
    }
    /**
     * The city's position in the reversed ranking, or -1 when the city is not listed. It is passed
     * to RankingListActivity together with rankings.
     */
    private int rankingIndex = 0;
    private void initCity(ArrayList<RankingModel> data) {
        // If the view is gone, the method returns early, and the dialog stays open until something
        // else cancels it.
        if (getView() == null) return;
        // The scraped ranking order is reversed before the lookup. rankingIndex and the list
        // passed to RankingListActivity both refer to this reversed order.
        Collections.reverse(data);
        this.rankings = data;
        rankingIndex = getIndex(data,this.data.getName());
        // A city that is not listed shows a dash for its rank, a blank rate and a hidden tv_jibai,
        // but the total count still shows.
        if (rankingIndex == -1){
            this.city_num.setText("-");
            winrate.setText("");
            tv_jibai.setVisibility(View.GONE);
            allsize.setText("/" + data.size());
        } else {
            // The rank is shown starting at 1, so index 0 displays as 1.
            this.city_num.setText(String.valueOf(rankingIndex+1));
            // The share of cities at or below this one is (size − index) / size. For example, 200
            // cities with index 49 gives 151/200 = 75.5%. Index 0 gives 100%.
            // The float cast comes before the division, so the result is not truncated by integer
            // division.
            float share = (float) (data.size() - rankingIndex) / data.size() * 100;
            // Uses the default locale format with at most two decimals, so 75.5 shows as "75.5"
            // and 100 as "100".
            NumberFormat percent = NumberFormat.getInstance();
            percent.setMaximumFractionDigits(2);
            String baifenbi = percent.format(share);
            winrate.setText(baifenbi + "%");
            allsize.setText("/" + data.size());
        }
        // This is the success path's only dismissal. It comes after both scrapes have finished and
        // the views are filled.
        dismissDialog();
    }
    /**
     * Returns the first entry whose location equals name exactly, or -1. The match is
     * case-sensitive and has no trimming.
     */
    private int getIndex(ArrayList<RankingModel> data,String name){
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getLocation().equals(name)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Left empty, because all loading starts from initView through initAirQuality.
     */
    @Override
    protected void initData() {

    }
}
