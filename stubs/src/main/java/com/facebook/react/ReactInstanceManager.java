// Stand-in for React Native 0.59's ReactInstanceManager: builds the ReactApplicationContext with the native modules and
// view managers of the host's packages, and passes the host activity's lifecycle and results on to it. No JS bundle is
// run (there is no JS engine on a JVM); getNativeModule lets a host reach a module by its JS name instead.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class ReactInstanceManager {

    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    private final @Nullable String mJSBundleFile;
    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
    private final List<ViewManager> mViewManagers = new ArrayList<>();
    private @Nullable ReactApplicationContext mCurrentReactContext;
    private @Nullable Activity mCurrentActivity;
    private boolean mResumed;

    public ReactInstanceManager(Application application, List<ReactPackage> packages, @Nullable String jsBundleFile) {
        mApplication = application;
        mPackages = new ArrayList<>(packages);
        mJSBundleFile = jsBundleFile;
    }

    /** The bundle file the host chose, or null for the one packed in the app's assets. */
    public @Nullable String getJSBundleFile() {
        return mJSBundleFile;
    }

    public boolean hasStartedCreatingInitialContext() {
        return mCurrentReactContext != null;
    }

    /** Builds the context and the packages' modules, once; done on the calling thread, as no bundle has to load. */
    public synchronized void createReactContextInBackground() {
        if (mCurrentReactContext != null) {
            return;
        }
        ReactApplicationContext reactContext = new ReactApplicationContext(mApplication);
        for (ReactPackage reactPackage : mPackages) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                NativeModule existing = mNativeModules.get(module.getName());
                if (existing != null && !module.canOverrideExistingModule()) {
                    throw new IllegalStateException("Native module " + module.getClass().getSimpleName()
                            + " tried to override " + existing.getClass().getSimpleName() + " for module name "
                            + module.getName() + ". If this was your intention, set canOverrideExistingModule=true");
                }
                mNativeModules.put(module.getName(), module);
            }
            mViewManagers.addAll(reactPackage.createViewManagers(reactContext));
        }
        mCurrentReactContext = reactContext;
        for (NativeModule module : mNativeModules.values()) {
            module.initialize();
        }
        if (mResumed && mCurrentActivity != null) {
            reactContext.onHostResume(mCurrentActivity);
        }
    }

    public @Nullable ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    /** The module JS knows by this name, or null when no package made one. */
    public @Nullable NativeModule getNativeModule(String name) {
        return mNativeModules.get(name);
    }

    /** The host's part (only the host in the test tree calls it): the views JS can render. */
    public List<ViewManager> getViewManagers() {
        return new ArrayList<>(mViewManagers);
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
        mResumed = true;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostResume(activity);
        }
    }

    public void onHostPause(Activity activity) {
        mResumed = false;
        if (mCurrentReactContext != null && activity == mCurrentActivity) {
            mCurrentReactContext.onHostPause();
        }
    }

    public void onHostDestroy(Activity activity) {
        if (activity == mCurrentActivity) {
            mResumed = false;
            mCurrentActivity = null;
            if (mCurrentReactContext != null) {
                mCurrentReactContext.onHostDestroy();
            }
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onNewIntent(mCurrentActivity, intent);
        }
    }
}
