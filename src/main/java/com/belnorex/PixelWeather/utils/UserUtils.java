/*
 * Tracks the time since the first recorded run and returns the ad server id.
 */
package com.belnorex.PixelWeather.utils;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;

public class UserUtils {
    /**
     * 259,200,000 ms.
     */
    private static final long THREE_DAYS = 3 * 24 * 60 * 60 * 1000L;
    private static final UserUtils instance = new UserUtils();

    public static UserUtils getInstance() {
        return instance;
    }

    public boolean isThreeDay() {
        // The first call with no stored time records now and so returns false; from three full
        // days after that moment it returns true.
        String first = PreferenceUtil.getString("firstRunTime", "");
        if (first.isEmpty()) {
            first = String.valueOf(System.currentTimeMillis());
            PreferenceUtil.put("firstRunTime", first);
        }
        return System.currentTimeMillis() - Long.parseLong(first) >= THREE_DAYS;
    }

    /**
     * Both ad-server methods return BFYConfig.getAdServer().
     */
    public static String getAdServer() {
        return BFYConfig.getAdServer();
    }

    public static String getBannerAdServer() {
        return BFYConfig.getAdServer();
    }
}
