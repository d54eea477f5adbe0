/*
 * Object tree that Gson fills from the weather JSON. Field names must match the JSON keys, and
 * every class is Serializable so a whole model can be passed as an intent extra.
 */
package com.belnorex.PixelWeather.db;

import java.io.Serializable;
import java.util.List;

public class WeatherModel implements Serializable {
    /**
     * Fields missing from the JSON stay at their defaults: null for objects and lists, 0 for
     * numbers.
     */
    private RealtimeBean realtime;
    /**
     * Screens index this list directly: entry 1 supplies the AQI on the air screen, and forecast
     * day n reads entry n + 1.
     */
    private List<WeatherBeanX> weather;
    private Pm25Bean pm25;
    private List<AlertBen> alert;

    public RealtimeBean getRealtime() { return realtime; }
    public List<WeatherBeanX> getWeather() { return weather; }
    public Pm25Bean getPm25() { return pm25; }
    public List<AlertBen> getAlert() { return alert; }

    public static class RealtimeBean implements Serializable {
        private String feelslike_c;
        private WeatherBean weather;
        private WindBean wind;

        public String getFeelslike_c() { return feelslike_c; }
        public WeatherBean getWeather() { return weather; }
        public WindBean getWind() { return wind; }
    }

    public static class WeatherBean implements Serializable {
        private String temperature, img, info, humidity;

        public String getTemperature() { return temperature; }
        public String getImg() { return img; }
        public String getInfo() { return info; }
        public String getHumidity() { return humidity; }
    }

    public static class WindBean implements Serializable {
        private String direct, power;

        public String getDirect() { return direct; }
        public String getPower() { return power; }
    }

    public static class WeatherBeanX implements Serializable {
        private String date, aqi;
        private InfoBeanX info;

        public String getDate() { return date; }
        public String getAqi() { return aqi; }
        public InfoBeanX getInfo() { return info; }

        public static class InfoBeanX implements Serializable {
            /**
             * Each list is read by position; the detail screen uses indices 1 to 5 and shows 3 and
             * 4 joined.
             */
            private List<String> day, night;

            public List<String> getDay() { return day; }
            public List<String> getNight() { return night; }
        }
    }

    public static class Pm25Bean implements Serializable {
        /**
         * The pollutant values are integers and CO alone is a double, so CO prints with a decimal
         * part, for example "1.0", even when the value is whole.
         */
        private int pm25, pm10, no2, so2, o3, aqi;
        private double co;
        private long upDateTime;

        public int getPm25() { return pm25; }
        public int getPm10() { return pm10; }
        public int getNo2() { return no2; }
        public int getSo2() { return so2; }
        public int getO3() { return o3; }
        public double getCo() { return co; }
        public int getAqi() { return aqi; }
        public long getUpDateTime() { return upDateTime; }
    }

    public static class AlertBen implements Serializable {
        /**
         * The alert screen prints alarmTp1 and alarmTp2 joined as a heading, with content below
         * it.
         */
        private String alarmTp1, alarmTp2, content;

        public String getAlarmTp1() { return alarmTp1; }
        public String getAlarmTp2() { return alarmTp2; }
        public String getContent() { return content; }
    }
}
