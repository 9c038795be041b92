// Stand-in for React Native 0.59's BaseJavaModule: base of native modules, with no-op lifecycle hooks.
package com.facebook.react.bridge;

public abstract class BaseJavaModule implements NativeModule {

    @Override
    public void initialize() {
    }

    @Override
    public boolean canOverrideExistingModule() {
        return false;
    }

    @Override
    public void onCatalystInstanceDestroy() {
    }
}
