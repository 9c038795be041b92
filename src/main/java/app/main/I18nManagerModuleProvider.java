/*
 * Provides React Native's I18nManager native module, built from the stored React context and tied
 * to an owning AppComponent.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.i18nmanager.I18nManagerModule;

import javax.inject.Provider;

/**
 * Provider for the {@link I18nManagerModule} module.
 */
public class I18nManagerModuleProvider implements Provider<NativeModule> {
    public final AppComponent owner;
    public final ReactApplicationContext reactContext;

    public I18nManagerModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
        this.owner = owner;
        this.reactContext = reactContext;
    }

    @Override
    public NativeModule get() {
        // Each call returns a new module instance; the owner reference is not read here.
        return new I18nManagerModule(reactContext);
    }
}
