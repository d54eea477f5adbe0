/*
 * Immutable monitoring-station record holding name, AQI and time as strings, Serializable so that
 * lists of stations can travel in intents.
 */
package com.belnorex.PixelWeather.db;

import java.io.Serializable;

public class CheckPoint implements Serializable {
    private final String name, aqi, time;

    public CheckPoint(String name, String aqi, String time) {
        this.name = name;
        this.aqi = aqi;
        this.time = time;
    }

    public String getName() { return name; }
    public String getAqi() { return aqi; }
    public String getTime() { return time; }
}
