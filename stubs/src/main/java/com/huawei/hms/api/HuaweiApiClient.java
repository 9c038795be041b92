// Stand-in for the HMS SDK's HuaweiApiClient: the connection to HMS Core. HMS Core is taken to be
// there on Huawei and Honor phones (by Build's brand); connect then reports onConnected, elsewhere
// onConnectionFailed with SERVICE_MISSING, on the main thread.
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HuaweiApiClient {

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            if (callback != null) {
                callbacks.add(callback);
            }
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            if (listener != null) {
                failedListeners.add(listener);
            }
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(callbacks, failedListeners);
        }
    }

    private final List<ConnectionCallbacks> callbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HuaweiApiClient(List<ConnectionCallbacks> callbacks, List<OnConnectionFailedListener> failedListeners) {
        this.callbacks = new ArrayList<>(callbacks);
        this.failedListeners = new ArrayList<>(failedListeners);
    }

    public void connect(Activity activity) {
        String brand = (Build.BRAND + " " + Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        final boolean hmsCore = brand.contains("huawei") || brand.contains("honor");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (hmsCore) {
                    for (ConnectionCallbacks callback : callbacks) {
                        callback.onConnected();
                    }
                } else {
                    for (OnConnectionFailedListener listener : failedListeners) {
                        listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
                    }
                }
            }
        });
    }
}
