/*
 * Forwards the first location result to the caller's listener, then stops the owning
 * SessionManager so that only one fix is delivered.
 */
package com.lanvinex.flyapp.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.lanvinex.flyapp.listener.LocationListener;

class BaiduLocationCallback implements BDLocationListener {

    final SessionManager owner;
    final LocationListener listener;

    BaiduLocationCallback(SessionManager owner, LocationListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (listener != null) {
            listener.onSuccess(bdLocation);
        }

        // Stopping after delivery also unregisters this callback from the client.
        owner.stop();
        owner.locationClient = null;
    }
}
