/*
 * Hosts the pager of saved-city weather pages. initView loads the cities from DBHelper, gives each
 * one a page fragment keyed by its position, and keeps the title and background in step with the
 * selected page. initRefresh downloads fresh JSON for every city on a background thread and then
 * posts MessageEvent(1), after which updateState reloads the list and asks each page to fetch
 * again. A banner ad container stays hidden unless the ad library reports that the ad is shown.
 */
package com.belnorex.PixelWeather.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.BannerAdCallback;
import com.google.gson.Gson;
import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.activity.MainActivity;
import com.belnorex.PixelWeather.base.BaseFragment;
import com.belnorex.PixelWeather.db.CityManageSQL;
import com.belnorex.PixelWeather.db.DBHelper;
import com.belnorex.PixelWeather.db.WeatherModel;
import com.belnorex.PixelWeather.utils.MessageEvent;
import com.belnorex.PixelWeather.utils.NoSlideViewPager;
import com.belnorex.PixelWeather.utils.UserUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {
    public TextView title;
    public NoSlideViewPager vpPager;
    /**
     * Read by the pager adapter and by title updates; list positions here are the page positions.
     */
    public List<CityManageSQL> mData;
    public boolean isRefresh = true;
    private FrameLayout adContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        title = rootView.findViewById(R.id.title);
        vpPager = rootView.findViewById(R.id.vp_pager);
        adContainer = rootView.findViewById(R.id.fl_home_ad);
        mData = DBHelper.findAllCityManageSQL();
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps setUserVisibleHint calls coming to the pages, and
        // those calls are what trigger LazyLoadFragment.fetchData.
        vpPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putInt(WeatherDetailsFragment.key, position);
                Fragment page = new WeatherDetailsFragment();
                page.setArguments(args);
                return page;
            }

            @Override
            public int getCount() {
                return mData.size();
            }
        });
        // An empty city list leaves the title unset, because get(0) would throw.
        if (!mData.isEmpty())
            title.setText(mData.get(0).getName());
        vpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText(mData.get(position).getName());
                ((MainActivity) requireActivity()).setmType(position);
                // Only the pages the child manager currently holds are searched; the one whose
                // argument matches the new position supplies its isSelect flag for the background.
                for (Fragment page : getChildFragmentManager().getFragments())
                    if (page.requireArguments().getInt(WeatherDetailsFragment.key) == position)
                        initBg(((WeatherDetailsFragment) page).isSelect(), position);
            }
        });
        adContainer.setVisibility(View.GONE);
        // The banner is requested only when ad display is on and review mode is off.
        if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) {
            BFYAdMethod.showBannerAd(requireActivity(), true, UserUtils.getBannerAdServer(),
                    BFYConfig.getOtherParamsForKey("adJson", ""), adContainer, new BannerAdCallback() {
                @Override
                public void onShow() {
                    // Visibility changes are posted to the container so they run on its UI thread,
                    // whatever thread the callback arrives on.
                    adContainer.post(() -> adContainer.setVisibility(View.VISIBLE));
                }

                @Override
                public void onHide() {
                    adContainer.post(() -> adContainer.setVisibility(View.GONE));
                }
            });
        }
    }

    @Override
    protected void initData() {
    }

    // Posts MessageEvent(1) even after failures, to stop the spinners.
    public void initRefresh() {
        String url = getString(R.string.weather_url);
        new Thread(() -> {
            for (CityManageSQL city : DBHelper.findAllCityManageSQL()) {
                // Each city is fetched and saved on its own; a failure for one city is logged
                // under its code and the loop moves on to the next.
                try (InputStream in = new URL(String.format(url, city.getCode())).openStream()) {
                    // The whole body is read before trimming, and the brace trimming turns
                    // "cb({...});" into "{...}". A body with no brace makes indexOf return -1, so
                    // substring throws and the catch below logs it.
                    String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    // The service may wrap the JSON in a callback.
                    String json = text.substring(text.indexOf('{'), text.lastIndexOf('}') + 1);
                    // The AQI is parsed before anything is saved, so a response without pm25
                    // throws and that city keeps its previous row.
                    city.setAqi(String.valueOf(new Gson().fromJson(json, WeatherModel.class).getPm25().getAqi()));
                    city.setJson(json);
                    DBHelper.save(city);
                } catch (Exception e) {
                    Log.e("HomeFragment", city.getCode(), e);
                }
            }
            EventBus.getDefault().post(new MessageEvent(1));
        }).start();
    }

    public void updateState(MessageEvent event, int message) {
        // Any other message is ignored, and so is an event that arrives after the fragment is no
        // longer attached.
        if (message != 1 || !isAdded())
            return;
        mData = DBHelper.findAllCityManageSQL();
        // Every child fragment is cast to WeatherDetailsFragment, so the child manager must hold
        // only pages.
        for (Fragment page : getChildFragmentManager().getFragments())
            ((WeatherDetailsFragment) page).fetchData();
    }

    public void initBg(boolean isNow, int type) {
        // Only the current page recolors the root: isNow picks the day color, otherwise the night
        // color.
        if (vpPager != null && type == vpPager.getCurrentItem())
            rootView.setBackgroundColor(getResources().getColor(isNow ? R.color.day : R.color.night));
    }

    public void setAddAdDismiss() {
        // The container is null until initView has run.
        if (adContainer != null)
            adContainer.setVisibility(View.GONE);
    }
}
