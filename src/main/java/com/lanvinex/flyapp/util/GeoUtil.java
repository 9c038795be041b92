/*
 * Computes the great-circle distance in metres between two latitude/longitude points given in
 * degrees, either from raw values or from two BDLocation objects.
 */
package com.lanvinex.flyapp.util;

import com.baidu.location.BDLocation;

public class GeoUtil {

  /**
   * 计算两点之间的距离(球面)
   */
  public static double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
    double currentLat = lat1 / 57.2940041824623;
    double currentLng = lon1 / 57.2940041824623;
    double currentPointLat = lat2 / 57.2940041824623;
    double currentPointLng = lon2 / 57.2940041824623;
    // This is the dot product of the two points taken as unit vectors.
    double d = Math.cos(currentLat) * Math.cos(currentLng) * Math.cos(currentPointLat) * Math.cos(currentPointLng) +
        Math.cos(currentLat) * Math.sin(currentLng) * Math.cos(currentPointLat) * Math.sin(currentPointLng) +
        Math.sin(currentLat) * Math.sin(currentPointLat);
    // Clamping to [-1, 1] stops rounding error from making acos return NaN for identical or
    // opposite points. acos lies in [0, π], so the largest result is about 20,000,000 m.
    d = Math.acos(Math.max(-1.0, Math.min(1.0, d)));
    return d * 6366000;// 返回的单位是米，地球的平均半径
  }

  /**
   * 返回两个点之间的距离
   */
  public static double distanceBetweenLocations(BDLocation location1, BDLocation location2) {
    return calculateDistance(location1.getLatitude(), location1.getLongitude(),
        location2.getLatitude(), location2.getLongitude());
  }
}
