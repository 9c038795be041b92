// Stand-in for the Tencent LBS search SDK's SuggestionResultObject: the places a keyword suggests; count is the
// number of matches.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SuggestionResultObject extends BaseObject {

    public static class SuggestionData {
        public String title;
        public String address;
        public String category;
        public String province;
        public String city;
        public String district;
        public String adcode;
        public LatLng latLng;
        public float _distance;
    }

    public int count;
    public List<SuggestionData> data;
}
