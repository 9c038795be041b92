// Stand-in for React Native 0.59's ReadableArray: a JS array as Java reads it.
package com.facebook.react.bridge;

import java.util.ArrayList;

import javax.annotation.Nullable;

public interface ReadableArray {

    int size();

    boolean isNull(int index);

    boolean getBoolean(int index);

    double getDouble(int index);

    int getInt(int index);

    @Nullable
    String getString(int index);

    @Nullable
    ReadableArray getArray(int index);

    @Nullable
    ReadableMap getMap(int index);

    ReadableType getType(int index);

    /** Plain Java copy: nested maps become HashMaps and nested arrays ArrayLists. */
    ArrayList<Object> toArrayList();
}
