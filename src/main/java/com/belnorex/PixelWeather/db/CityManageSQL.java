/*
 * Mutable city row holding the name, code, raw weather JSON and AQI text. DBHelper fills it, and
 * it is Serializable so screens can pass it to each other as an extra.
 */
package com.belnorex.PixelWeather.db;

import java.io.Serializable;

public class CityManageSQL implements Serializable {
    private String name, code, json, aqi;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getJson() { return json; }
    public void setJson(String json) { this.json = json; }
    public String getAqi() { return aqi; }
    public void setAqi(String aqi) { this.aqi = aqi; }
}
