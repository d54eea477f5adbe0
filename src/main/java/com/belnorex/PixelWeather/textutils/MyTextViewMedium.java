/*
 * TextView that turns on fake bold in its Paint, so text looks bold in any typeface; only the XML
 * constructor exists.
 */
package com.belnorex.PixelWeather.textutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextViewMedium extends TextView {
    public MyTextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
