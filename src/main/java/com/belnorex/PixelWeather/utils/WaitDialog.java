/*
 * Dialog whose whole content is one TextView showing the message, padded 48 px on every side; it
 * does not show itself.
 */
package com.belnorex.PixelWeather.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class WaitDialog extends Dialog {
    public WaitDialog(Context context, String message) {
        super(context);
        TextView textView = new TextView(context);
        textView.setPadding(48, 48, 48, 48);
        textView.setText(message);
        setContentView(textView);
    }
}
