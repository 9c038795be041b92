// Stand-in for the Tencent LBS search SDK's TencentSearch. The Tencent web service can't be had here, so the requests
// are answered from a small built-in place list (PlaceTable), at once on the calling thread:
// - suggestion: places whose name, address or category holds the keyword, those in the region first (at most 10);
// - geo2address: the area of the nearest place within 50 km of the point and, when asked for, the places within the
//   radius, nearest first.
// Without the user's consent to the privacy policy (TencentMapInitializer) or without a key, requests fail.
package com.tencent.lbssearch;

import android.content.Context;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TencentSearch {

    private static final int PAGE_SIZE = 10;
    private static final double AREA_METERS = 50000;

    private final String key;

    public TencentSearch(Context context, String key, String secret) {
        this.key = key;
    }

    public void suggestion(SuggestionParam param, HttpResponseListener<BaseObject> listener) {
        if (!ready(listener)) {
            return;
        }
        if (param == null || param.keyword == null || param.keyword.trim().isEmpty()) {
            listener.onFailure(310, "keyword is empty", null);
            return;
        }
        String keyword = param.keyword.trim();
        List<PlaceTable.Place> inRegion = new ArrayList<>();
        List<PlaceTable.Place> elsewhere = new ArrayList<>();
        for (PlaceTable.Place p : PlaceTable.PLACES) {
            if (p.title.contains(keyword) || p.address.contains(keyword) || p.category.contains(keyword)) {
                boolean near = param.region != null && !param.region.isEmpty() && PlaceTable.inRegion(p, param.region);
                (near ? inRegion : elsewhere).add(p);
            }
        }
        inRegion.addAll(elsewhere);
        SuggestionResultObject result = new SuggestionResultObject();
        result.count = inRegion.size();
        result.data = new ArrayList<>();
        for (PlaceTable.Place p : inRegion.subList(0, Math.min(PAGE_SIZE, inRegion.size()))) {
            SuggestionResultObject.SuggestionData d = new SuggestionResultObject.SuggestionData();
            d.title = p.title;
            d.address = p.address;
            d.category = p.category;
            d.province = p.province;
            d.city = p.city;
            d.district = p.district;
            d.adcode = p.adcode;
            d.latLng = p.latLng;
            result.data.add(d);
        }
        listener.onSuccess(200, result);
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        if (!ready(listener)) {
            return;
        }
        if (param == null || param.location == null) {
            listener.onFailure(310, "location is empty", null);
            return;
        }
        Geo2AddressResultObject answer = new Geo2AddressResultObject();
        Geo2AddressResultObject.ReverseAddressResult result = new Geo2AddressResultObject.ReverseAddressResult();
        answer.result = result;
        PlaceTable.Place nearest = null;
        double best = AREA_METERS;
        List<Poi> pois = new ArrayList<>();
        for (PlaceTable.Place p : PlaceTable.PLACES) {
            double m = PlaceTable.distance(param.location, p.latLng);
            if (m <= best) {
                best = m;
                nearest = p;
            }
            if (param.getPoi && m <= param.poiOptions.radius) {
                Poi poi = new Poi();
                poi.title = p.title;
                poi.address = p.address;
                poi.category = p.category;
                poi.latLng = p.latLng;
                poi._distance = (float) m;
                poi.ad_info = p.adInfo();
                pois.add(poi);
            }
        }
        if (nearest != null) {
            result.ad_info = nearest.adInfo();
            result.address = (nearest.province.equals(nearest.city) ? "" : nearest.province) + nearest.city + nearest.district;
        }
        if (param.getPoi) {
            Collections.sort(pois, new Comparator<Poi>() {
                @Override
                public int compare(Poi a, Poi b) {
                    return Float.compare(a._distance, b._distance);
                }
            });
            result.pois = pois;
            result.poi_count = pois.size();
        }
        listener.onSuccess(200, answer);
    }

    private boolean ready(HttpResponseListener<BaseObject> listener) {
        if (listener == null) {
            return false;
        }
        if (!TencentMapInitializer.getAgreePrivacy()) {
            listener.onFailure(-1, "privacy policy not agreed (TencentMapInitializer.setAgreePrivacy)", null);
            return false;
        }
        if (key == null || key.isEmpty()) {
            listener.onFailure(311, "key is missing", null);
            return false;
        }
        return true;
    }
}
