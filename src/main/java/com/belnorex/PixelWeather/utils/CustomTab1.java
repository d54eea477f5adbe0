/*
 * Plain TextView subclass with only the XML constructor; it adds no behaviour beyond TextView.
 */
package com.belnorex.PixelWeather.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTab1 extends TextView {
    public CustomTab1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
