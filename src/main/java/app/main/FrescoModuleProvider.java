/*
 * Builds React Native's Fresco native module and passes it the image pipeline config kept in the
 * owning AppComponent's package config.
 */
package app.main;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.fresco.FrescoModule;

import javax.inject.Provider;

/**
 * Provider for the {@link FrescoModule} module.
 */
public class FrescoModuleProvider implements Provider<NativeModule> {
    public final AppComponent owner;
    public final ReactApplicationContext reactContext;

    public FrescoModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
        this.owner = owner;
        this.reactContext = reactContext;
    }

    @Override
    public NativeModule get() {
        // getPackageConfig is called twice and must return the same object both times; if it
        // returns null, the module is given a null config instead of failing.
        ImagePipelineConfig frescoConfig =
                AppComponent.getPackageConfig(owner) != null ? AppComponent.getPackageConfig(owner).getFrescoConfig() : null;
        return new FrescoModule(reactContext, true, frescoConfig);
    }
}
