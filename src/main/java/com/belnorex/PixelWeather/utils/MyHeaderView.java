/*
 * TextView with two shorthands: one sets the selected state, the other switches the text between
 * white and dark gray.
 */
package com.belnorex.PixelWeather.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyHeaderView extends TextView {
    public MyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelect(boolean select) {
        // The selected state drives any state-list drawables or colours set on this view.
        setSelected(select);
    }

    public void setSelectWhite(boolean white) {
        setTextColor(white ? Color.WHITE : Color.DKGRAY);
    }
}
