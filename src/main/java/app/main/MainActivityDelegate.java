/*
 * Extends the React Native activity delegate so that the launch options for the root component can
 * be set from outside. getLaunchOptions returns whatever Bundle was last passed to
 * setLaunchOptions, or null if none was set.
 */
package app.main;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

import androidx.annotation.Nullable;

public class MainActivityDelegate extends ReactActivityDelegate {
    public Activity mActivity;
    public Bundle launchOptions;

    public MainActivityDelegate(ReactActivity activity, @Nullable String mainComponentName) {
        super(activity, mainComponentName);
        this.mActivity = activity;
    }

    public void setLaunchOptions(Bundle launchOptions) {
        this.launchOptions = launchOptions;
    }

    @Override
    @Nullable
    public Bundle getLaunchOptions() {
        return launchOptions;
    }

    /**
     * Unlike the ReactActivity constructor, this one does not assign mActivity, so it stays null.
     */
    public MainActivityDelegate(Activity activity, @Nullable String mainComponentName) {
        super(activity, mainComponentName);
    }
}
