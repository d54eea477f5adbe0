/*
 * Robolectric tests for the air-quality tab, driven by pages and data prepared through the AppTest
 * helpers: weather stores a city's weather data and serve registers a page body for a URL. open
 * starts the activity, switches to the tab and keeps the fragment's view in v. The tests check the
 * texts and backgrounds shown for a city, picking a station through ObservationActivity, the
 * ranking summary and list, the share text, and that destroying the activity while requests are
 * pending throws nothing.
 */
package com.belnorex.PixelWeather;

import static android.app.Activity.RESULT_OK;
import static com.belnorex.PixelWeather.R.drawable.*;
import static com.belnorex.PixelWeather.R.id.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belnorex.PixelWeather.activity.AirShardActivity;
import com.belnorex.PixelWeather.activity.ObservationActivity;
import com.belnorex.PixelWeather.activity.RankingListActivity;
import com.belnorex.PixelWeather.db.CityManageSQL;
import com.belnorex.PixelWeather.db.DBHelper;
import com.belnorex.PixelWeather.fragment.AirQualityFragment;
import com.belnorex.PixelWeather.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Date;
import java.nio.file.Files;
import java.nio.file.Path;

public class AirQualityTest extends AppTest {
    /**
     * A page with an update time and only the header row, so it lists no stations.
     */
    static final String HEAD = "<p class=citydata_updatetime>更新时间 14:00</p><i class=pjadt_location>监测站点</i><i class=pjadt_aqi>AQI</i>";
    /**
     * Three usable stations plus a second 东四 location with no AQI after it; pickStation expects
     * three rows, so that dangling entry is dropped. The "-" value checks a non-numeric reading.
     */
    static final String STATIONS = HEAD + "<i class=pjadt_location>东四</i><i class=pjadt_aqi>61</i>"
            + "<i class=pjadt_location>万柳</i><i class=pjadt_aqi>120</i><i class=pjadt_location>东四</i>"
            + "<i class=pjadt_location>奥体</i><i class=pjadt_aqi>-</i>";
    View v;

    /**
     * aqi 0 skips storing weather, so a test can prepare the stored data itself.
     */
    void open(int aqi, String page) throws Exception {
        if (aqi > 0) weather("101010100", "7", aqi, null);
        serve("www.pm25.com/city/北京.html", page);
        start();
        tab();
        v = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AirQualityFragment).findFirst().get().getView();
        // Compares by reference, so only the STATIONS constant itself waits for the station title;
        // other pages return once the fragment is found.
        if (page == STATIONS) waitFor(() -> ts(v, title).startsWith("监测点"));
    }

    void tab() {
        // Clicks another tab and then this one, running the main looper after each click; tests
        // call it after changing the served data and then wait for the new values.
        for (int id : new int[]{rl_main_beats, rl_main_rhythm}) {
            activity.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    static String ts(View r, int... ids) {
        StringBuilder b = new StringBuilder();
        // Joins the texts with newlines; every id must name a TextView under r.
        for (int id : ids) b.append(b.length() > 0 ? "\n" : "").append(((TextView) r.findViewById(id)).getText());
        return b.toString();
    }

    void rank(String... cities) throws Exception {
        StringBuilder b = new StringBuilder("<p class=rank_banner_right>更新时间 14:00</p><ul class='pj_area_data_details rrank_box'>");
        // Every city gets AQI 50 and the same province column, in the given order.
        for (String c : cities) b.append("<li><i class=pjadt_location>").append(c).append("</i><i class=pjadt_sheng>省</i><i class=pjadt_aqi>50</i>");
        serve("www.pm25.com/rank.html", b + "</ul>");
    }

    @Test
    public void cityAqiPollutantsAndNoStations() throws Exception {
        weather("101010100", "7", 120, null);
        Path w = folder.getRoot().toPath().resolve("cdn.weather.hao.360.cn/sed_api_weather_info.php?app=360chrome&code=101010100");
        // Edits the stored weather file in place, setting PM2.5 175, NO2 45, SO2 850, O3 60 and CO
        // 40.5 while PM10 stays 160.
        Files.writeString(w, Files.readString(w).replace("32,\"pm10\":160,\"no2\":35,\"so2\":4,\"o3\":42,\"co\":0.6", "175,\"pm10\":160,\"no2\":45,\"so2\":850,\"o3\":60,\"co\":40.5").replace(":120,", ":99,"));
        open(0, HEAD);
        // With no stations the title is disabled.
        waitFor(() -> !v.findViewById(title).isEnabled());
        assertFalse(v.findViewById(title).isEnabled());
        String[] h = activity.getResources().getStringArray(R.array.aqi_hint);
        // The publish time is formatted with DateUtils.sdf3, so it follows the test's default time
        // zone. AQI 120 is level 2, hence hint entries 8 to 11; the five tab texts are 119 to 123.
        assertEquals("北京\n" + DateUtils.sdf3.format(new Date(1765778400000L)) + "\n120\n空气轻度污染\n" + String.join("\n", Arrays.copyOfRange(h, 8, 12))
                        + "\n119\n120\n121\n122\n123\n175\n160\n45\n850\n60\n40.5",
                ts(v, title, tv_fabu, tv_zhishu, tv_miaosu, tv_1, tv_2, tv_3, tv_4, tab_0, tab_1, tab_2, tab_3, tab_4,
                        tv_pm25, tv_pm10, tv_no2, tv_so2, tv_o3, tv_co));
        // Expected art per pollutant: PM10 160 over 150 gives aqi_2, NO2 45 over 40 gives aqi_1,
        // SO2 850 over 800 gives aqi_4, O3 60 gives aqi_0, CO 40.5 over 36 gives aqi_5; PM2.5 175
        // is expected at aqi_3.
        int[] bg = {tv_pm251, tv_pm101, tv_no21, tv_so21, tv_o31, tv_co1}, art = {aqi_3, aqi_2, aqi_1, aqi_4, aqi_0, aqi_5};
        for (int i = 0; i < 6; i++)
            assertEquals(art[i], shadowOf(v.findViewById(bg[i]).getBackground()).getCreatedFromResId());
    }

    @Test
    public void pickStation() throws Exception {
        // The station's 61 lies in (50, 100], so the level-1 label is expected; the city's own 45
        // is not shown.
        open(45, STATIONS);
        assertEquals("监测点:东四\n14:00\n61\n空气良", ts(v, title, tv_fabu, tv_zhishu, tv_miaosu));
        v.findViewById(title).performClick();
        IntentForResult r = shadowOf(activity).getNextStartedActivityForResult();
        // ObservationActivity is started for a result with request code 1024 and one text row per
        // station.
        assertEquals(1024, r.requestCode);
        assertEquals(Arrays.asList("东四  61", "万柳  120", "奥体  -"), r.intent.getStringArrayListExtra("rows"));
        ObservationActivity o = Robolectric.buildActivity(ObservationActivity.class, r.intent).setup().get();
        ((ListView) o.findViewById(lv)).performItemClick(null, 1, 1);
        assertEquals(RESULT_OK, shadowOf(o).getResultCode());
        // Robolectric does not pass results between activities by itself, so ObservationActivity's
        // result is fed back to the main activity by hand.
        shadowOf(activity).receiveResult(r.intent, RESULT_OK, shadowOf(o).getResultIntent());
        assertEquals("监测点:万柳\n14:00\n120\n空气轻度污染", ts(v, title, tv_fabu, tv_zhishu, tv_miaosu));
        ((ListView) o.findViewById(lv)).performItemClick(null, 2, 2);
        shadowOf(activity).receiveResult(r.intent, RESULT_OK, shadowOf(o).getResultIntent());
        // A station reading "-" shows "-" in place of a number.
        assertEquals("监测点:奥体\n-", ts(v, title, tv_zhishu));
    }

    @Test
    public void ranking() throws Exception {
        open(45, STATIONS);
        v.findViewById(ll_rainking).performClick();
        // Before any ranking page is served, the click only shows a toast.
        assertEquals("请重新进入页面刷新数据", ShadowToast.getTextOfLatestToast());
        rank("上海", "北京", "天津", "广州", "深圳", "海口");
        tab();
        waitFor(() -> !ts(v, city_num).isEmpty());
        // Expects rank 5 out of 6 cities together with the percentage text shown.
        assertEquals("5\n/6\n33.33%", ts(v, city_num, tv_allsize, winrate));
        v.findViewById(ll_rainking).performClick();
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals("5  北京  省  50", i.getStringArrayListExtra("rows").get(4));
        // The ranking list opens with the city's row, index 4, checked.
        assertEquals(4, ((ListView) Robolectric.buildActivity(RankingListActivity.class, i).setup().get().findViewById(lv)).getCheckedItemPosition());
        rank("上海", "天津");
        tab();
        // When the city is absent from the ranking, the rank shows "-" and the percentage is
        // empty.
        waitFor(() -> ts(v, city_num).equals("-"));
        assertEquals("-\n/2\n", ts(v, city_num, tv_allsize, winrate));
    }

    @Test
    public void shareAirQuality() throws Exception {
        open(45, STATIONS);
        // Sharing opens AirShardActivity, whose title, time, AQI line and pollutant lines together
        // form the text s.
        v.findViewById(edit).performClick();
        AirShardActivity a = Robolectric.buildActivity(AirShardActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        String s = "监测点:东四\n14:00\nAQI 61 良\nPM2.5 32\nPM10 160\nNO2 35\nSO2 4\nO3 42\nCO 0.6";
        assertEquals(s, ts(a.getWindow().getDecorView(), tv_title, tv_time, tv_aqi, tv_values));
        a.findViewById(btn_share).performClick();
        // The share button starts a chooser wrapping an ACTION_SEND intent that carries the same
        // text.
        Intent c = shadowOf(a).getNextStartedActivity(), send = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(s, send.getStringExtra(Intent.EXTRA_TEXT));
        CityManageSQL city = DBHelper.findAllCityManageSQL().get(0);
        // With the stored JSON cleared, the next share click starts nothing.
        city.setJson(null);
        DBHelper.save(city);
        tab();
        v.findViewById(edit).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingWhileFetching() throws Exception {
        weather("101010100", "7", 45, null);
        start();
        Throwable[] crash = {null};
        // Collects uncaught exceptions from any thread so the test can assert that none happened.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try (ServerSocket slow = new ServerSocket(0)) {
            // accept waits at most 5 s, so a request that never arrives fails the test instead of
            // hanging it.
            slow.setSoTimeout(5000);
            // Routes the app's HTTP requests to this socket; two requests are expected, each
            // answered in turn.
            System.setProperty("http.proxyPort", "" + slow.getLocalPort());
            tab();
            for (String page : new String[]{STATIONS, ""}) {
                try (Socket s = slow.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8));
                    while (!in.readLine().isEmpty()) ;
                    // Destroys the activity before any response is sent, so each answer arrives
                    // after the fragment is gone.
                    if (controller != null) controller.pause().stop().destroy();
                    controller = null;
                    // HTTP/1.0 with no Content-Length, so closing the socket at the end of the try
                    // block marks the end of the body.
                    s.getOutputStream().write(("HTTP/1.0 200 OK\r\nContent-Type: text/html\r\n\r\n" + page).getBytes(UTF_8));
                }
            }
            // Gives background callbacks time to finish, then runs any main-thread work they
            // posted before the crash check.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
        assertNull(crash[0]);
    }
}
