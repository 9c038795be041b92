// Stand-in for React Native 0.59's WritableNativeArray: the array Arguments.createArray() gives, here backed by an ArrayList
// (the real one lives in native memory, which a JVM can't load).
package com.facebook.react.bridge;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class WritableNativeArray implements WritableArray {

    private final ArrayList<Object> mValues = new ArrayList<>();

    public WritableNativeArray() {
    }

    /** A stored value as plain Java: maps and arrays are copied into HashMaps and ArrayLists. */
    static Object toJava(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        }
        if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }

    @Override
    public int size() {
        return mValues.size();
    }

    @Override
    public boolean isNull(int index) {
        return mValues.get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) mValues.get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) mValues.get(index)).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return ((Number) mValues.get(index)).intValue();
    }

    @Override
    @Nullable
    public String getString(int index) {
        return (String) mValues.get(index);
    }

    @Override
    @Nullable
    public ReadableArray getArray(int index) {
        return (ReadableArray) mValues.get(index);
    }

    @Override
    @Nullable
    public ReadableMap getMap(int index) {
        return (ReadableMap) mValues.get(index);
    }

    @Override
    public ReadableType getType(int index) {
        return ReadableType.of(mValues.get(index));
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> result = new ArrayList<>();
        for (Object value : mValues) {
            result.add(toJava(value));
        }
        return result;
    }

    @Override
    public void pushNull() {
        mValues.add(null);
    }

    @Override
    public void pushBoolean(boolean value) {
        mValues.add(value);
    }

    @Override
    public void pushDouble(double value) {
        mValues.add(value);
    }

    @Override
    public void pushInt(int value) {
        mValues.add(value);
    }

    @Override
    public void pushString(@Nullable String value) {
        mValues.add(value);
    }

    @Override
    public void pushArray(@Nullable WritableArray array) {
        mValues.add(array);
    }

    @Override
    public void pushMap(@Nullable WritableMap map) {
        mValues.add(map);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WritableNativeArray && mValues.equals(((WritableNativeArray) other).mValues);
    }

    @Override
    public int hashCode() {
        return mValues.hashCode();
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
