// Stand-in for the AMap search SDK's DistrictSearchQuery: the name of the administrative area to look up.
package com.amap.api.services.district;

public class DistrictSearchQuery {

    String keywords;
    boolean showBoundary;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setShowBoundary(boolean showBoundary) {
        this.showBoundary = showBoundary;
    }
}
