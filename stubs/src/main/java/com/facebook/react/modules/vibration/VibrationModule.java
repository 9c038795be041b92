// Stand-in for React Native 0.59's VibrationModule, the core module JS knows as "Vibration": a plain module the app's module
// provider creates; the work behind its JS methods is left to the real runtime.
package com.facebook.react.modules.vibration;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class VibrationModule extends ReactContextBaseJavaModule {

    public VibrationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Vibration";
    }
}
