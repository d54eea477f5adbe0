/*
 * Maps weather and air-quality values to labels, colours and drawable or colour resource ids.
 * Numeric readings go through level, which turns a value into an index 0..5 against five ascending
 * breakpoints. That index selects from the parallel six-entry LEVEL, COLOR and ART arrays and the
 * four-per-level hint strings. Weather codes go through kind, which picks one of six categories in
 * the DAY, NIGHT and TEMPERATURE arrays; unparsable input falls back to index 0 rather than
 * throwing.
 */
package com.belnorex.PixelWeather.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.belnorex.PixelWeather.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WeatherUtils {
    /**
     * LEVEL, COLOR and ART are parallel and must keep six entries each, one more than every
     * breakpoint array.
     */
    private static final String[] LEVEL = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
    private static final int[] COLOR = {0xFF00E400, 0xFFFFFF00, 0xFFFF7E00, 0xFFFF0000, 0xFF99004C, 0xFF7E0023};
    private static final int[] ART = {R.drawable.aqi_0, R.drawable.aqi_1, R.drawable.aqi_2, R.drawable.aqi_3, R.drawable.aqi_4, R.drawable.aqi_5};
    /**
     * Upper bounds of levels 0..4 for AQI; anything above 300 is level 5.
     */
    private static final int[] AQI = {50, 100, 150, 200, 300};
    private static final int[] DAY = {R.drawable.w_sun_d, R.drawable.w_cloud_d, R.drawable.w_overcast, R.drawable.w_rain, R.drawable.w_snow, R.drawable.w_fog};
    private static final int[] NIGHT = {R.drawable.w_sun_n, R.drawable.w_cloud_n, R.drawable.w_overcast, R.drawable.w_rain, R.drawable.w_snow, R.drawable.w_fog};
    private static final int[] TEMPERATURE = {R.color.t_sun, R.color.t_cloud, R.color.t_cloud, R.color.t_rain, R.color.t_snow, R.color.t_fog};

    /**
     * Counts the breakpoints strictly below the value, so a value equal to a breakpoint stays in
     * the lower level: AQI 100 is level 1, 101 is level 2, 301 is level 5. Breakpoints must be
     * ascending.
     */
    private static int level(double value, int[] breakpoints) {
        int i = 0;
        while (i < breakpoints.length && value > breakpoints[i]) i++;
        return i;
    }

    // Scraped pages and the JSON may hold "-" or "" instead of a number: that counts as level 0.
    private static int aqiLevel(String aqi) {
        try {
            // Catching RuntimeException covers a null aqi as well as NumberFormatException.
            return level(Double.parseDouble(aqi.trim()), AQI);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Drawable art(double value, int[] breakpoints) {
        // Shares the six ART drawables with AQI but uses each pollutant's own breakpoints.
        return Utils.getApp().getDrawable(ART[level(value, breakpoints)]);
    }

    // 0 clear, 1 cloudy, 2 overcast, 3 rain, 4 snow, 5 fog/haze/dust
    private static int kind(String img) {
        int code;
        try {
            code = Integer.parseInt(img.trim());
        } catch (RuntimeException e) {
            return 0;
        }
        // Negative codes count as 0, 0..2 map to themselves, 3..12 to 3, 13..17 to 4, and 18 and
        // above to 5; "7" gives 3.
        return code < 3 ? Math.max(code, 0) : code < 13 ? 3 : code < 18 ? 4 : 5;
    }

    public static String getStringAqi(String aqi) {
        return LEVEL[aqiLevel(aqi)];
    }

    public static int getAqiColor(String aqi) {
        return COLOR[aqiLevel(aqi)];
    }

    public static int getAqiDrawable(String aqi) {
        return ART[aqiLevel(aqi)];
    }

    public static int getDrawableAqi(String aqi) {
        return getAqiDrawable(aqi);
    }

    public static void setHint(TextView tv1, TextView tv2, TextView tv3, TextView tv4, String aqi) {
        String[] hints = Utils.getApp().getResources().getStringArray(R.array.aqi_hint);
        // The hint array is grouped four per level, so it needs 24 entries; AQI 120 is level 2 and
        // reads entries 8 to 11.
        int i = aqiLevel(aqi) * 4;
        tv1.setText(hints[i]);
        tv2.setText(hints[i + 1]);
        tv3.setText(hints[i + 2]);
        tv4.setText(hints[i + 3]);
    }

    public static Drawable getPM10(int value) {
        // A reading of 160 lies above 150 and not above 250, giving level 2.
        return art(value, new int[]{50, 150, 250, 350, 420});
    }

    public static Drawable getNO2(int value) {
        return art(value, new int[]{40, 80, 180, 280, 565});
    }

    public static Drawable getSO2(int value) {
        return art(value, new int[]{50, 150, 475, 800, 1600});
    }

    public static Drawable getO3(int value) {
        return art(value, new int[]{160, 200, 300, 400, 800});
    }

    public static Drawable getCO(double value) {
        // Compared as a double, so 40.5 is above 36 and gives level 5.
        return art(value, new int[]{2, 4, 14, 24, 36});
    }

    public static boolean getSelect(String sunrise, String sunset) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            // Formatting now as HH:mm and parsing it back puts all three values on the same base
            // day, so only the time of day is compared.
            Date now = format.parse(format.format(new Date()));
            // Day runs from sunrise inclusive to sunset exclusive; a null or unparsable time
            // counts as day through the catch.
            return !now.before(format.parse(sunrise)) && now.before(format.parse(sunset));
        } catch (ParseException | RuntimeException e) {
            return true;
        }
    }

    public static int getTemperatureColor(String img, boolean day) {
        // At night the weather code is ignored and a single colour is used.
        return day ? TEMPERATURE[kind(img)] : R.color.t_night;
    }

    public static int getHomeBigImg(String img, boolean day) {
        return (day ? DAY : NIGHT)[kind(img)];
    }

    public static int getWeatherImg(String img, boolean day, boolean small) {
        // Returns the same id as getHomeBigImg for either value of small.
        return getHomeBigImg(img, day);
    }

    public static int getYuJing(String alarmTp2) {
        // String.valueOf turns null into "null", which matches no colour and yields alert_none.
        String color = String.valueOf(alarmTp2);
        // Checked in the order blue, yellow, orange, red, so text containing two colour characters
        // gets the first one in this order.
        if (color.contains("蓝")) return R.drawable.alert_blue;
        if (color.contains("黄")) return R.drawable.alert_yellow;
        if (color.contains("橙")) return R.drawable.alert_orange;
        if (color.contains("红")) return R.drawable.alert_red;
        return R.drawable.alert_none;
    }
}
