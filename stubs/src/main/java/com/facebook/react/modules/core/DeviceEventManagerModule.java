// Stand-in for React Native 0.59's DeviceEventManagerModule; the code uses its RCTDeviceEventEmitter, the JS module
// device events go to (reached through ReactContext.getJSModule).
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

import javax.annotation.Nullable;

public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter extends JavaScriptModule {

        void emit(String eventName, @Nullable Object data);
    }
}
