/*
 * Shows monitoring stations as a single-choice list and reports the tapped row back to the caller
 * through the activity result.
 */
package com.belnorex.PixelWeather.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.base.BaseActivity1;
import com.belnorex.PixelWeather.db.CheckPoint;

import java.util.ArrayList;

/**
 * Station picker: a tap returns the station's position as "DATA_INDEX".
 */
public class ObservationActivity extends BaseActivity1 {
    /**
     * Rows are built in checkPoints order, each as the name, two spaces and the AQI, so a returned
     * position indexes the caller's checkPoints list directly. Request code 1024 identifies the
     * reply.
     */
    public static void startThis(FragmentActivity activity, ArrayList<CheckPoint> checkPoints, int index) {
        ArrayList<String> rows = new ArrayList<>();
        for (CheckPoint checkPoint : checkPoints) {
            rows.add(checkPoint.getName() + "  " + checkPoint.getAqi());
        }
        activity.startActivityForResult(new Intent(activity, ObservationActivity.class)
                .putStringArrayListExtra("rows", rows).putExtra("index", index), 1024);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        ListView list = findViewById(R.id.lv);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, getIntent().getStringArrayListExtra("rows")));
        // A missing "index" extra pre-checks the first row.
        list.setItemChecked(getIntent().getIntExtra("index", 0), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Leaving with Back sets no result, so the caller receives RESULT_CANCELED and no
            // DATA_INDEX.
            setResult(RESULT_OK, new Intent().putExtra("DATA_INDEX", position));
            finish();
        });
    }

    @Override
    public String getThisTitle() {
        return "监测点";
    }

    @Override
    public boolean isStatusBarColor() {
        return false;
    }
}
