/*
 * Initializes the utility library and the database helper once per process, before any screen
 * reads saved cities.
 */
package com.belnorex.PixelWeather;

import android.app.Application;

import com.belnorex.PixelWeather.db.DBHelper;
import com.blankj.utilcode.util.Utils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        DBHelper.init(this);
    }
}
