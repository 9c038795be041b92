/*
 * Broadcast receiver that, on each delivery, checks whether Wi-Fi or mobile data is connected and
 * calls the listener's onConnected or onDisconnected. The listener comes from the constructor and
 * can be replaced with setListener. onReceive uses the context it is handed, not the stored one.
 */
package com.lanvinex.flyapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanvinex.flyapp.util.LogUtil;

public class ConnectionChangeReceiver extends BroadcastReceiver {

	private static final String TAG = ConnectionChangeReceiver.class.getSimpleName();
	
	private Context context;
	
	private Listener listener;
	
	public ConnectionChangeReceiver(Context context, Listener listener) {
		this.context = context;
		this.listener = listener;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.error(TAG, "网络状态改变");
		   //获取系统的网络服务
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    
        //判断WiFi或移动网络是否已连接
        boolean hasInternet = NetworkInfo.State.CONNECTED == connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        // Mobile network info can be null, for example on devices without mobile data, hence the
        // null check.
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Either network counts: Wi-Fi off with mobile connected gives true, and both off gives
        // false.
        hasInternet = (mobileInfo != null && NetworkInfo.State.CONNECTED == mobileInfo.getState() ? true:hasInternet);
        //执行相关操作
        if (!hasInternet) {
        	listener.onDisconnected();
        } else {
        	listener.onConnected();
        }
	}
	
	public static interface Listener {
		
		public void onDisconnected();
		public void onConnected();
	}
	
	//接口回调的方式更新接口
	public void setListener(Listener listener) {
		this.listener = listener;
	}
}
