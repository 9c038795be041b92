// Stand-in for React Native 0.59's Dynamic: a JS argument whose type is known only when read.
package com.facebook.react.bridge;

public interface Dynamic {

    boolean isNull();

    ReadableType getType();

    boolean asBoolean();

    double asDouble();

    int asInt();

    String asString();

    ReadableMap asMap();

    ReadableArray asArray();
}
