/*
 * Forwards lifecycle calls to a ServiceDelegate and refuses binding.
 */
package com.bugtags.library;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.bugtags.library.obfuscated.ServiceDelegate;

public class BugtagsService extends Service {
    private ServiceDelegate mServiceDelegate;

    @Override
    public void onCreate() {
        super.onCreate();
        // Android calls onCreate before the other callbacks, so the delegate exists when they
        // forward to it.
        this.mServiceDelegate = new ServiceDelegate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.mServiceDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The delegate's return value sets the system's restart behaviour.
        return this.mServiceDelegate.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null refuses binding, so the service can only be started.
        return null;
    }
}
