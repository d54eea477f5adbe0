/*
 * Gives Robolectric tests of the app a private web and a fresh launch. Each test writes response
 * bodies into its own temporary folder, and LocalWeb serves them by host, path and query. start()
 * then launches MainActivity and polls until every saved city has stored weather JSON, so served
 * bodies and extra cities must be in place before start(). After each test the activity is torn
 * down, the server stopped and the BFYMethod and BFYConfig settings put back to off and empty, so
 * switches one test turns on never reach the next.
 */
package com.belnorex.PixelWeather;

import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.belnorex.PixelWeather.activity.MainActivity;
import com.belnorex.PixelWeather.db.CityManageSQL;
import com.belnorex.PixelWeather.db.DBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** Starts the app as its launcher does, against LocalWeb serving pages that each test writes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A new folder for each test, deleted afterwards, so one test's files never answer another
     * test's requests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected LocalWeb web;
    /**
     * Null until start(); tests that destroy the activity themselves set it back to null so stop()
     * does not destroy it twice.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startWeb() throws Exception {
        web = LocalWeb.start(folder.getRoot().toPath());
    }

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        web.stop();
        // These calls are static, so their settings outlive the test unless reset here to no ads,
        // no review, no update, no popup and empty params.
        BFYMethod.setShowAdState(false);
        BFYMethod.setReviewState(false);
        BFYMethod.setUpdateType(Enum.ShowUpdateType.ShowUpdateTypeNone);
        BFYMethod.setActiveWindowType(null);
        BFYConfig.setOtherParams(new HashMap<>());
    }

    /** Serves a file at http://host/path (path may hold ?query). */
    protected void serve(String hostAndPath, String body) throws Exception {
        // The URL's host, path and query become the relative file name, e.g.
        // cdn.weather.hao.360.cn/sed_api_weather_info.php?app=360chrome&code=101010100, the same
        // string LocalWeb resolves.
        File file = new File(folder.getRoot(), hostAndPath);
        file.getParentFile().mkdirs();
        // Overwrites any earlier body, which is how a test changes what the next refresh receives.
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves the weather JSON of a city: today's temperature, AQI (also entry 1's aqi) and an optional alert colour. */
    protected void weather(String code, String temperature, int aqi, String alarmTp2) throws Exception {
        StringBuilder days = new StringBuilder();
        // Six entries dated 12-10 to 12-15; entry i has aqi aqi+i-1, day temperature 5+i and night
        // temperature i-5, so with aqi 45 entry 1 reads aqi 45, day 6, night -4.
        for (int i = 0; i < 6; i++) {
            days.append(i == 0 ? "" : ",").append("{\"date\":\"12-1").append(i).append("\",\"aqi\":\"").append(aqi + i - 1)
                    .append("\",\"info\":{\"day\":[\"0\",\"晴\",\"").append(5 + i).append("\",\"北风\",\"3级\",\"07:30\"],")
                    .append("\"night\":[\"1\",\"多云\",\"").append(i - 5).append("\",\"南风\",\"2级\",\"16:50\"]}}");
        }
        // Passing no colour gives an empty alert list.
        String alert = alarmTp2 == null ? "[]" : "[{\"alarmTp1\":\"大风\",\"alarmTp2\":\"" + alarmTp2 + "\",\"content\":\"阵风7级\"}]";
        serve("cdn.weather.hao.360.cn/sed_api_weather_info.php?app=360chrome&code=" + code,
                "cb({\"realtime\":{\"feelslike_c\":\"1\",\"weather\":{\"temperature\":\"" + temperature
                        + "\",\"img\":\"1\",\"info\":\"多云\",\"humidity\":\"30\"},\"wind\":{\"direct\":\"西北风\",\"power\":\"3级\"}},"
                        + "\"weather\":[" + days + "],\"pm25\":{\"pm25\":32,\"pm10\":160,\"no2\":35,\"so2\":4,\"o3\":42,\"co\":0.6,\"aqi\":"
                        + aqi + ",\"upDateTime\":1765778400000},\"alert\":" + alert + "})");
    }

    /** Saves one more city after the default 北京. */
    protected void addCity(String name, String code) {
        CityManageSQL city = new CityManageSQL();
        city.setName(name);
        city.setCode(code);
        DBHelper.save(city);
    }

    /** Launches MainActivity and lets the first refresh of every saved city finish. */
    protected MainActivity start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // If the condition never becomes true, waitFor gives up after about five seconds without
        // failing, so callers must assert what they need.
        waitFor(() -> DBHelper.findAllCityManageSQL().stream().allMatch(c -> c.getJson() != null));
        // The pause and idle let work still queued after the save reach the main looper and run.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
     * callbacks posted from other threads run. It returns silently on timeout, and the final idle
     * runs even when the condition held at once.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
