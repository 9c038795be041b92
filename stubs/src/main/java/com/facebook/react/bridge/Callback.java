// Stand-in for React Native 0.59's Callback: hands a module's answer back to whoever called the module.
package com.facebook.react.bridge;

public interface Callback {

    void invoke(Object... args);
}
