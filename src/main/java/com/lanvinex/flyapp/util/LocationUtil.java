/*
 * Gets one device position through the Baidu location SDK and hands it to a caller's callback.
 * getCoordinate has init stop any earlier client, build a new LocationClient, register a listener
 * and turn on GPS with bd09ll coordinates, and then starts the client. The first onReceiveLocation
 * passes the BDLocation to the callback, then stops and drops the client, so each request yields a
 * single fix. The client and listener fields are shared by init, clearLocation and that listener.
 */
package com.lanvinex.flyapp.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lanvinex.flyapp.listener.OnLocationSuccListener;

/**
 * 类说明 获取定位信息
 */
public class LocationUtil {
    private static LocationUtil locationUtil;
    LocationClient mLocClient;
    private BDLocationListener bdLocationListener;

    private LocationUtil() {

    }

    public static LocationUtil getInstance() {
        if (locationUtil == null) {
            locationUtil = new LocationUtil();
        }
        return locationUtil;
    }

    /**
     * 初始化
     *
     * @param mContext
     *            应用上下文
     */
    private void init(Context mContext, final OnLocationSuccListener onLocationSuccListener) {
        clearLocation();
        mLocClient = new LocationClient(mContext);
        bdLocationListener = new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null callback is skipped, but the client is still stopped, so the fix is then
                // discarded.
                if (onLocationSuccListener != null) {
                    onLocationSuccListener.onSuccess(bdLocation);
                }
                clearLocation();
                mLocClient = null;
            }
        };
        mLocClient.registerLocationListener(bdLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // bd09ll requests latitude and longitude in Baidu's BD-09 coordinate system.
        option.setCoorType("bd09ll"); // 设置坐标类型
        if (mLocClient != null && option != null) {
            mLocClient.setLocOption(option);
        }
    }

    /**
     * Builds a new client and listener on every call before starting it. Any earlier started
     * client is stopped and unregistered first.
     */
    public void getCoordinate(Context mContext, OnLocationSuccListener onLocationSuccListener) {
        init(mContext, onLocationSuccListener);
        mLocClient.start();
    }

    /**
     * 停止并清空定位
     */
    public void clearLocation() {
        // Only a started client is unregistered and stopped; a client that was never started is
        // just dropped by the null assignment below.
        if (mLocClient != null && mLocClient.isStarted()) {
            if (bdLocationListener != null) {
                try {
                    mLocClient.unRegisterLocationListener(bdLocationListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mLocClient.stop();
        }
        mLocClient = null;
    }
}
