// Stand-in for React Native 0.59's AccessibilityInfoModule, the core module JS knows as "AccessibilityInfo": a plain module the app's module
// provider creates; the work behind its JS methods is left to the real runtime.
package com.facebook.react.modules.accessibilityinfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class AccessibilityInfoModule extends ReactContextBaseJavaModule {

    public AccessibilityInfoModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "AccessibilityInfo";
    }
}
