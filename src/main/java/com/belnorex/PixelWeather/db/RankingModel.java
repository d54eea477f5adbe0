/*
 * Immutable ranking entry holding time, location, province and AQI as strings, Serializable so
 * RankingListActivity can receive a list of them and turn it into numbered rows.
 */
package com.belnorex.PixelWeather.db;

import java.io.Serializable;

public class RankingModel implements Serializable {
    private final String time, location, province, aqi;

    public RankingModel(String time, String location, String province, String aqi) {
        this.time = time;
        this.location = location;
        this.province = province;
        this.aqi = aqi;
    }

    public String getTime() { return time; }
    public String getLocation() { return location; }
    public String getProvince() { return province; }
    public String getAqi() { return aqi; }
}
