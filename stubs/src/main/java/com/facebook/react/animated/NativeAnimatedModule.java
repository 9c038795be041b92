// Stand-in for React Native 0.59's NativeAnimatedModule, the core module JS knows as "NativeAnimatedModule": a plain module the app's module
// provider creates; the work behind its JS methods is left to the real runtime.
package com.facebook.react.animated;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class NativeAnimatedModule extends ReactContextBaseJavaModule {

    public NativeAnimatedModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NativeAnimatedModule";
    }
}
