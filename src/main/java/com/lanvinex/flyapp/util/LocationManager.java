/*
 * Turns a location fix into an address using a GeoCoder that lasts for one request. reverseGeocode
 * creates the coder and registers this object, and the result handler destroys it before passing
 * the outcome on. Only one listener is held, so a newer request replaces the earlier request's
 * callback.
 */
package com.lanvinex.flyapp.util;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lanvinex.flyapp.listener.ReverseGeocodeListener;

public class LocationManager implements OnGetGeoCoderResultListener {
    private static LocationManager instance;
    private LocationManager() {}

    public static LocationManager getInstance() {
        if (null == instance) {
            instance = new LocationManager();
        }
        return instance;
    }

    GeoCoder geoCoder = null;
    private ReverseGeocodeListener callback;

    public void reverseGeocode(BDLocation location, ReverseGeocodeListener listener) {
        // Null arguments are ignored, and the listener is never called for them.
        if (location == null || listener == null) return;
        callback = listener;
        LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
        release();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Destroys the coder first. Results with an error or without address detail reach the
        // listener as null.
        release();
        if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
            result = null;
        }
        if (result != null && result.getAddressDetail() == null) {
            result = null;
        }

        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /**
     * Can be called repeatedly, because a null coder is skipped.
     */
    public void release() {
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        geoCoder = null;
    }
}
