/*
 * Shows a swipeable pager with one page per city row from DBHelper. Each page is a plain text
 * list: the city name, then one line per forecast day parsed from that city's stored JSON. The
 * city list is read once when initViewpager runs, so rows added later appear only when it is
 * called again and a new adapter replaces the old one. The starting page is the index returned by
 * MainActivity.getType().
 */
package com.belnorex.PixelWeather.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.activity.MainActivity;
import com.belnorex.PixelWeather.base.BaseFragment;
import com.belnorex.PixelWeather.db.CityManageSQL;
import com.belnorex.PixelWeather.db.DBHelper;
import com.belnorex.PixelWeather.db.WeatherModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 预报: one page per saved city listing its days.
 */
public class WeatherForestFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forest;
    }

    @Override
    protected void initView() {
        initViewpager();
    }

    public void initViewpager() {
        // Captured by the adapter below; getCount and instantiateItem always use this snapshot.
        List<CityManageSQL> cities = DBHelper.findAllCityManageSQL();
        ViewPager pager = rootView.findViewById(R.id.vp_forest);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return cities.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so an identity comparison is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are built on demand and removed in destroyItem, so a page's rows are
                // reparsed from JSON each time it comes back into range.
                ListView listView = new ListView(container.getContext());
                listView.setAdapter(new ArrayAdapter<>(container.getContext(), android.R.layout.simple_list_item_1, getDays(cities.get(position))));
                container.addView(listView);
                return listView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Requires the host activity to be MainActivity; the cast fails otherwise.
        pager.setCurrentItem(((MainActivity) requireActivity()).getType());
    }

    private List<String> getDays(CityManageSQL city) {
        List<String> days = new ArrayList<>();
        // The first row is always the city name, so a city with no usable JSON still gets a
        // one-row page.
        days.add(city.getName());
        // Gson returns null for null or empty JSON, and that case returns the name-only list.
        WeatherModel model = new Gson().fromJson(city.getJson(), WeatherModel.class);
        if (model == null) return days;
        for (WeatherModel.WeatherBeanX day : model.getWeather()) {
            List<String> d = day.getInfo().getDay();
            List<String> n = day.getInfo().getNight();
            // Uses indexes 1 and 2 of each day and night list, so each list needs at least three
            // entries. With day [_, "A", "30"] and night [_, "B", "18"] the row reads "date  A / B
            // 18°/30°": night temperature first, then day.
            days.add(day.getDate() + "  " + d.get(1) + " / " + n.get(1) + "  " + n.get(2) + "°/" + d.get(2) + "°");
        }
        return days;
    }

    @Override
    protected void initData() {

    }
}
