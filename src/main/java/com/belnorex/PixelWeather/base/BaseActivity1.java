/*
 * Base for the screens. onCreate sets the subclass layout, and onPostCreate then runs initView and
 * initAnylayerShow, so subclass setup runs only after the whole onCreate chain has finished. It
 * also offers an EventBus hookup that forwards events on the main thread to a single listener.
 */
package com.belnorex.PixelWeather.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.belnorex.PixelWeather.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public abstract class BaseActivity1 extends FragmentActivity {
    private SwipeBackLayout swipeBackLayout;
    private EventListener eventListener;

    public interface EventListener {
        void onEvent(MessageEvent event);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    public abstract String getThisTitle();

    public abstract boolean isStatusBarColor();

    /**
     * Empty hook that runs right after initView; subclasses override it when they need it.
     */
    protected void initAnylayerShow() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView();
        initAnylayerShow();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /**
     * Registration happens only once per activity; a later call just replaces the listener that
     * receives events.
     */
    public void createEventBus(EventListener listener) {
        eventListener = listener;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * EventBus delivers each MessageEvent here on the main thread, and the listener most recently
     * set handles it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(MessageEvent event) {
        eventListener.onEvent(event);
    }

    public void showDialog() {
    }

    /**
     * Tags the debug log with the runtime subclass's simple name, so each screen logs under its
     * own tag.
     */
    public void Log(String s) {
        android.util.Log.d(getClass().getSimpleName(), s);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
