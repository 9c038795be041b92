/*
 * Callback handed a BDLocation when a location lookup succeeds.
 */
package com.lanvinex.flyapp.listener;

import com.baidu.location.BDLocation;

public interface OnLocationSuccListener {
    void onSuccess(BDLocation bdLocation);
}
