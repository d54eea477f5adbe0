/*
 * Checks the per-city weather pages that HomeFragment shows. Each page is a
 * WeatherDetailsFragment, found by the tag FragmentPagerAdapter gives the pages of R.id.vp_pager,
 * and its texts are compared with values derived from the JSON that weather() serves. Tests serve
 * data, call start(), then drive refresh, swipes, clicks and the paused main looper clock. The
 * last test checks WeatherUtils thresholds directly.
 */
package com.belnorex.PixelWeather;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.belnorex.PixelWeather.activity.*;
import com.belnorex.PixelWeather.fragment.HomeFragment;
import com.belnorex.PixelWeather.fragment.WeatherDetailsFragment;
import com.belnorex.PixelWeather.utils.WeatherUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;

public class HomeTest extends AppTest {
    /**
     * get() throws if no HomeFragment is added; findFragmentByTag gives null for a page the pager
     * has not created yet.
     */
    WeatherDetailsFragment page(int i) {
        HomeFragment h = (HomeFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        return (WeatherDetailsFragment) h.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_pager + ":" + i);
    }

    String text(int page, int id) {
        // requireView throws if the page has no view, so the page must already have been created
        // and shown.
        return ((TextView) page(page).requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void pullRefreshShowsNewWeather() throws Exception {
        weather("101010100", "7", 45, null);
        start();
        // The served body is replaced before the pull, so the new temperature can only come from a
        // second fetch. waitFor never fails, so the assert that follows is what catches a missing
        // update.
        weather("101010100", "12", 45, null);
        ((RefreshLayout) page(0).requireView().findViewById(R.id.SmartRefreshLayout)).autoRefresh();
        waitFor(() -> text(0, R.id.dangqianwendu).equals("12"));
        assertEquals("12", text(0, R.id.dangqianwendu));
    }

    @Test
    public void swipeCityAndScrollLock() throws Exception {
        addCity("上海", "101020100");
        weather("101010100", "7", 45, null);
        weather("101020100", "9", 45, null);
        start();
        // Moving the pager to index 1 switches the title to the second saved city and the
        // activity's type to 1.
        activity.getViewPager().setCurrentItem(1);
        assertEquals("上海", text(R.id.title));
        assertEquals(1, activity.getType());
        View scroll = page(1).requireView().findViewById(R.id.scroll);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // The same down event is offered at two scroll positions. At 100 px scrolled the pager
        // declines it and at 99 it takes it, so the lock starts at 100 px.
        scroll.scrollTo(0, 100);
        assertFalse(activity.getViewPager().onTouchEvent(down));
        scroll.scrollTo(0, 99);
        assertTrue(activity.getViewPager().onTouchEvent(down));
    }

    @Test
    public void pageContent() throws Exception {
        addCity("上海", "101020100");
        weather("101010100", "7", 45, "蓝色");
        weather("101020100", "9", 45, null);
        Path p = folder.getRoot().toPath().resolve("cdn.weather.hao.360.cn/sed_api_weather_info.php?app=360chrome&code=101020100");
        // The pair "多云","-3" occurs only in entry 2's night (temperature 2-5 = -3), so only that
        // night becomes 晴 and entry 2 is sunny both day and night. The page 1 check then expects a
        // single 晴 in iv_2 rather than a pair.
        Files.writeString(p, Files.readString(p).replace("\"多云\",\"-3\"", "\"晴\",\"-3\""));
        start();
        // The expected values follow from weather(). 7 and 1 are the realtime temperature and
        // feels-like, and -4°/6° is entry 1's night/day while -3°/7° is entry 2's. 45 is the AQI,
        // and the alert shows its type, its colour and 预警.
        assertEquals("7|1|30%|西北风|3级|多云转晴|多云转晴|-4°/6°|-3°/7°|07:30|16:50|45|大风蓝色预警",
                String.join("|", text(0, R.id.dangqianwendu), text(0, R.id.tigan), text(0, R.id.sidu), text(0, R.id.fengxiang),
                        text(0, R.id.fengli), text(0, R.id.iv_1), text(0, R.id.iv_2), text(0, R.id.tv_fanwei_1), text(0, R.id.tv_fanwei_2),
                        text(0, R.id.richu), text(0, R.id.riluo), text(0, R.id.tv_kongqizhiliao), text(0, R.id.tv_yujing)));
        assertEquals("9|晴", text(1, R.id.dangqianwendu) + "|" + text(1, R.id.iv_2));
        // Shanghai is served with no alert, so its alert row is gone.
        assertEquals(View.GONE, page(1).requireView().findViewById(R.id.ll_yujing).getVisibility());
    }

    Intent tap(int id, boolean wait) throws Exception {
        // Waiting just over a second is required, because a tap right after another one starts
        // nothing, as the first alert tap shows.
        if (wait) Thread.sleep(1001);
        page(0).requireView().findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks that the intent targets c, then builds that activity from it; for a LinearLayout the
     * text of its first child is read.
     */
    String screen(Class<? extends Activity> c, Intent i, int id) {
        assertEquals(c.getName(), i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        View v = a.findViewById(id);
        return ((TextView) (v instanceof LinearLayout ? ((LinearLayout) v).getChildAt(0) : v)).getText().toString();
    }

    @Test
    public void pageTaps() throws Exception {
        weather("101010100", "7", 45, "蓝色");
        start();
        Intent i = tap(R.id.ll_kongqizhiliao, false);
        // 45 is at most 50, hence 优.
        assertTrue(screen(AirQualityActivity.class, i, R.id.tv_aqi).startsWith("北京 AQI 45 优"));
        assertNull(tap(R.id.ll_yujing, false));
        i = tap(R.id.ll_yujing, true);
        assertEquals("大风蓝色预警", screen(DisasterActivity.class, i, R.id.ll_alerts));
        for (int d = 0; d < 2; d++) {
            i = tap(d == 0 ? R.id.fl_thisDay : R.id.fl_tomorrow, true);
            // The default passed is the page's own isSelect(), so this passes only if the extra is
            // present and holds the opposite value.
            assertEquals(!page(0).isSelect(), i.getBooleanExtra("select", page(0).isSelect()));
            // fl_thisDay opens forecast entry 1 (12-11) and fl_tomorrow opens entry 2 (12-12).
            assertTrue(screen(WeatherDetilsActivity.class, i, R.id.tv_details).startsWith("北京\n12-1" + (d + 1)));
        }
    }

    @Test
    public void topBannerRewardOpensTodayAndStopsWithThePage() throws Exception {
        weather("101010100", "7", 45, null);
        // With ads shown and incometax on, the top banner is visible.
        BFYMethod.setShowAdState(true);
        BFYConfig.setOtherParams(Map.of("incometax", "on"));
        // Each round starts a fresh activity. With 0 the reward runs to its end, while 100 and
        // 2100 leave the page that long into the wait and then destroy it. The 6.1 s idle
        // afterwards lets pending timers fire with no page left.
        for (int leaveAfter : new int[]{0, 100, 2100}) {
            start();
            View top = page(0).requireView().findViewById(R.id.csl_top);
            assertEquals(View.VISIBLE, top.getVisibility());
            top.performClick();
            Dialog tips = ShadowDialog.getLatestDialog();
            if (leaveAfter == 0) {
                // After 6.1 s the first attempt has ended with the try_again toast and a closed
                // tips dialog; a second tap, after the one-second gap, leads to today's details.
                idleFor(6100);
                assertEquals(activity.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
                assertFalse(tips.isShowing());
                tap(R.id.csl_top, true);
                idleFor(6100);
                assertTrue(screen(WeatherDetilsActivity.class, shadowOf(activity).getNextStartedActivity(), R.id.tv_details).startsWith("北京\n12-11"));
            } else idleFor(leaveAfter);
            controller.pause().stop().destroy();
            // Cleared so that stop() does not destroy this activity again.
            controller = null;
            idleFor(6100);
        }
    }

    void idleFor(long ms) {
        // Advances the paused main looper's clock, running every message due within ms without
        // real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aqiAndTimeRules() {
        String s = "";
        // Bounds traced: 50 gives 优, 51 and 100 give 良, 101 and 150 give 轻度污染, 200 gives 中度污染, 300
        // gives 重度污染 and 301 gives 严重污染.
        for (int a : new int[]{50, 51, 100, 101, 150, 200, 300, 301}) s += WeatherUtils.getStringAqi("" + a) + ",";
        assertEquals("优,良,良,轻度污染,轻度污染,中度污染,重度污染,严重污染,", s);
        // s still holds the AQI text, so only its ending is checked: PM10 50 gives aqi_0, 51 gives
        // aqi_1, 420 gives aqi_4 and 421 gives aqi_5.
        for (int v : new int[]{50, 51, 420, 421})
            s += shadowOf(WeatherUtils.getPM10(v)).getCreatedFromResId() + ",";
        assertTrue(s.endsWith(R.drawable.aqi_0 + "," + R.drawable.aqi_1 + "," + R.drawable.aqi_4 + "," + R.drawable.aqi_5 + ","));
        // getSelect is true for 00:00 to 24:00 and false when both times are 23:59.
        assertTrue(WeatherUtils.getSelect("00:00", "24:00"));
        assertFalse(WeatherUtils.getSelect("23:59", "23:59"));
    }
}
