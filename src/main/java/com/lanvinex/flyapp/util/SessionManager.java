/*
 * Runs a one-shot location request. start builds a fresh LocationClient with GPS on and bd09ll
 * coordinates, and registers a callback that forwards the fix and then calls stop. stop
 * unregisters the listener and drops the client.
 */
package com.lanvinex.flyapp.util;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lanvinex.flyapp.listener.LocationListener;

public class SessionManager {
    private static SessionManager instance;
    private SessionManager() {}

    public static SessionManager getInstance() {
        if (null == instance) {
            instance = new SessionManager();
        }
        return instance;
    }

    private BDLocationListener locationListener;
    LocationClient locationClient;

    /**
     * Each call replaces both fields. The options are applied here, before start is called.
     */
    private void initLocationClient(Context context, final LocationListener locationCallback) {
        stop();
        locationClient = new LocationClient(context);
        locationListener = new BaiduLocationCallback(this, locationCallback);
        locationClient.registerLocationListener(locationListener);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");

        if (locationClient != null && option != null)
            locationClient.setLocOption(option);
    }

    /**
     * Call this again for each new fix, because the callback stops the client after its first
     * result.
     */
    public void start(Context context, LocationListener locationCallback) {
        initLocationClient(context, locationCallback);
        locationClient.start();
    }

    /**
     * Only a started client is unregistered and stopped, but the field is cleared either way. A
     * failure to unregister is only printed.
     */
    public void stop() {
        if (locationClient != null && locationClient.isStarted()) {
            if (locationListener != null) {
                try {
                    locationClient.unRegisterLocationListener(locationListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            locationClient.stop();
        }
        locationClient = null;
    }

}
