/*
 * Reads and writes one private preferences file named "pixel_weather" through the application from
 * Utils.getApp(), so callers need no Context.
 */
package com.belnorex.PixelWeather.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class PreferenceUtil {
    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("pixel_weather", Context.MODE_PRIVATE);
    }

    /**
     * Booleans are stored as booleans and everything else as text via String.valueOf, so null
     * becomes "null" and numbers come back as strings. apply writes in the background.
     */
    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            sp().edit().putBoolean(key, (Boolean) value).apply();
        } else {
            sp().edit().putString(key, String.valueOf(value)).apply();
        }
    }

    /**
     * Reading with getBoolean a key that was stored as a string throws ClassCastException.
     */
    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }
}
