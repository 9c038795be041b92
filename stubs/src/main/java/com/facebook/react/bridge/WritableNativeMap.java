// Stand-in for React Native 0.59's WritableNativeMap: the map Arguments.createMap() gives, here backed by a LinkedHashMap
// (the real one lives in native memory, which a JVM can't load).
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.annotation.Nullable;

public class WritableNativeMap implements WritableMap {

    private final LinkedHashMap<String, Object> mValues = new LinkedHashMap<>();

    public WritableNativeMap() {
    }

    private Object value(String name) {
        if (!mValues.containsKey(name)) {
            throw new NoSuchElementException("Key not found in map: " + name);
        }
        return mValues.get(name);
    }

    @Override
    public boolean hasKey(String name) {
        return mValues.containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        return value(name) == null;
    }

    @Override
    @Nullable
    public String getString(String name) {
        return (String) value(name);
    }

    @Override
    public int getInt(String name) {
        return ((Number) value(name)).intValue();
    }

    @Override
    public double getDouble(String name) {
        return ((Number) value(name)).doubleValue();
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) value(name);
    }

    @Override
    @Nullable
    public ReadableMap getMap(String name) {
        return (ReadableMap) value(name);
    }

    @Override
    @Nullable
    public ReadableArray getArray(String name) {
        return (ReadableArray) value(name);
    }

    @Override
    public ReadableType getType(String name) {
        return ReadableType.of(value(name));
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = new ArrayList<>(mValues.keySet()).iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : mValues.entrySet()) {
            result.put(entry.getKey(), WritableNativeArray.toJava(entry.getValue()));
        }
        return result;
    }

    @Override
    public void putNull(String key) {
        mValues.put(key, null);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        mValues.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        mValues.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        mValues.put(key, value);
    }

    @Override
    public void putString(String key, @Nullable String value) {
        mValues.put(key, value);
    }

    @Override
    public void putArray(String key, @Nullable WritableArray value) {
        mValues.put(key, value);
    }

    @Override
    public void putMap(String key, @Nullable WritableMap value) {
        mValues.put(key, value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WritableNativeMap && mValues.equals(((WritableNativeMap) other).mValues);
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
