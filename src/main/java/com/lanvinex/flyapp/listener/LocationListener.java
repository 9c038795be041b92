package com.lanvinex.flyapp.listener;

import com.baidu.location.BDLocation;

/**
 * 定位结果监听器回调
 */
public interface LocationListener {

	/**
	 * Called with the location result. Only a success path is declared, so there is no failure
	 * callback.
	 */
	void onSuccess(BDLocation result);
}
