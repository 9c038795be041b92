// Stand-in for the Baidu map SDK's GeoCodeResult (address to point). The code asks for reverse geocoding only, so
// this answer type is never produced.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
