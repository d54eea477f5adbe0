/*
 * Service that gives binding clients no interface: onBind returns null and no other lifecycle
 * method is overridden.
 */
package com.belnorex.PixelWeather.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PwdService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
