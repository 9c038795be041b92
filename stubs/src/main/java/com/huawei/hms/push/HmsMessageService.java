// Stand-in for the HMS push SDK's HmsMessageService: the app's service that HMS tells of a new push
// token. No push server can be reached here, so no token change and no message comes to it; it
// binds to nothing.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    /** A new push token for this app. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
