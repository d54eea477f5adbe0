/*
 * Shows an air-quality ranking as a plain list, highlighting and scrolling to one row when the
 * caller passes its position.
 */
package com.belnorex.PixelWeather.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.base.BaseActivity1;
import com.belnorex.PixelWeather.db.RankingModel;

import java.util.ArrayList;

public class RankingListActivity extends BaseActivity1 {
    /**
     * Rows carry a 1-based rank before location, province and AQI, while index stays 0-based, so
     * index 0 highlights the row starting "1  ". Unlike the station picker, this screen returns
     * nothing.
     */
    public static void startThis(FragmentActivity activity, ArrayList<RankingModel> data, int index) {
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            RankingModel model = data.get(i);
            rows.add((i + 1) + "  " + model.getLocation() + "  " + model.getProvince() + "  " + model.getAqi());
        }
        activity.startActivity(new Intent(activity, RankingListActivity.class)
                .putStringArrayListExtra("rows", rows).putExtra("index", index));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        ListView list = findViewById(R.id.lv);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, getIntent().getStringArrayListExtra("rows")));
        // -1: the city is not in the ranking.
        int index = getIntent().getIntExtra("index", -1);
        if (index != -1) {
            list.setItemChecked(index, true);
            // setItemChecked gives the activated row layout its highlight, and setSelection
            // scrolls the list so that row is visible.
            list.setSelection(index);
        }
    }

    @Override
    public String getThisTitle() {
        return "空气质量排行";
    }

    @Override
    public boolean isStatusBarColor() {
        return false;
    }
}
