/*
 * Shows one saved city's air quality. It parses the weather JSON stored with the city and writes
 * the AQI, its rating and six pollutant values into one text view. WeatherUtils then fills four
 * hint views from the same AQI.
 */
package com.belnorex.PixelWeather.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.base.BaseActivity1;
import com.belnorex.PixelWeather.db.CityManageSQL;
import com.belnorex.PixelWeather.db.WeatherModel;
import com.belnorex.PixelWeather.utils.WeatherUtils;

public class AirQualityActivity extends BaseActivity1 {
    /**
     * The city travels as a Serializable extra under "city", and initView reads it back from
     * there.
     */
    public static void startThis(FragmentActivity context, CityManageSQL city) {
        context.startActivity(new Intent(context, AirQualityActivity.class).putExtra("city", city));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_quality;
    }

    @Override
    public String getThisTitle() {
        return "空气质量";
    }

    @Override
    public boolean isStatusBarColor() {
        return false;
    }

    @Override
    protected void initView() {
        CityManageSQL city = (CityManageSQL) getIntent().getSerializableExtra("city");
        WeatherModel model = new Gson().fromJson(city.getJson(), WeatherModel.class);
        // Gson returns null for a null or empty JSON string, so a city that was never refreshed
        // stops here and the views stay unfilled.
        if (model == null)
            return;
        // The AQI comes from the weather list entry at position 1, not from the pm25 block, so
        // that list needs at least two entries.
        String aqi = model.getWeather().get(1).getAqi();
        WeatherModel.Pm25Bean p = model.getPm25();
        ((TextView) findViewById(R.id.tv_aqi)).setText(city.getName() + " AQI " + aqi + " " + WeatherUtils.getStringAqi(aqi)
                + "\nPM2.5 " + p.getPm25() + "\nPM10 " + p.getPm10() + "\nNO2 " + p.getNo2()
                + "\nSO2 " + p.getSo2() + "\nO3 " + p.getO3() + "\nCO " + p.getCo());
        WeatherUtils.setHint(findViewById(R.id.tv_1), findViewById(R.id.tv_2), findViewById(R.id.tv_3), findViewById(R.id.tv_4), aqi);
    }
}
