package com.lanvinex.flyapp.listener;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * <ul>
 * <li>Description: 地理定位解码监听器</li>
 * </ul>
 * 
 */
public interface ReverseGeocodeListener {

	/**
	 * Only success is reported. Callers get no separate failure notification.
	 */
	void onSuccess(ReverseGeoCodeResult result);
}
