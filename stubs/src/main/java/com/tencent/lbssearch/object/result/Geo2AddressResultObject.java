// Stand-in for the Tencent LBS search SDK's Geo2AddressResultObject: the answer of a reverse geocoding, with the
// area of the point and, when asked for, the places around it (nearest first).
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;

import java.util.List;

public class Geo2AddressResultObject extends BaseObject {

    public static class ReverseAddressResult {
        public String address;
        public AdInfo ad_info;
        public int poi_count;
        public List<Poi> pois;
    }

    public ReverseAddressResult result;
}
