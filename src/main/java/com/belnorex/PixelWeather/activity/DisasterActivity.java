/*
 * Lists the alerts of the WeatherModel passed as the "mData" extra, adding a heading view and a
 * body view for each alert in list order.
 */
package com.belnorex.PixelWeather.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.base.BaseActivity1;
import com.belnorex.PixelWeather.db.WeatherModel;

public class DisasterActivity extends BaseActivity1 {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_disaster;
    }

    @Override
    public String getThisTitle() {
        return "预警";
    }

    @Override
    public boolean isStatusBarColor() {
        return false;
    }

    @Override
    protected void initView() {
        LinearLayout list = findViewById(R.id.ll_alerts);
        // The extra must be present and its alert list non-null; an empty list leaves the layout
        // with no rows.
        for (WeatherModel.AlertBen alert : ((WeatherModel) getIntent().getSerializableExtra("mData")).getAlert()) {
            TextView title = new TextView(this);
            // The heading joins both alarm type strings directly, with no separator between them.
            title.setText(alert.getAlarmTp1() + alert.getAlarmTp2() + "预警");
            list.addView(title);
            TextView content = new TextView(this);
            content.setText(alert.getContent());
            list.addView(content);
        }
    }
}
