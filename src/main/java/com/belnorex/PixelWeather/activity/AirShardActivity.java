/*
 * Formats an AQI reading and pollutant values for display and sharing. startThis reduces its
 * inputs to four string extras. initView puts each one into its own text view and joins them into
 * the text for a plain-text send chooser.
 */
package com.belnorex.PixelWeather.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.base.BaseActivity1;
import com.belnorex.PixelWeather.db.CheckPoint;
import com.belnorex.PixelWeather.db.WeatherModel;
import com.belnorex.PixelWeather.utils.WeatherUtils;

/**
 * Shows a city's or station's air values and shares them as text.
 */
public class AirShardActivity extends BaseActivity1 {
    /**
     * With a checkpoint, its own time and AQI are used. With null, the time is empty and the AQI
     * is pm25's integer as text. The pollutant values always come from pm25.
     */
    public static void startThis(FragmentActivity activity, WeatherModel.Pm25Bean pm25, String title, CheckPoint checkPoint) {
        activity.startActivity(new Intent(activity, AirShardActivity.class)
                .putExtra("title", title)
                .putExtra("time", checkPoint == null ? "" : checkPoint.getTime())
                .putExtra("aqi", checkPoint == null ? String.valueOf(pm25.getAqi()) : checkPoint.getAqi())
                .putExtra("values", "PM2.5 " + pm25.getPm25() + "\nPM10 " + pm25.getPm10() + "\nNO2 " + pm25.getNo2()
                        + "\nSO2 " + pm25.getSo2() + "\nO3 " + pm25.getO3() + "\nCO " + pm25.getCo()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_shard;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String aqi = intent.getStringExtra("aqi");
        // The lines array lines up index by index with ids, so reordering one requires reordering
        // the other.
        String[] lines = {intent.getStringExtra("title"), intent.getStringExtra("time"),
                "AQI " + aqi + " " + WeatherUtils.getStringAqi(aqi), intent.getStringExtra("values")};
        int[] ids = {R.id.tv_title, R.id.tv_time, R.id.tv_aqi, R.id.tv_values};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) findViewById(ids[i])).setText(lines[i]);
        }
        // Empty entries still produce a line. A null checkpoint with title "A" and AQI 50 gives
        // "A", an empty time, "AQI 50" plus its rating, then the values, so the shared text has a
        // blank second line.
        String text = TextUtils.join("\n", lines);
        findViewById(R.id.btn_share).setOnClickListener(view -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), "分享")));
    }

    @Override
    public String getThisTitle() {
        return "分享";
    }

    @Override
    public boolean isStatusBarColor() {
        return false;
    }
}
