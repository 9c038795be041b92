// Stand-in for the Bugtags SDK's NetworkChecker: whether reports may be sent now, i.e. a network is
// connected, and it is Wi-Fi when uploads are limited to Wi-Fi.
package com.bugtags.library.obfuscated;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    public static boolean canSendViaNetwork() {
        Context context = SdkConfig.getApplication();
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return false;
            }
            return !SdkConfig.isUploadOnlyViaWifi() || info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (SecurityException e) {
            // Without ACCESS_NETWORK_STATE the state can't be read: try to send, failures are kept.
            return !SdkConfig.isUploadOnlyViaWifi();
        }
    }
}
