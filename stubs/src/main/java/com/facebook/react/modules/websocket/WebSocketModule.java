// Stand-in for React Native 0.59's WebSocketModule, the core module JS knows as "WebSocketModule": a plain module the app's module
// provider creates; the work behind its JS methods is left to the real runtime.
package com.facebook.react.modules.websocket;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;

import okio.ByteString;

public class WebSocketModule extends ReactContextBaseJavaModule {

    /** Turns a received socket message into the event data handed to JS. */
    public interface ContentHandler {

        void onMessage(String text, WritableMap params);

        void onMessage(ByteString byteString, WritableMap params);
    }

    public WebSocketModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "WebSocketModule";
    }
}
