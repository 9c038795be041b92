// Stand-in for React Native 0.59's MainPackageConfig: settings for MainReactPackage's core modules (the Fresco config).
package com.facebook.react.shell;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import javax.annotation.Nullable;

public class MainPackageConfig {

    private final @Nullable ImagePipelineConfig mFrescoConfig;

    private MainPackageConfig(Builder builder) {
        mFrescoConfig = builder.mFrescoConfig;
    }

    public @Nullable ImagePipelineConfig getFrescoConfig() {
        return mFrescoConfig;
    }

    public static class Builder {

        private @Nullable ImagePipelineConfig mFrescoConfig;

        public Builder setFrescoConfig(ImagePipelineConfig frescoConfig) {
            mFrescoConfig = frescoConfig;
            return this;
        }

        public MainPackageConfig build() {
            return new MainPackageConfig(this);
        }
    }
}
