// Stand-in for React Native 0.59's NativeModule: a Java object the JS side reaches by its name.
package com.facebook.react.bridge;

public interface NativeModule {

    /** The name JS uses to reach this module. */
    String getName();

    /** Called once after every module of the instance has been built. */
    void initialize();

    /** Whether this module may replace an earlier one registered under the same name. */
    boolean canOverrideExistingModule();

    /** Called when the instance that owns this module goes away. */
    void onCatalystInstanceDestroy();
}
