/*
 * Shows one forecast day of a WeatherModel as text. startThis packs the model, the day offset, a
 * theme flag and a title into extras. initView picks the forecast entry and builds a five-line
 * summary from it.
 */
package com.belnorex.PixelWeather.activity;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.base.BaseActivity1;
import com.belnorex.PixelWeather.db.WeatherModel;

import java.util.List;

public class WeatherDetilsActivity extends BaseActivity1 {
    public static void startThis(FragmentActivity context, WeatherModel model, int day, boolean select, String title) {
        context.startActivity(new Intent(context, WeatherDetilsActivity.class).putExtra("mData", model)
                .putExtra("day", day).putExtra("select", select).putExtra("title", title));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather_detils;
    }

    @Override
    public String getThisTitle() {
        return "天气详情";
    }

    @Override
    public boolean isStatusBarColor() {
        return false;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        WeatherModel model = (WeatherModel) intent.getSerializableExtra("mData");
        if (model == null)
            return;
        boolean select = intent.getBooleanExtra("select", false);
        // The day argument is shifted by one: day 0 reads weather entry 1 and day 2 reads entry 3,
        // so entry 0 is never shown here.
        WeatherModel.WeatherBeanX weather = model.getWeather().get(intent.getIntExtra("day", 0) + 1);
        List<String> day = weather.getInfo().getDay(), night = weather.getInfo().getNight();
        TextView details = findViewById(R.id.tv_details);
        // select switches the view to a dark gray background with white text; otherwise it is
        // white with black text.
        details.setBackgroundColor(select ? Color.DKGRAY : Color.WHITE);
        details.setTextColor(select ? Color.WHITE : Color.BLACK);
        // Both the day and night lists are read at positions 1 to 5, so each needs at least six
        // entries. Positions 3 and 4 are joined with no space between them.
        details.setText(intent.getStringExtra("title") + "\n" + weather.getDate()
                + "\n白天 " + day.get(1) + " " + day.get(2) + "° " + day.get(3) + day.get(4)
                + "\n夜间 " + night.get(1) + " " + night.get(2) + "° " + night.get(3) + night.get(4)
                + "\n日出 " + day.get(5) + " 日落 " + night.get(5));
    }
}
