// Stand-in for React Native 0.59's ResponseUtil: sends the stages of a network request to JS as device events
// (each event's data is an array that starts with the request id).
package com.facebook.react.modules.network;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import java.net.SocketTimeoutException;

import javax.annotation.Nullable;

public class ResponseUtil {

    public static void onDataSend(@Nullable RCTDeviceEventEmitter eventEmitter, int requestId, long progress, long total) {
        WritableArray args = Arguments.createArray();
        args.pushInt(requestId);
        args.pushInt((int) progress);
        args.pushInt((int) total);
        emit(eventEmitter, "didSendNetworkData", args);
    }

    public static void onIncrementalDataReceived(@Nullable RCTDeviceEventEmitter eventEmitter, int requestId, String data,
                                                 long progress, long total) {
        WritableArray args = Arguments.createArray();
        args.pushInt(requestId);
        args.pushString(data);
        args.pushInt((int) progress);
        args.pushInt((int) total);
        emit(eventEmitter, "didReceiveNetworkIncrementalData", args);
    }

    public static void onDataReceivedProgress(@Nullable RCTDeviceEventEmitter eventEmitter, int requestId, long progress,
                                              long total) {
        WritableArray args = Arguments.createArray();
        args.pushInt(requestId);
        args.pushInt((int) progress);
        args.pushInt((int) total);
        emit(eventEmitter, "didReceiveNetworkDataProgress", args);
    }

    public static void onDataReceived(@Nullable RCTDeviceEventEmitter eventEmitter, int requestId, String data) {
        WritableArray args = Arguments.createArray();
        args.pushInt(requestId);
        args.pushString(data);
        emit(eventEmitter, "didReceiveNetworkData", args);
    }

    public static void onDataReceived(@Nullable RCTDeviceEventEmitter eventEmitter, int requestId, WritableMap data) {
        WritableArray args = Arguments.createArray();
        args.pushInt(requestId);
        args.pushMap(data);
        emit(eventEmitter, "didReceiveNetworkData", args);
    }

    public static void onRequestError(@Nullable RCTDeviceEventEmitter eventEmitter, int requestId, String error,
                                      @Nullable Throwable e) {
        WritableArray args = Arguments.createArray();
        args.pushInt(requestId);
        args.pushString(error);
        if (e != null && e.getClass() == SocketTimeoutException.class) {
            // tells JS the request timed out
            args.pushBoolean(true);
        }
        emit(eventEmitter, "didCompleteNetworkResponse", args);
    }

    public static void onRequestSuccess(@Nullable RCTDeviceEventEmitter eventEmitter, int requestId) {
        WritableArray args = Arguments.createArray();
        args.pushInt(requestId);
        args.pushNull();
        emit(eventEmitter, "didCompleteNetworkResponse", args);
    }

    public static void onResponseReceived(@Nullable RCTDeviceEventEmitter eventEmitter, int requestId, int statusCode,
                                          WritableMap headers, String url) {
        WritableArray args = Arguments.createArray();
        args.pushInt(requestId);
        args.pushInt(statusCode);
        args.pushMap(headers);
        args.pushString(url);
        emit(eventEmitter, "didReceiveNetworkResponse", args);
    }

    private static void emit(@Nullable RCTDeviceEventEmitter eventEmitter, String eventName, WritableArray args) {
        if (eventEmitter != null) {
            eventEmitter.emit(eventName, args);
        }
    }
}
