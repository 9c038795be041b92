// Stand-in for the Baidu map SDK's GeoCoder. The Baidu geocoding service can't be had here, so reverseGeoCode looks the
// point up in a small built-in list of district centres: the nearest centre within 100 km gives the province, city and
// district, named as the app's area rows name them ("广东", "深圳"); farther than that the answer is RESULT_NOT_FOUND.
// Like the SDK, it answers later on the main thread, and a destroyed coder answers no more.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    // province, city, district, latitude, longitude (district centres)
    private static final String[][] DISTRICTS = {
            {"北京", "北京", "东城区", "39.9288", "116.4164"},
            {"天津", "天津", "和平区", "39.1230", "117.2020"},
            {"上海", "上海", "黄浦区", "31.2317", "121.4903"},
            {"重庆", "重庆", "渝中区", "29.5620", "106.5750"},
            {"广东", "广州", "越秀区", "23.1351", "113.2734"},
            {"广东", "广州", "天河区", "23.1309", "113.3677"},
            {"广东", "广州", "海珠区", "23.0900", "113.3240"},
            {"广东", "深圳", "福田区", "22.5410", "114.0610"},
            {"广东", "深圳", "南山区", "22.5390", "113.9370"},
            {"浙江", "杭州", "西湖区", "30.2654", "120.1362"},
            {"江苏", "南京", "玄武区", "32.0540", "118.8040"},
            {"湖北", "武汉", "江汉区", "30.6070", "114.2770"},
            {"四川", "成都", "锦江区", "30.6628", "104.0901"},
            {"陕西", "西安", "新城区", "34.2720", "108.9660"},
    };
    private static final double MAX_METERS = 100000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = lookUp(option.location.latitude, option.location.longitude);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private static ReverseGeoCodeResult lookUp(double lat, double lng) {
        String[] nearest = null;
        double best = Double.MAX_VALUE;
        for (String[] d : DISTRICTS) {
            double m = distance(lat, lng, Double.parseDouble(d[3]), Double.parseDouble(d[4]));
            if (m < best) {
                best = m;
                nearest = d;
            }
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (nearest == null || best > MAX_METERS) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
        address.province = nearest[0];
        address.city = nearest[1];
        address.district = nearest[2];
        result.setAddressDetail(address);
        return result;
    }

    // great-circle distance in metres (haversine)
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
