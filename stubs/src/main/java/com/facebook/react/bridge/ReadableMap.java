// Stand-in for React Native 0.59's ReadableMap: a JS object as Java reads it.
package com.facebook.react.bridge;

import java.util.HashMap;

import javax.annotation.Nullable;

public interface ReadableMap {

    boolean hasKey(String name);

    boolean isNull(String name);

    @Nullable
    String getString(String name);

    int getInt(String name);

    double getDouble(String name);

    boolean getBoolean(String name);

    @Nullable
    ReadableMap getMap(String name);

    @Nullable
    ReadableArray getArray(String name);

    ReadableType getType(String name);

    ReadableMapKeySetIterator keySetIterator();

    /** Plain Java copy: nested maps become HashMaps and nested arrays ArrayLists. */
    HashMap<String, Object> toHashMap();
}
