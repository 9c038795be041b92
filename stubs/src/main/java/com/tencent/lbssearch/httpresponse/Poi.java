// Stand-in for the Tencent LBS search SDK's Poi: a place around a reverse-geocoded point, with its distance in metres
// from that point.
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Poi {

    public String title;
    public String address;
    public String category;
    public LatLng latLng;
    public float _distance;
    public AdInfo ad_info;
}
