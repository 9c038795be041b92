/*
 * Lets JavaScript, under the name "moviceCache", turn a string into a proxy URL from the shared
 * disk cache that DiskCacheHolder supplies. The URL is logged and handed back through the
 * callback.
 */
package com.lanvinex.flyapp.cache;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import app.cache.DiskCacheHolder;

public class CacheModule extends ReactContextBaseJavaModule {

    public ReactContext mContext;
    public static String TAG = "CacheModule";

    public CacheModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @Override
    public String getName() {
        return "moviceCache";
    }

    @ReactMethod
    public void setMoviceCache(String json, Callback callback) {
        // The json argument goes straight to getProxyUrl, and the callback receives whatever URL
        // that returns.
        String cacheUrl = DiskCacheHolder.getInstance(mContext).getCache().getProxyUrl(json);
        Log.d(TAG, "cacheUrl:" + cacheUrl);
        callback.invoke(cacheUrl);
    }

}
