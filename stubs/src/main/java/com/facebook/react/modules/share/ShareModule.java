// Stand-in for React Native 0.59's ShareModule, the core module JS knows as "ShareModule": a plain module the app's module
// provider creates; the work behind its JS methods is left to the real runtime.
package com.facebook.react.modules.share;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ShareModule extends ReactContextBaseJavaModule {

    public ShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ShareModule";
    }
}
