// Stand-in for React Native 0.59's ClipboardModule, the core module JS knows as "Clipboard": a plain module the app's module
// provider creates; the work behind its JS methods is left to the real runtime.
package com.facebook.react.modules.clipboard;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ClipboardModule extends ReactContextBaseJavaModule {

    public ClipboardModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Clipboard";
    }
}
