/*
 * Exercises MainActivity as the app's shell. It covers first launch with the default city, the
 * four bottom tabs, pressing back twice to exit, its start intent, ad and reward timing, and the
 * update, share and privacy prompts, which are set through BFYMethod and BFYConfig before start().
 * Every test serves weather first and calls start() from AppTest. tap() runs only what is already
 * queued, while idleFor() moves the main looper's clock so delayed steps such as reward timeouts
 * fire.
 */
package com.belnorex.PixelWeather;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.activity.MainActivity;
import com.belnorex.PixelWeather.service.PwdService;
import com.belnorex.PixelWeather.utils.DateUtils;
import com.belnorex.PixelWeather.utils.MessageEvent;
import com.belnorex.PixelWeather.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MainActivityTest extends AppTest {
    @Test
    public void startShowsDefaultCityWeather() throws Exception {
        weather("101010100", "7", 45, null);
        start();
        assertEquals("北京", text(R.id.title));
        assertEquals("7", text(R.id.dangqianwendu));
        // The launch starts PwdService and records isFirst as true.
        assertEquals(PwdService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(PreferenceUtil.getBoolean("isFirst", false));
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // idle runs only what is due now; it does not advance the clock.
        shadowOf(getMainLooper()).idle();
    }

    private void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void tabsShowOneFragmentAndCheckItsButton() throws Exception {
        weather("101010100", "7", 45, null);
        start();
        // Tab containers and their radio buttons, in matching order.
        int[] rl = {R.id.rl_main_beats, R.id.rl_main_rhythm, R.id.rl_main_forest, R.id.rl_main_setting};
        int[] rb = {R.id.rbt_main_home, R.id.rbt_main_specification, R.id.rbt_main_forest, R.id.rbt_main_history};
        // The order returns to tab 2 after others, so reshowing an already created fragment is
        // covered too.
        for (int i : new int[]{1, 2, 3, 0, 2}) {
            tap(rl[i]);
            for (int j = 0; j < 4; j++) {
                // A fragment not added to the manager yields null and counts as not visible; only
                // the tapped tab may be visible with its button checked.
                Fragment f = activity.getSupportFragmentManager().getFragments().stream()
                        .filter(activity.getFragments().get(j)::equals).findAny().orElse(null);
                assertEquals(i + "/" + j, i == j, f != null && f.isVisible());
                assertEquals(i + "/" + j, i == j, ((RadioButton) activity.findViewById(rb[j])).isChecked());
            }
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        weather("101010100", "7", 45, null);
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // checkPermission never throws, so the manager can be removed later. checkExit turns
        // System.exit into an exception, which keeps the test JVM alive.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            // 2.2 s exceeds the two-second window, so the next press counts as a first press
            // again: a second toast and no exit.
            Thread.sleep(2200);
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals(2, ShadowToast.shownToastCount());
            assertFalse(activity.isFinishing());
            // A third press within the window reaches System.exit(0). isFinishing is true after
            // the throw, which shows finish() ran before the exit.
            assertEquals("exit 0", assertThrows(SecurityException.class,
                    () -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)).getMessage());
        } finally {
            // Removed in finally so later code is never checked by it, even when an assert fails.
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startThisOpensMainWithData() throws Exception {
        weather("101010100", "7", 45, null);
        start();
        MainActivity.startThis(activity, "x");
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        // startThis carries its second argument under DATA_CODE.
        assertEquals("x", i.getStringExtra(MainActivity.DATA_CODE));
    }

    @Test
    public void adsInsertOncePerDayCloseRememberedRewardWatchdog() throws Exception {
        weather("101010100", "7", 45, null);
        BFYMethod.setShowAdState(true);
        start();
        // 00-00 matches no real month and day, so the forest insert is due. Opening the tab stores
        // today's date, after which isShowForestInsert is false until the date changes.
        PreferenceUtil.put("showForestInsert", "00-00");
        tap(R.id.rl_main_forest);
        assertEquals(DateUtils.getMonthAndDayToString(System.currentTimeMillis()), PreferenceUtil.getString("showForestInsert", ""));
        assertFalse(DateUtils.isShowForestInsert());

        tap(R.id.rl_main_beats);
        View close = activity.findViewById(R.id.iv_close_one), ad = activity.findViewById(R.id.native_container);
        // Both views are forced visible so that GONE below can only come from the posted event.
        close.setVisibility(View.VISIBLE);
        ad.setVisibility(View.VISIBLE);
        close.performClick();
        // The close is remembered under the key iv_close_one.
        assertTrue(PreferenceUtil.getBoolean("iv_close_one", false));
        EventBus.getDefault().post(new MessageEvent(1));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, close.getVisibility());
        assertEquals(View.GONE, ad.getVisibility());

        boolean[] rewarded = {false};
        // The first attempt ends within 4.1 s with the try_again toast and no callback; the second
        // attempt calls its callback.
        activity.showRewardVideoAd(() -> rewarded[0] = true);
        idleFor(4100);
        assertEquals(activity.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(rewarded[0]);
        activity.showRewardVideoAd(() -> rewarded[0] = true);
        idleFor(4100);
        assertTrue(rewarded[0]);
        activity.showRewardVideoAd(() -> {});
        idleFor(4100);
        // This callback would clear the flag, but the activity is destroyed before its wait ends.
        // The flag stays true, so no callback runs after destroy.
        activity.showRewardVideoAd(() -> rewarded[0] = false);
        controller.pause().stop().destroy();
        controller = null;
        idleFor(4100);
        assertTrue(rewarded[0]);
    }

    @Test
    public void updateDialogHidesCloseWhenForcedAndOpensStore() throws Exception {
        weather("101010100", "7", 45, null);
        BFYMethod.setUpdateType(Enum.ShowUpdateType.ShowUpdateTypeForceUpdate);
        start();
        Dialog forced = ShadowDialog.getLatestDialog();
        // A forced update hides the close icon, and a click on the dialog body leaves the dialog
        // open.
        assertEquals(View.GONE, forced.findViewById(R.id.iv_data_error_close).getVisibility());
        ((ViewGroup) forced.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(forced.isShowing());
        // controller is not cleared here; start() replaces it, so stop() tears down only the
        // second activity.
        controller.pause().stop().destroy();
        BFYMethod.setUpdateType(Enum.ShowUpdateType.ShowUpdateTypeNormalUpdate);
        start();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_data_error_close).getVisibility());
        d.findViewById(R.id.btn_update).performClick();
        // The update button opens the market page for the app's package.
        assertEquals("market://details?id=com.belnorex.PixelWeather",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareAnswerOpensShareDialog() throws Exception {
        weather("101010100", "7", 45, null);
        BFYMethod.setActiveWindowType(Enum.ShowActiveWindowType.ShowActiveWindowTypeShare);
        start();
        // The share popup is showing once 200 ms of looper time have passed.
        idleFor(200);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.tv_enter).performClick();
        // Confirming launches a chooser and dismisses the popup.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(d.isShowing());
    }

    @Test
    public void privacyDotsHideAfterOpeningPolicy() throws Exception {
        weather("101010100", "7", 45, null);
        // With these params, dots appear on the home tab and on the privacy item in settings;
        // opening the policy URL hides both.
        BFYConfig.setOtherParams(Map.of("PrivacyPolicy", "2", "UrlTypePrivacyPolicy", "http://p/"));
        start();
        View dot = activity.findViewById(R.id.iv_point);
        assertEquals(View.VISIBLE, dot.getVisibility());
        tap(R.id.rl_main_setting);
        View dot2 = activity.findViewById(R.id.iv_privacy_point);
        assertEquals(View.VISIBLE, dot2.getVisibility());
        tap(R.id.ll_privacy);
        assertEquals("http://p/", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(View.GONE, dot.getVisibility());
        assertEquals(View.GONE, dot2.getVisibility());
    }

    @Test
    public void forecastPagesPerCityOpenAtType() throws Exception {
        weather("101010100", "7", 45, null);
        weather("101020100", "9", 60, null);
        addCity("上海", "101020100");
        start();
        tap(R.id.rl_main_forest);
        ViewPager vp = activity.findViewById(R.id.vp_forest);
        assertEquals(0, vp.getCurrentItem());
        Set<String> pages = new HashSet<>();
        // The children are one ListView per city page, in no guaranteed order, so their lines are
        // gathered into a set.
        for (int i = 0; i < vp.getChildCount(); i++) {
            ListView lv = (ListView) vp.getChildAt(i);
            // Item 0 is the city name and items 1-6 are forecast entries 0-5. So item 2 is entry 1
            // (12-11, night -4, day 6), and the count is 7.
            pages.add(lv.getAdapter().getItem(0) + "|" + lv.getAdapter().getItem(2) + "|" + lv.getAdapter().getCount());
        }
        assertEquals(Set.of("北京|12-11  晴 / 多云  -4°/6°|7", "上海|12-11  晴 / 多云  -4°/6°|7"), pages);
        tap(R.id.rl_main_beats);
        // Selecting city 1 on the home tab makes the forecast pager open at index 1.
        activity.getViewPager().setCurrentItem(1);
        tap(R.id.rl_main_forest);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_forest)).getCurrentItem());
    }
}
