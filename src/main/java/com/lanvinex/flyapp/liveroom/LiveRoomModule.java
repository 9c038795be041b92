/*
 * React Native native module registered under the JavaScript name "ZXTXLiveRoom"; it declares no
 * methods callable from JavaScript.
 */
package com.lanvinex.flyapp.liveroom;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import javax.annotation.Nonnull;

public class LiveRoomModule extends ReactContextBaseJavaModule {

    public LiveRoomModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Nonnull
    @Override
    public String getName() {
        return "ZXTXLiveRoom";
    }
}
