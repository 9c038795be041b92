// Stand-in for the AMap search SDK's PoiSearch. The AMap web service can't be had here, so searchPOI answers from the
// built-in place list (PlaceTable): by keyword and category, inside the query's city when the query limits to it, and
// within the bound's radius (nearest first) when a bound is set. It blocks like the SDK call and returns the asked page.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public static class Query {
        final String keyword;
        final String type;
        final String city;
        int pageSize = 20;
        int pageNum = 1;
        boolean cityLimit;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        // pages count from 1
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public PoiResult searchPOI() throws AMapException {
        boolean noKeyword = query.keyword == null || query.keyword.isEmpty();
        boolean noType = query.type == null || query.type.isEmpty();
        if (noKeyword && noType && bound == null) {
            throw new AMapException("keyword, type or bound needed");
        }
        // a bound search looks around its centre and ignores the city
        List<PoiItem> all = bound != null
                ? PlaceTable.find(query.keyword, query.type, null, bound.center, bound.radius)
                : PlaceTable.find(query.keyword, query.type, query.cityLimit ? query.city : null, null, 0);
        int size = Math.max(1, query.pageSize);
        int from = Math.max(0, (query.pageNum - 1) * size);
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < all.size() && i < from + size; i++) {
            page.add(all.get(i));
        }
        return new PoiResult(page, (all.size() + size - 1) / size);
    }
}
