// Stand-in for the AMap search SDK's DistrictResult: the administrative areas found for a DistrictSearchQuery, each
// with its name, codes and a point inside it. The built-in data has no boundaries.
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;

public class DistrictResult {

    public static class DistrictItem {
        private final String name;
        private final String adcode;
        private final String citycode;
        private final LatLonPoint center;

        DistrictItem(String name, String adcode, String citycode, LatLonPoint center) {
            this.name = name;
            this.adcode = adcode;
            this.citycode = citycode;
            this.center = center;
        }

        public String getName() {
            return name;
        }

        public String getAdcode() {
            return adcode;
        }

        public String getCitycode() {
            return citycode;
        }

        public LatLonPoint getCenter() {
            return center;
        }
    }

    private final DistrictSearchQuery query;
    private final ArrayList<DistrictItem> district;

    DistrictResult(DistrictSearchQuery query, ArrayList<DistrictItem> district) {
        this.query = query;
        this.district = district;
    }

    public DistrictSearchQuery getQuery() {
        return query;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }
}
