// Stand-in for React Native 0.59's FileReaderModule, the core module JS knows as "FileReaderModule": a plain module the app's module
// provider creates; the work behind its JS methods is left to the real runtime.
package com.facebook.react.modules.blob;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class FileReaderModule extends ReactContextBaseJavaModule {

    public FileReaderModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "FileReaderModule";
    }
}
