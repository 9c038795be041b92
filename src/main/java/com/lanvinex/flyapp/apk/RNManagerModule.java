/*
 * Sends native events to JavaScript. The constructor stores the React context in a static field.
 * The static emitLauncher then emits an "EventEmitter_OpenChatForRN" device event, with a payload
 * that EventMapBuilder builds from the event name and position info. Nothing is sent until a
 * module exists and the bridge is active.
 */
package com.lanvinex.flyapp.apk;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import app.bridge.EventMapBuilder;
import app.bridge.PositionInfo;

import javax.annotation.Nonnull;

public class RNManagerModule extends ReactContextBaseJavaModule {

    public static ReactApplicationContext reactContext;

    public RNManagerModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        // Assigning through this writes the static field, so every static emit uses the context of
        // the last-constructed module.
        this.reactContext = reactContext;
    }

    @Nonnull
    @Override
    public String getName() {
        return "ZXRNEmitter";
    }

    public static void emitLauncher(String event, PositionInfo config) {
        if (reactContext != null && reactContext.hasActiveCatalystInstance()) {
            reactContext.getJSModule(
                    DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("EventEmitter_OpenChatForRN", EventMapBuilder.buildEventMap(event, config));
        }
    }

}
