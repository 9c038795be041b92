// Stand-in for React Native 0.59's WritableMap: a JS object Java fills in before handing it to JS.
package com.facebook.react.bridge;

import javax.annotation.Nullable;

public interface WritableMap extends ReadableMap {

    void putNull(String key);

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putInt(String key, int value);

    void putString(String key, @Nullable String value);

    void putArray(String key, @Nullable WritableArray value);

    void putMap(String key, @Nullable WritableMap value);
}
