// Stand-in for the Tencent LBS search SDK's SearchResultObject (place search answer). The code only names its
// SearchResultData, one place with its area and its distance in metres from the search centre.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SearchResultObject extends BaseObject {

    public static class SearchResultData {
        public String title;
        public String address;
        public LatLng latLng;
        public float distance;
        public AdInfo ad_info;
    }
}
