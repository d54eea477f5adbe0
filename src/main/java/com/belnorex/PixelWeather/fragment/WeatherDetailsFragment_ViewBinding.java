/*
 * Connects WeatherDetailsFragment's view fields to the views of its inflated layout and later
 * disconnects them. The constructor looks each field up by id under the given root and writes it
 * straight into the fragment, and unbind nulls the same fields. The two lists must stay in step,
 * so a new field needs a line in both. The binding keeps the fragment in target between the two
 * calls, and an instance can be unbound only once.
 */
package com.belnorex.PixelWeather.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.utils.CustomLineChart;
import com.belnorex.PixelWeather.utils.MyHeaderView;
import com.belnorex.PixelWeather.utils.MyScrollView;

public class WeatherDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment while bound; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private WeatherDetailsFragment target;

    /**
     * source is the root the ids are searched under. Every lookup is required, so the layout must
     * contain all listed ids with views of the listed types, or construction fails with an
     * exception whose text names the field from the quoted description.
     */
    public WeatherDetailsFragment_ViewBinding(WeatherDetailsFragment target, View source) {
        this.target = target;

        // Each view is checked against the declared class, so changing a layout view to a type not
        // assignable to the listed one breaks binding here rather than at first use.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyHeaderView.class);
        // Typed only as View, so any view with id fl_thisDay is accepted.
        target.thisDay = Utils.findRequiredViewAsType(source, R.id.fl_thisDay, "field 'thisDay'", View.class);
        target.tvThisDay = Utils.findRequiredViewAsType(source, R.id.tv_thisDay, "field 'tvThisDay'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.riluo = Utils.findRequiredViewAsType(source, R.id.riluo, "field 'riluo'", TextView.class);
        target.richu = Utils.findRequiredViewAsType(source, R.id.richu, "field 'richu'", TextView.class);
        target.tigan = Utils.findRequiredViewAsType(source, R.id.tigan, "field 'tigan'", TextView.class);
        target.zhiliang = Utils.findRequiredViewAsType(source, R.id.zhiliang, "field 'zhiliang'", TextView.class);
        target.dangqianwendu = Utils.findRequiredViewAsType(source, R.id.dangqianwendu, "field 'dangqianwendu'", TextView.class);
        target.du = Utils.findRequiredViewAsType(source, R.id.du, "field 'du'", TextView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyScrollView.class);
        target.sidu = Utils.findRequiredViewAsType(source, R.id.sidu, "field 'sidu'", TextView.class);
        target.fengxiang = Utils.findRequiredViewAsType(source, R.id.fengxiang, "field 'fengxiang'", TextView.class);
        target.fengli = Utils.findRequiredViewAsType(source, R.id.fengli, "field 'fengli'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", TextView.class);
        target.tvThisDay1 = Utils.findRequiredViewAsType(source, R.id.tv_thisDay_1, "field 'tvThisDay1'", TextView.class);
        target.fl_tomorrow = Utils.findRequiredViewAsType(source, R.id.fl_tomorrow, "field 'fl_tomorrow'", FrameLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.layoutLL = Utils.findRequiredViewAsType(source, R.id.layout_ll, "field 'layoutLL'", View.class);
        target.tvFanwei1 = Utils.findRequiredViewAsType(source, R.id.tv_fanwei_1, "field 'tvFanwei1'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", View.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", TextView.class);
        target.tvFanwei2 = Utils.findRequiredViewAsType(source, R.id.tv_fanwei_2, "field 'tvFanwei2'", TextView.class);
        // The id is SmartRefreshLayout but the field is typed as the RefreshLayout interface, so
        // any view implementing it satisfies the lookup.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.tv_time_release = Utils.findRequiredViewAsType(source, R.id.tv_time_release, "field 'tv_time_release'", TextView.class);
        target.tv_yanse = Utils.findRequiredViewAsType(source, R.id.tv_yanse, "field 'tv_yanse'", TextView.class);
        target.tv_yujing = Utils.findRequiredViewAsType(source, R.id.tv_yujing, "field 'tv_yujing'", TextView.class);
        target.csl_top = Utils.findRequiredViewAsType(source, R.id.csl_top, "field 'csl_top'", ConstraintLayout.class);
        target.kongqizhiliao = Utils.findRequiredViewAsType(source, R.id.tv_kongqizhiliao, "field 'kongqizhiliao'", TextView.class);
        target.ll_yujing = Utils.findRequiredViewAsType(source, R.id.ll_yujing, "field 'll_yujing'", LinearLayout.class);
        target.ll_kongqizhiliao = Utils.findRequiredViewAsType(source, R.id.ll_kongqizhiliao, "field 'll_kongqizhiliao'", LinearLayout.class);
        // The view must be a CustomLineChart, so the fragment can call its setChartData directly.
        target.ccChart = Utils.findRequiredViewAsType(source, R.id.cc_chart, "field 'ccChart'", CustomLineChart.class);
        target.iv_close_one = Utils.findRequiredViewAsType(source, R.id.iv_close_one, "field 'iv_close_one'", ImageView.class);
        target.iv_close_two = Utils.findRequiredViewAsType(source, R.id.iv_close_two, "field 'iv_close_two'", ImageView.class);
        // Both native_container fields must be FrameLayouts.
        target.native_container = Utils.findRequiredViewAsType(source, R.id.native_container, "field 'native_container'", FrameLayout.class);
        target.native_container1 = Utils.findRequiredViewAsType(source, R.id.native_container1, "field 'native_container1'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local first, so the rest of the method still has the fragment
        // after this.target is nulled.
        WeatherDetailsFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields so the binding itself no longer references the fragment.
        this.target = null;

        // After these assignments the fragment holds no references to the old views; fragment code
        // that touches these fields after unbind sees null.
        target.header = null;
        target.thisDay = null;
        target.tvThisDay = null;
        target.state = null;
        target.riluo = null;
        target.richu = null;
        target.tigan = null;
        target.zhiliang = null;
        target.dangqianwendu = null;
        target.du = null;
        target.scroll = null;
        target.sidu = null;
        target.fengxiang = null;
        target.fengli = null;
        target.iv1 = null;
        target.tvThisDay1 = null;
        target.fl_tomorrow = null;
        target.layout = null;
        target.layoutLL = null;
        target.tvFanwei1 = null;
        target.ivImg = null;
        target.fl_layout = null;
        target.iv2 = null;
        target.tvFanwei2 = null;
        target.refreshLayout = null;
        target.tv_time_release = null;
        target.tv_yanse = null;
        target.tv_yujing = null;
        target.csl_top = null;
        target.kongqizhiliao = null;
        target.ll_yujing = null;
        target.ll_kongqizhiliao = null;
        target.ccChart = null;
        target.iv_close_one = null;
        target.iv_close_two = null;
        target.native_container = null;
        target.native_container1 = null;
    }
}
