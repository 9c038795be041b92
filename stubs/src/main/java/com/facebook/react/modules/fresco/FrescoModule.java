// Stand-in for React Native 0.59's FrescoModule, the core module JS knows as "FrescoModule": a plain module the app's
// module provider creates with its image pipeline settings (the app itself starts Fresco in MainApplication).
package com.facebook.react.modules.fresco;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import javax.annotation.Nullable;

public class FrescoModule extends ReactContextBaseJavaModule {

    private final boolean mClearOnDestroy;
    private final @Nullable ImagePipelineConfig mConfig;

    public FrescoModule(ReactApplicationContext reactContext, boolean clearOnDestroy, @Nullable ImagePipelineConfig config) {
        super(reactContext);
        mClearOnDestroy = clearOnDestroy;
        mConfig = config;
    }

    @Override
    public String getName() {
        return "FrescoModule";
    }
}
