/*
 * Builds the settings screen, whose only wired action opens the privacy policy and keeps a marker
 * dot in step with the remote PrivacyPolicy parameter. setPoint compares that parameter with the
 * value last saved under "HomeFragment_point". The click handler saves the current parameter and
 * posts MessageEvent(10) on the default EventBus for other listeners.
 */
package com.belnorex.PixelWeather.fragment;

import android.view.View;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.base.BaseFragment;
import com.belnorex.PixelWeather.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SettingFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView() {
        // Runs before the listener is attached so the dot reflects the stored value as soon as the
        // view is built.
        setPoint();
        rootView.findViewById(R.id.ll_privacy).setOnClickListener(view -> {
            BFYMethod.openUrl(requireActivity(), Enum.UrlType.UrlTypePrivacyPolicy);
            // Saving the current parameter makes the next setPoint call hide the dot; this handler
            // does not call setPoint itself, so the dot stays until something does.
            PreferenceUtil.put("HomeFragment_point", BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"));
            EventBus.getDefault().post(new MessageEvent(10));
        });
    }

    public void setPoint() {
        // Both sides default to "0", so with nothing stored and no parameter the dot is hidden.
        boolean differs = !PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"));
        rootView.findViewById(R.id.iv_privacy_point).setVisibility(differs ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {

    }
}
