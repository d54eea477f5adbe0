/*
 * Sets a view's height and width from dp values.
 */
package com.belnorex.PixelWeather.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ScreenUtils {
    // h and w are in dp.
    public static void setViewHAndW(View view, int h, int w, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Multiplies by density and truncates: 48 dp at density 2.75 gives 132 px. The view must
        // already have layout params, since they are changed in place.
        params.height = (int) (h * density);
        params.width = (int) (w * density);
        view.setLayoutParams(params);
    }
}
