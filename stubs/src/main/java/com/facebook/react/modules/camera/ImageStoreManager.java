// Stand-in for React Native 0.59's ImageStoreManager, the core module JS knows as "ImageStoreManager": a plain module the app's module
// provider creates; the work behind its JS methods is left to the real runtime.
package com.facebook.react.modules.camera;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ImageStoreManager extends ReactContextBaseJavaModule {

    public ImageStoreManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ImageStoreManager";
    }
}
