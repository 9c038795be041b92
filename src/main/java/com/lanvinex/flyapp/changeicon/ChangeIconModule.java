/*
 * Switches the app's launcher entry, exposed to JavaScript as "RNAppIconModule", by flipping the
 * enabled states of two named components through PackageManager. The component names are resolved
 * against the stored context's package.
 */
package com.lanvinex.flyapp.changeicon;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ChangeIconModule extends ReactContextBaseJavaModule {

    public ReactApplicationContext _context = null;

    public ChangeIconModule(ReactApplicationContext reactContext) {
        super(reactContext);
        _context = reactContext;
    }


    @Override
    public String getName() {
        return "RNAppIconModule";
    }


    @ReactMethod
    public void changeAppIcon(boolean isMain) {
        // isMain true disables com.lanvinex.flyapp.mainIcon and enables com.lanvinex.flyapp.changeIcon;
        // false does the reverse. One alias is left enabled. DONT_KILL_APP keeps the process
        // running across the switch.
        PackageManager pm = _context.getPackageManager();
        // Calling again with the same isMain just reapplies the same two states.
        pm.setComponentEnabledSetting(new ComponentName(_context, isMain ? "com.lanvinex.flyapp.mainIcon" : "com.lanvinex.flyapp.changeIcon"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(_context, isMain ? "com.lanvinex.flyapp.changeIcon" : "com.lanvinex.flyapp.mainIcon"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }


}
