/*
 * Turns a BDLocation's latitude and longitude into an address through a Baidu GeoCoder
 * reverse-geocode search, and reports the result to one callback. getLocationInfo stores the
 * callback, destroys any earlier GeoCoder, creates a new one with this object as its result
 * listener and starts the search. onGetReverseGeoCodeResult then destroys the coder and passes
 * either a usable result or null. The callback and coder live on the shared singleton, so a new
 * request destroys the coder of any search still pending and replaces its callback.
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
import com.lanvinex.flyapp.listener.OnReverseGeoSuccessListener;

/**
 * 类说明 百度地图逆解析
 */
public class ReverseGeoUtil implements OnGetGeoCoderResultListener {
    private static ReverseGeoUtil reverseGeoUtil;
    GeoCoder mSearch = null;
    private OnReverseGeoSuccessListener onReverseGeoSuccessListener;

    private ReverseGeoUtil() {

    }

    public static ReverseGeoUtil getInstance() {
        if (reverseGeoUtil == null) {
            reverseGeoUtil = new ReverseGeoUtil();
        }
        return reverseGeoUtil;
    }

    /**
     * 逆解析
     *
     * @param bdLocation 定位对象
     */
    public void getLocationInfo(BDLocation bdLocation,
                                OnReverseGeoSuccessListener onReverseGeoSuccessListener) {
        // A missing location or callback makes the call a no-op and leaves any earlier search
        // untouched.
        if (bdLocation == null || onReverseGeoSuccessListener == null) {
            return;
        }
        this.onReverseGeoSuccessListener = onReverseGeoSuccessListener;
        LatLng ptCenter = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        clearGeo();
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
    }

    /**
     * 地理编码查找结果回调函数
     *
     * @param result 查找结果
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    /**
     * 反地理编码查找结果回调函数
     *
     * @param reverseGeoCodeResult 查找结果
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // The coder is released before the result is examined. The callback always fires and gets
        // null for any failure: a null result, an error code other than NO_ERROR, or a result with
        // no address detail.
        clearGeo();
        if (reverseGeoCodeResult == null
                || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            reverseGeoCodeResult = null;
        }
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.getAddressDetail() == null) {
            reverseGeoCodeResult = null;
        }
        if (onReverseGeoSuccessListener != null) {
            onReverseGeoSuccessListener.onSuccess(reverseGeoCodeResult);
        }
    }

    public void clearGeo() {
        if (mSearch != null) {
            mSearch.destroy();
        }
        mSearch = null;
    }

}
