// Stand-in for the AMap search SDK's DistrictSearch. The AMap web service can't be had here, so searchDistrictAsyn
// looks the query's name up among the districts, cities and provinces of the built-in place list (PlaceTable) and
// hands the result to the listener later on the main thread, as the SDK does.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        final DistrictSearchQuery q = query;
        final OnDistrictSearchListener l = listener;
        if (l == null) {
            return;
        }
        ArrayList<DistrictResult.DistrictItem> items = new ArrayList<>();
        String name = q == null ? null : PlaceTable.plain(q.keywords);
        for (PoiItem p : PlaceTable.areas(name)) {
            DistrictResult.DistrictItem item;
            if (p.getAdName().contains(name)) {
                item = new DistrictResult.DistrictItem(p.getAdName(), p.getAdCode(), p.getCityCode(), p.getLatLonPoint());
            } else if (p.getCityName().contains(name)) {
                item = new DistrictResult.DistrictItem(p.getCityName(), p.getAdCode().substring(0, 4) + "00",
                        p.getCityCode(), p.getLatLonPoint());
            } else {
                item = new DistrictResult.DistrictItem(p.getProvinceName(), p.getProvinceCode(), "", p.getLatLonPoint());
            }
            boolean seen = false;
            for (DistrictResult.DistrictItem i : items) {
                seen |= i.getAdcode().equals(item.getAdcode());
            }
            if (!seen) {
                items.add(item);
            }
        }
        final DistrictResult result = new DistrictResult(q, items);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onDistrictSearched(result);
            }
        });
    }
}
