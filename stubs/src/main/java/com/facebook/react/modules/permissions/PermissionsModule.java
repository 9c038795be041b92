// Stand-in for React Native 0.59's PermissionsModule, the core module JS knows as "PermissionsAndroid": a plain module the app's module
// provider creates; the work behind its JS methods is left to the real runtime.
package com.facebook.react.modules.permissions;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class PermissionsModule extends ReactContextBaseJavaModule {

    public PermissionsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "PermissionsAndroid";
    }
}
