/*
 * Binds an AirQualityFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in a field of the target, then attaches debounced click listeners to three
 * views that forward to the target's onViewClicked. unbind undoes all of this, and it must be
 * called only once per binding.
 */
package com.belnorex.PixelWeather.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.textutils.MyTextViewMedium;
import com.belnorex.PixelWeather.utils.CircleProgress;
import com.belnorex.PixelWeather.utils.CustomTab1;

public class AirQualityFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private AirQualityFragment target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View editView;
    private View llRainkingView;
    private View titleView;

    public AirQualityFragment_ViewBinding(AirQualityFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn, then stored in that view's own field.
        View view;
        // findRequiredViewAsType fails at once when the id is missing from source or the view has
        // another type, and the quoted description names the field in that error. A layout change
        // therefore shows up at bind time rather than later as a null field.
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
        target.tv_bar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tv_bar'", TextView.class);
        target.tvMiaosu = Utils.findRequiredViewAsType(source, R.id.tv_miaosu, "field 'tvMiaosu'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", CircleProgress.class);
        target.tvZhishu = Utils.findRequiredViewAsType(source, R.id.tv_zhishu, "field 'tvZhishu'", MyTextViewMedium.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
        target.tvPm25 = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tvPm25'", MyTextViewMedium.class);
        target.tvPm101 = Utils.findRequiredViewAsType(source, R.id.tv_pm101, "field 'tvPm101'", TextView.class);
        target.tvPm10 = Utils.findRequiredViewAsType(source, R.id.tv_pm10, "field 'tvPm10'", MyTextViewMedium.class);
        target.tvNo21 = Utils.findRequiredViewAsType(source, R.id.tv_no21, "field 'tvNo21'", TextView.class);
        target.tvNo2 = Utils.findRequiredViewAsType(source, R.id.tv_no2, "field 'tvNo2'", MyTextViewMedium.class);
        target.tvSo21 = Utils.findRequiredViewAsType(source, R.id.tv_so21, "field 'tvSo21'", TextView.class);
        target.tvSo2 = Utils.findRequiredViewAsType(source, R.id.tv_so2, "field 'tvSo2'", MyTextViewMedium.class);
        target.tvO31 = Utils.findRequiredViewAsType(source, R.id.tv_o31, "field 'tvO31'", TextView.class);
        target.tvO3 = Utils.findRequiredViewAsType(source, R.id.tv_o3, "field 'tvO3'", MyTextViewMedium.class);
        target.tvCo1 = Utils.findRequiredViewAsType(source, R.id.tv_co1, "field 'tvCo1'", TextView.class);
        target.tvCo = Utils.findRequiredViewAsType(source, R.id.tv_co, "field 'tvCo'", MyTextViewMedium.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
        target.winrate = Utils.findRequiredViewAsType(source, R.id.winrate, "field 'winrate'", TextView.class);
        target.city_num = Utils.findRequiredViewAsType(source, R.id.city_num, "field 'city_num'", TextView.class);
        // The five tab fields all share the CustomTab1 type and use ids tab_0 to tab_4.
        target.tab0 = Utils.findRequiredViewAsType(source, R.id.tab_0, "field 'tab0'", CustomTab1.class);
        target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", CustomTab1.class);
        target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab2'", CustomTab1.class);
        target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab_3, "field 'tab3'", CustomTab1.class);
        target.tab4 = Utils.findRequiredViewAsType(source, R.id.tab_4, "field 'tab4'", CustomTab1.class);
        target.tvPm251 = Utils.findRequiredViewAsType(source, R.id.tv_pm251, "field 'tvPm251'", TextView.class);
        target.enter = Utils.findRequiredViewAsType(source, R.id.enter, "field 'enter'", TextView.class);
        // Here the field name differs from its id, tv_allsize, as cityname does from tv_cityname;
        // only the id has to exist in the layout.
        target.allsize = Utils.findRequiredViewAsType(source, R.id.tv_allsize, "field 'allsize'", TextView.class);
        target.native_container = Utils.findRequiredViewAsType(source, R.id.native_container, "field 'native_container'", FrameLayout.class);
        target.iv_close_five = Utils.findRequiredViewAsType(source, R.id.iv_close_five, "field 'iv_close_five'", ImageView.class);
        target.iv_close_six = Utils.findRequiredViewAsType(source, R.id.iv_close_six, "field 'iv_close_six'", ImageView.class);
        target.tv_jibai = Utils.findRequiredViewAsType(source, R.id.tv_jibai, "field 'tv_jibai'", TextView.class);
        target.cityname = Utils.findRequiredViewAsType(source, R.id.tv_cityname, "field 'cityname'", TextView.class);
        // The edit view is looked up again as a click source, so it is both a field and a listener
        // target; this description names onViewClicked for the error case.
        view = Utils.findRequiredView(source, R.id.edit, "method 'onViewClicked'");
        editView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on, so onViewClicked can tell edit, ll_rainking and
                // title apart by it.
                target.onViewClicked(clicked);
            }
        });
        // ll_rainking has no field of its own and is bound only for clicks.
        view = Utils.findRequiredView(source, R.id.ll_rainking, "method 'onViewClicked'");
        llRainkingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // title, like edit, is also bound as a field above.
        view = Utils.findRequiredView(source, R.id.title, "method 'onViewClicked'");
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AirQualityFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first call already
        // released the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before anything else makes any later unbind fail at the check above.
        this.target = null;

        // Every field set in the constructor is nulled, so the fragment keeps no view after its
        // view is destroyed. A field added to the constructor needs a matching line here.
        target.flTitle = null;
        target.back = null;
        target.title = null;
        target.edit = null;
        target.tv_bar = null;
        target.tvMiaosu = null;
        target.progressBar = null;
        target.tvZhishu = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tvFabu = null;
        target.tvPm25 = null;
        target.tvPm101 = null;
        target.tvPm10 = null;
        target.tvNo21 = null;
        target.tvNo2 = null;
        target.tvSo21 = null;
        target.tvSo2 = null;
        target.tvO31 = null;
        target.tvO3 = null;
        target.tvCo1 = null;
        target.tvCo = null;
        target.bannerContainer = null;
        target.winrate = null;
        target.city_num = null;
        target.tab0 = null;
        target.tab1 = null;
        target.tab2 = null;
        target.tab3 = null;
        target.tab4 = null;
        target.tvPm251 = null;
        target.enter = null;
        target.allsize = null;
        target.native_container = null;
        target.iv_close_five = null;
        target.iv_close_six = null;
        target.tv_jibai = null;
        target.cityname = null;

        // Removing the listeners drops the anonymous listener instances, which capture the target.
        editView.setOnClickListener(null);
        editView = null;
        llRainkingView.setOnClickListener(null);
        llRainkingView = null;
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
