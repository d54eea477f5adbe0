/*
 * Date helpers for limiting something to once per calendar day and for reading the current hour.
 */
package com.belnorex.PixelWeather.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm");

    public static String getMonthAndDayToString(long time) {
        return new SimpleDateFormat("MM-dd").format(new Date(time));
    }

    /**
     * True unless "showForestInsert" already holds today's MM-dd. The year is not part of the
     * value, so the same date a year later also counts as shown.
     */
    public static boolean isShowForestInsert() {
        return !getMonthAndDayToString(System.currentTimeMillis()).equals(PreferenceUtil.getString("showForestInsert", ""));
    }

    public static boolean isShowAirQualityInsert() {
        return !getMonthAndDayToString(System.currentTimeMillis()).equals(PreferenceUtil.getString("showAirInsert", ""));
    }

    /**
     * Hour 0..23 in the device's default time zone.
     */
    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}
