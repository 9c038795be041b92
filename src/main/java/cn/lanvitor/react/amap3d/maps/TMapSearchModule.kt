/*
 * Runs Tencent map searches for React Native and returns the results to JavaScript as device
 * events rather than as method return values. Both bridge methods call queryAsync, which builds a
 * TencentSearch client from SearchCredentials and starts a thread. An empty keyword selects a
 * reverse-geocode nearby search (getResultV2), and any other keyword selects a suggestion search
 * (getResultV1). Each success callback casts the response and converts its list through getDataV1
 * or getDataV2 into a WritableArray. It then emits that array under a fixed event name, so
 * JavaScript code must subscribe to those events to see any result.
 */
package cn.lanvitor.react.amap3d.maps

import android.content.Context
import android.text.TextUtils
import cn.lanvitor.react.amap3d.MapLatLngParser
import cn.lanvitor.react.amap3d.SearchCredentials
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.AdInfo
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.httpresponse.Poi
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.param.SuggestionParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.lbssearch.`object`.result.SearchResultObject
import com.tencent.lbssearch.`object`.result.SuggestionResultObject
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * The nullable constructor argument is asserted with !!, so constructing the module with a null
 * context throws before the superclass is built.
 */
class TMapSearchModule(reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext!!) {

    init {
        // This runs on construction, so the privacy flag is set before queryAsync can create any
        // TencentSearch client.
        TencentMapInitializer.setAgreePrivacy(true)
    }

    /**
     * -----------------------------------------------腾讯地图事件 start--------------------------------------------
     */
    fun emitDataV1(context: Context?, eventName: String, presentInfo: MutableList<SuggestionResultObject.SuggestionData>?) {
        // The array reaches every JavaScript listener registered for eventName, and the emit runs
        // on whichever thread the search callback uses.
        reactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, getDataV1(context, presentInfo))
    }

    /**
     * This is the nearby-search counterpart of emitDataV1. It converts Poi objects through
     * getDataV2 instead.
     */
    fun emitDataV2(context: Context?, eventName: String, presentInfo: List<Poi>?) {
        reactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, getDataV2(context, presentInfo))
    }


    /**
     * 获取关键字搜索 返回 结果
     */
    fun getResultV1(context: Context?, keyword: String?, city: String?, tencentSearch: TencentSearch) {
        // The city comes straight from the JavaScript call and may be null.
        val suggestionParam = SuggestionParam(keyword, city)
        tencentSearch.suggestion(suggestionParam, object : HttpResponseListener<BaseObject?>() {
            override fun onSuccess(i: Int, suggestionResultObject: BaseObject?) {
                // If the response is not a SuggestionResultObject, the listener returns here, so
                // JavaScript receives no event at all for this query.
                val presentInfo = try {
                    suggestionResultObject as SuggestionResultObject
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    return
                }
                // A null data list emits nothing, while an empty list still emits an empty array
                // under EventEmitter_KeywordForRN.
                if (presentInfo.data == null) return
                val dataSize = "" + presentInfo.data.size
                val count = "" + presentInfo.count
                emitDataV1(context, "EventEmitter_KeywordForRN", presentInfo.data)
            }

            override fun onFailure(i: Int, s: String, throwable: Throwable?) {
                val message = "$i--$s--${throwable?.message ?: ""}"
                emitDataV1(context, "EventEmitter_KeywordForRN", null)
            }
        })
    }

    /**
     * 获取指定经纬度附近点 返回 结果
     */
    fun getResultV2(context: Context?, latitude: Double, longitude: Double, distance: Int, tencentSearch: TencentSearch) {
        val latLng = LatLng(latitude, longitude)
        // getPoi(true) requests the surrounding POI list along with the address, and the distance
        // argument becomes the radius of that POI list.
        val geo2AddressParam = Geo2AddressParam(latLng)
                .getPoi(true) // 设置返回周边poi列表
                .setPoiOptions(
                        Geo2AddressParam.PoiOptions()
                                .setRadius(distance)
                )
        tencentSearch.geo2address(geo2AddressParam, object : HttpResponseListener<BaseObject?>() {
            override fun onSuccess(i: Int, baseObject: BaseObject?) {
                // As in getResultV1, a response of any other type ends the callback silently, with
                // no event.
                val response = try {
                    baseObject as Geo2AddressResultObject
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    return
                }
                val result = response.result
                // A missing result or a missing pois list both end the callback without emitting,
                // so listeners cannot tell this case apart from a failed search.
                if (result == null) return
                if (result.pois == null) return
                val poiSize = "" + response.result.pois.size
                val poiCount = "" + response.result.poi_count
                emitDataV2(context, "EventEmitter_NearbyForRN", response.result.pois)
            }

            override fun onFailure(i: Int, s: String, throwable: Throwable?) {
                val message = "$i--$s--${throwable?.message ?: ""}"
                emitDataV2(context, "EventEmitter_NearbyForRN", null)
            }
        })
    }

    @ReactMethod
    /**
     * 根据关键字进行搜索定位点
     * @param keyword         搜索关键字
     * @param city          城市
     */
    fun poiSearchKeyword(keyword: String?, city: String?, promise: Promise?) {
        // The keyword path passes an empty category, fixed coordinates and a radius of 2000.
        // queryAsync reads the coordinates and radius only when the keyword is null or empty, and
        // in that case it runs a nearby search around these fixed coordinates.
        queryAsync(reactApplicationContext, keyword, "", city, 23.135972, 113.29364, 2000)
    }

    @ReactMethod
    fun poiSearchNearby(map: ReadableMap, promise: Promise?) {
        // Latitude and longitude both come from MapLatLngParser.parse applied to the same
        // ReadableMap.
        val lat = MapLatLngParser.parse(map).latitude
        val lng = MapLatLngParser.parse(map).longitude
        // Absent keys fall back to defaults: distance becomes 2000, and city and ctgr become empty
        // strings.
        val radius = if (map.hasKey("distance")) map.getInt("distance") else 2000
        val city = if (map.hasKey("city")) map.getString("city") else ""
        val type = if (map.hasKey("ctgr")) map.getString("ctgr") else ""

        // The keyword is passed as an empty string, so queryAsync always takes the nearby branch
        // for this method.
        queryAsync(
                reactApplicationContext,
                "",
                type,
                city,
                lat,
                lng,
                radius
        )
    }

    /**
     * 腾讯地图 异步查询
     */
    fun queryAsync(context: Context?, keyword: String?, ctgr: String?, city: String?, lat: Double, lng: Double, radius: Int) {
        val searchCredentials = SearchCredentials
        // A new client is created for every query, using the key and secret from
        // SearchCredentials.
        val tencentSearch = TencentSearch(context, searchCredentials.key(), searchCredentials.secret())
        val builder = StringBuilder()
        builder.append(lat.toString()).append("--").append(lng).append("--").append(radius)
        // The SDK calls themselves complete through listeners, so this try/catch only covers
        // exceptions thrown while issuing the request, not ones raised later inside onSuccess.
        Thread {
            try {
                // TextUtils.isEmpty is true for both null and "". For example,
                // poiSearchKeyword(null, city) goes to getResultV2, and poiSearchKeyword("cafe",
                // city) goes to getResultV1.
                if (TextUtils.isEmpty(keyword)) {
                    getResultV2(context, lat, lng, radius, tencentSearch)
                } else {
                    getResultV1(context, keyword, city, tencentSearch)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }.start()
    }
    /**
     * -----------------------------------------------腾讯地图事件 end--------------------------------------------
     */


    fun getDataV1(context: Context?, searchResultList: MutableList<SuggestionResultObject.SuggestionData>?): WritableArray {
        // The method builds one map per suggestion, in list order. A null or empty list yields an
        // empty array rather than null.
        val arr = Arguments.createArray()
        if (searchResultList != null && searchResultList.size > 0) {
            for (pointModel: SuggestionResultObject.SuggestionData in searchResultList) {
                logPrintPoiItem(pointModel, javaClass.getName())

                val map = Arguments.createMap()
                // toInt truncates toward zero, so a distance of 152.7 is sent as 152.
                map.putInt("distance", pointModel._distance.toInt())
                map.putString("name", pointModel.title)
                map.putString("address", pointModel.address)
                val latLng = pointModel.latLng
                map.putDouble("latitude", latLng.latitude)
                map.putDouble("longitude", latLng.longitude)
                map.putString("province", pointModel.province)
                map.putString("city", pointModel.city)
                map.putString("district", pointModel.district)
                map.putString("pcode", pointModel.province)
                map.putString("citycode", pointModel.city)
                map.putString("adcode", pointModel.adcode)

                arr.pushMap(map)
            }
        }

        return arr
    }

    /**
     * The map keys match getDataV1, so JavaScript can read keyword and nearby events with the same
     * field names.
     */
    fun getDataV2(context: Context?, searchResultList: List<Poi>?): WritableArray {
        val arr = Arguments.createArray()
        if (searchResultList != null && searchResultList.size > 0) {
            for (pointModel: Poi in searchResultList) {
                logPrintPoiItem(pointModel, javaClass.getName())

                val map = Arguments.createMap()
                map.putInt("distance", pointModel._distance.toInt())
                map.putString("name", pointModel.title)
                map.putString("address", pointModel.address)
                val latLng = pointModel.latLng
                // A Poi without coordinates is sent with latitude and longitude both set to 0.0
                // rather than omitting those keys.
                map.putDouble("latitude", latLng?.latitude ?: 0.0)
                map.putDouble("longitude", latLng?.longitude ?: 0.0)
                // When ad_info is null, the province, city, district, pcode, citycode and adcode
                // keys are left out of the map entirely, not sent as null.
                pointModel.ad_info?.let {
                    map.putString("province", pointModel.ad_info.province)
                    map.putString("city", pointModel.ad_info.city)
                    map.putString("district", pointModel.ad_info.district)
                    map.putString("pcode", pointModel.ad_info.nation_code)
                    map.putString("citycode", pointModel.ad_info.city_code)
                    map.putString("adcode", pointModel.ad_info.adcode)
                }

                arr.pushMap(map)
            }
        }

        return arr
    }

    /**
     * getDataV1 calls this overload for each suggestion, and Kotlin picks the overload from the
     * argument's static type. The string is assembled from the suggestion's own province, city and
     * adcode fields.
     */
    fun logPrintPoiItem(pointModel: SuggestionResultObject.SuggestionData, name: String) {
        var title = "----------------------"
        title = "$title$name----------------------"
        val builder = StringBuilder()
        builder.append(pointModel.toString()).append("")
        builder.append(pointModel.province).append("--").append(pointModel.province).append("")
        builder.append("--").append(pointModel.city).append("")
        builder.append(pointModel.adcode).append("--").append("")
        builder.append(pointModel.latLng.toString()).append("")
        builder.append(pointModel.title).append("--").append(pointModel.address).append("--").append(pointModel._distance).append("")
    }

    /**
     * Region fields are appended only when ad_info is present. The latLng value is dereferenced
     * with toString, so a null latLng would throw here.
     */
    fun logPrintPoiItem(pointModel: SearchResultObject.SearchResultData, name: String) {
        var title = "----------------------"
        title = "$title$name----------------------"
        val builder = StringBuilder()
        builder.append(pointModel.toString()).append("")

        val adInfo: AdInfo? = pointModel.ad_info
        if (adInfo != null) {
            builder.append(adInfo.province).append("--").append(adInfo.province).append("")
            builder.append(adInfo.city_code).append("--").append(adInfo.city).append("")
            builder.append(adInfo.adcode).append("--").append(adInfo.name).append("")
        }
        builder.append(pointModel.latLng.toString()).append("")
        builder.append(pointModel.title).append("--").append(pointModel.address).append("--").append(pointModel.distance).append("")
    }

    /**
     * getDataV2 calls this overload for every Poi. Passing latLng to append(Any?) writes "null"
     * for a missing value instead of throwing.
     */
    fun logPrintPoiItem(pointModel: Poi, name: String) {
        var title = "----------------------"
        title = "$title$name----------------------"
        val builder = StringBuilder()
        builder.append(pointModel.toString()).append("")

        val adInfo: AdInfo? = pointModel.ad_info
        if (adInfo != null) {
            builder.append(adInfo.province).append("--").append(adInfo.province).append("")
            builder.append(adInfo.city_code).append("--").append(adInfo.city).append("")
            builder.append(adInfo.adcode).append("--").append(adInfo.name).append("")
        }
        // latLng may be missing on nearby results
        builder.append(pointModel.latLng).append("")
        builder.append(pointModel.title).append("--").append(pointModel.address).append("--").append(pointModel._distance).append("")
    }

    override fun getName(): String {
        // JavaScript reaches this module through NativeModules under this returned name, not under
        // the Kotlin class name.
        return "ZXMapPOIManager"
    }

}
