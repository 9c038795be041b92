/*
 * Bridges AMap place searches, reverse geocoding and district lookup to React Native JavaScript. A
 * JavaScript call to poiSearchKeyword or poiSearchNearby goes to queryAsync, which builds a
 * one-page PoiSearch of 30 items and runs it on a new background thread. getResult then passes the
 * POI list to the caller's SearchResultCallback and also emits it as a device event. getData turns
 * each PoiItem into a JavaScript map and, on that same background thread, reverse-geocodes items
 * that lack an adcode.
 */
package cn.lanvitor.react.amap3d

import android.content.Context
import android.text.TextUtils

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.district.DistrictSearchQuery
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * The context is forced non-null with !!, so constructing the module with null throws.
 */
class AMapSearchModule(reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext!!) {
    /**
     * Called by getResult on the search thread with the raw POI list; implementations convert it
     * with getData before handing it to JavaScript.
     */
    interface SearchResultCallback {
        fun onSearchResult(data: List<PoiItem>?)
    }

    /**
     * Converts the list with getData and emits the array to JavaScript under the event name, which
     * must be non-null.
     */
    fun emitData(context: Context?, event: String?, data: List<PoiItem>?) {
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(event!!, getData(context, data))
    }

    /**
     * Returns one map per POI, in input order. Items with no adcode take codes from a
     * reverse-geocode lookup, cached for this call by city name plus district name. For example,
     * two such items in the same city and district share one key, so only the first one triggers a
     * lookup.
     */
    fun getData(context: Context?, data: List<PoiItem>?): WritableArray {
        val mPoiList = Arguments.createArray()

        var geocoderSearch: GeocodeSearch? = null

        try {
            // If construction fails, geocoderSearch stays null, so queryAddress returns null and
            // items keep their own codes.
            geocoderSearch = GeocodeSearch(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val map: MutableMap<String?, RegeocodeAddress?> = HashMap()

        // Null or empty input yields an empty array.
        if (data != null && data.size > 0) {
            for (i in data.indices) {
                val item = data.get(i)
                logPrintPoiItem(item, AMapSearchModule::class.java.getName())
                val writableMap = Arguments.createMap()
                writableMap.putString("name", item.getTitle())
                writableMap.putString("province", item.getProvinceName())
                writableMap.putString("city", item.getCityName())
                writableMap.putString("district", item.getAdName())
                writableMap.putString("address", item.getSnippet())

                writableMap.putInt("distance", item.getDistance())

                val point = item.getLatLonPoint()
                // A POI without a point reports 0.0 for both coordinates and cannot be
                // reverse-geocoded.
                writableMap.putDouble("latitude", if (point != null) point.getLatitude() else 0.0)
                writableMap.putDouble("longitude", if (point != null) point.getLongitude() else 0.0)

                if (TextUtils.isEmpty(item.getAdCode())) { //PoiItem中没有adCode时，通过逆地理编码获取
                    var address = map.get(item.getCityName() + item.getAdName())
                    // A failed lookup is stored as null, which reads back as null, so the lookup
                    // is tried again for every later item with the same key.
                    if (address == null) {
                        address = queryAddress(geocoderSearch, point)
                        map.put(item.getCityName() + item.getAdName(), address)
                    }

                    if (address != null) {
                        // The geocoded province, city and district replace the item's names only
                        // when the item has no district name. pcode always comes from the item.
                        if (TextUtils.isEmpty(item.getAdName())) {
                            writableMap.putString("province", address.getProvince())
                            writableMap.putString("city", address.getCity())
                            writableMap.putString("district", address.getDistrict())
                        }
                        writableMap.putString("pcode", item.getProvinceCode())
                        writableMap.putString("citycode", address.getCityCode())
                        writableMap.putString("adcode", address.getAdCode())
                    } else {
                        writableMap.putString("pcode", item.getProvinceCode())
                        writableMap.putString("citycode", item.getCityCode())
                        writableMap.putString("adcode", item.getAdCode())
                    }
                } else {
                    writableMap.putString("pcode", item.getProvinceCode())
                    writableMap.putString("citycode", item.getCityCode())
                    writableMap.putString("adcode", item.getAdCode())
                }

                mPoiList.pushMap(writableMap)
            }
        }

        map.clear()

        return mPoiList
    }

    /**
     * Runs on the search thread. It invokes the callback first and then emits an event. An empty
     * key means a nearby search and any other key means a keyword search, so the promise-based
     * methods also emit an event.
     */
    fun getResult(context: Context?, key: String?, poiResult: PoiResult, iSearch: SearchResultCallback?) {
        val pageNum: String = "" + poiResult.getPageCount()
        val items: List<PoiItem> = poiResult.pois

        iSearch?.onSearchResult(items)

        if (TextUtils.isEmpty(key)) {
            emitData(context, "EventEmitter_NearbyForRN", poiResult.pois)
        } else {
            emitData(context, "EventEmitter_KeywordForRN", poiResult.pois)
        }
    }

    fun logPrintPoiItem(poiItem: PoiItem, tag: String) {
        val res = "----------------------" + tag + "----------------------"
        poiItem.toString()

        val provInfo = poiItem.getProvinceCode() + "--" + poiItem.getProvinceName()
        val cityInfo = poiItem.getCityCode() + "--" + poiItem.getCityName()
        val adInfo = poiItem.getAdCode() + "--" + poiItem.getAdName()
        val locInfo = poiItem.getTitle() + "--" + poiItem.getSnippet() + "--" + poiItem.getDistance()

        poiItem.getLatLonPoint()?.toString()
    }

    /**
     * Because the keyword is non-empty, queryAsync sets no search bound, so the fixed coordinates
     * and radius have no effect. Results are limited to the given city.
     */
    @ReactMethod
    fun poiSearchKeyword(keyword: String, city: String?, promise: Promise?) {
        val reactContext: ReactApplicationContext = getReactApplicationContext()

        queryAsync(reactContext, keyword, "", city, 23.135972, 113.29364, 2000,
            object : SearchResultCallback {
                override fun onSearchResult(data: List<PoiItem>?) {
                    if (promise != null) {
                        promise.resolve(getData(reactContext, data))
                    }
                }
            })
    }

    /**
     * latitude and longitude must be present. distance defaults to 2000, and city and ctgr default
     * to empty strings. The empty keyword makes queryAsync search a circle around the point.
     */
    @ReactMethod
    fun poiSearchNearby(map: ReadableMap, promise: Promise?) {
        val latitude = map.getDouble("latitude")
        val longitude = map.getDouble("longitude")
        val distance: Int = if (map.hasKey("distance")) map.getInt("distance") else 2000
        val city = if (map.hasKey("city")) map.getString("city") else ""
        val typeStr = if (map.hasKey("ctgr")) map.getString("ctgr") else ""

        val reactContext: ReactApplicationContext = getReactApplicationContext()
        queryAsync(reactContext, "", typeStr, city, latitude, longitude, distance,
            object : SearchResultCallback {
                override fun onSearchResult(data: List<PoiItem>?) {
                    if (promise != null) {
                        promise.resolve(getData(reactContext, data))
                    }
                }
            })
    }

    /**
     * getFromLocation is a blocking network call, which is why it is only reached from getData on
     * the search thread. The method returns null when the point or searcher is missing or when the
     * query throws AMapException.
     */
    fun queryAddress(geocoderSearch: GeocodeSearch?, latLonPoint: LatLonPoint?): RegeocodeAddress? {
        var regeocodeAddress: RegeocodeAddress? = null
        if (latLonPoint != null && geocoderSearch != null) {
            val regeocodeQuery: RegeocodeQuery = RegeocodeQuery(latLonPoint, 200f, "autonavi")
            try {
                regeocodeAddress = geocoderSearch.getFromLocation(regeocodeQuery)
            } catch (e: AMapException) {
                e.printStackTrace()
            }
        }
        return regeocodeAddress
    }

    fun queryAsync(context: Context?, keyWord: String, type: String?, district: String?, latitude: Double,
        longitude: Double, radius: Int, iSearch: SearchResultCallback?) {
        // type filters by category and district names the city. Only page 1 is ever requested.
        val query = PoiSearch.Query(keyWord, type, district)
        query.setPageSize(30)
        query.setPageNum(1)

        var poiSearch: PoiSearch? = null

        try {
            poiSearch = PoiSearch(context, query)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val searchInfo = "$keyWord--$type--$district"

        // If PoiSearch could not be created, the callback is called with null.
        if (poiSearch == null) {
            iSearch?.onSearchResult(null)
            return
        }

        // An empty keyword turns the query into a radius search around the given center. A
        // non-empty keyword keeps results inside the district or city.
        if (TextUtils.isEmpty(keyWord)) {
            val center = LatLonPoint(latitude, longitude)
            poiSearch.setBound(PoiSearch.SearchBound(center, radius))
        } else {
            query.setCityLimit(true)
        }

        val boundSearchInfo = "$keyWord--$type--$district"

        // searchPOI blocks, so it runs on its own thread. On AMapException the error is printed
        // and the callback is called with null.
        Thread(Runnable {
            try {
                val poiResult = poiSearch.searchPOI()
                getResult(context, keyWord, poiResult, iSearch)
            } catch (e: AMapException) {
                e.printStackTrace()
                iSearch?.onSearchResult(null)
            }
        }).start()
    }

    /**
     * This is the name JavaScript uses to reach the module through NativeModules.
     */
    override fun getName(): String {
        return "ZXMapPOIManager"
    }


    /**
     * Starts an asynchronous district search with a fixed keyword and boundaries requested, and
     * the result goes to the listener. If DistrictSearch cannot be created, the safe calls make
     * the rest of the method do nothing.
     */
    fun searchDistrict(context: Context?, listener: DistrictSearch.OnDistrictSearchListener?) { //异步查询行政区
        var districtSearch: DistrictSearch? = null
        try {
            districtSearch = DistrictSearch(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val query: DistrictSearchQuery = DistrictSearchQuery()
        query.setKeywords("朝阳区")
        query.setShowBoundary(true) //是否返回边界值
        districtSearch?.setQuery(query)

        districtSearch?.setOnDistrictSearchListener(listener)
        districtSearch?.searchDistrictAsyn()
    }

}
