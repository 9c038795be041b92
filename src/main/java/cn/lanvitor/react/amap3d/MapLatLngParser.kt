/*
 * Reads a point sent from JavaScript as {latitude, longitude}, the same keys AMapSearchModule reads
 * inline. Both keys must be present.
 */
package cn.lanvitor.react.amap3d

import com.facebook.react.bridge.ReadableMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

object MapLatLngParser {
    fun parse(map: ReadableMap): LatLng {
        return LatLng(map.getDouble("latitude"), map.getDouble("longitude"))
    }
}
