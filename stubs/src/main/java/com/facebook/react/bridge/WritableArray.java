// Stand-in for React Native 0.59's WritableArray: a JS array Java fills in before handing it to JS.
package com.facebook.react.bridge;

import javax.annotation.Nullable;

public interface WritableArray extends ReadableArray {

    void pushNull();

    void pushBoolean(boolean value);

    void pushDouble(double value);

    void pushInt(int value);

    void pushString(@Nullable String value);

    void pushArray(@Nullable WritableArray array);

    void pushMap(@Nullable WritableMap map);
}
