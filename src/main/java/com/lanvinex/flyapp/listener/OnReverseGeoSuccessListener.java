/*
 * Callback handed the ReverseGeoCodeResult when a reverse geocode succeeds.
 */
package com.lanvinex.flyapp.listener;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public interface OnReverseGeoSuccessListener {
    void onSuccess(ReverseGeoCodeResult result);
}
