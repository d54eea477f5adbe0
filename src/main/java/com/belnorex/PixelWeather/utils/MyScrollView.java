/*
 * ScrollView that reports every scroll position change to one optional listener and can jump back
 * to the top.
 */
package com.belnorex.PixelWeather.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private OnScrollChange onScrollChange;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is kept: setting a new one replaces it, and null stops notifications.
     */
    public void setOnScrollChange(OnScrollChange onScrollChange) {
        this.onScrollChange = onScrollChange;
    }

    public void autoScrollLayout() {
        // Jumps to the top without animation.
        scrollTo(0, 0);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The superclass runs first, so the listener sees the new offsets already applied.
        super.onScrollChanged(x, y, oldX, oldY);
        if (onScrollChange != null)
            onScrollChange.onScrollChange(this, x, y, oldX, oldY);
    }

    public interface OnScrollChange {
        void onScrollChange(View v, int x, int y, int oldX, int oldY);
    }
}
