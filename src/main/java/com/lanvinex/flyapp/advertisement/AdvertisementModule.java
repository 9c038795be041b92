/*
 * Lets JS ask, through a callback, whether the app has been granted READ_PHONE_STATE,
 * WRITE_EXTERNAL_STORAGE and ACCESS_FINE_LOCATION.
 */
package com.lanvinex.flyapp.advertisement;

import android.content.pm.PackageManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class AdvertisementModule extends ReactContextBaseJavaModule {
    private ReactApplicationContext _context = null;

    public AdvertisementModule(ReactApplicationContext reactContext) {
        super(reactContext);
        _context = reactContext;
    }

    @Override
    public String getName() {
        return "AdvertisementModule";
    }

    @ReactMethod
    public void checkAdvertisementPermission(Callback returnWithArgCallback) {
        PackageManager pm = _context.getPackageManager();
        // Each check uses the fixed package name given here, not the running context's package
        // name.
        boolean phoneState = pm.checkPermission("android.permission.READ_PHONE_STATE", "com.lanvinex.flyapp") == PackageManager.PERMISSION_GRANTED;
        boolean sdcardWrite = pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.lanvinex.flyapp") == PackageManager.PERMISSION_GRANTED;
        boolean aLocation = pm.checkPermission("android.permission.ACCESS_FINE_LOCATION", "com.lanvinex.flyapp") == PackageManager.PERMISSION_GRANTED;
        // Only true when all three are granted: if phone state and storage are granted but
        // location is denied, JS receives false.
        boolean hasPermission = phoneState && sdcardWrite && aLocation;
        // With no callback, the checks run but nothing is returned.
        if (returnWithArgCallback != null) {
            returnWithArgCallback.invoke(hasPermission);
        }
    }

    @Override
    public boolean canOverrideExistingModule() {
        return true;
    }
}
