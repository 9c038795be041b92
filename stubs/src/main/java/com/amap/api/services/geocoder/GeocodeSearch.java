// Stand-in for the AMap search SDK's GeocodeSearch. The AMap web service can't be had here, so getFromLocation takes
// the administrative area of the nearest place of the built-in place list (PlaceTable) within 50 km of the point, and
// throws AMapException when none is that near. It blocks like the SDK call.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

public class GeocodeSearch {

    private static final double MAX_METERS = 50000;

    public GeocodeSearch(Context context) {
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.point == null) {
            throw new AMapException("no point to look up");
        }
        PoiItem near = PlaceTable.nearest(query.point.getLatitude(), query.point.getLongitude(), MAX_METERS);
        if (near == null) {
            throw new AMapException("no address found at " + query.point);
        }
        return new RegeocodeAddress(near.getProvinceName(), near.getCityName(), near.getAdName(), near.getCityCode(),
                near.getAdCode());
    }
}
