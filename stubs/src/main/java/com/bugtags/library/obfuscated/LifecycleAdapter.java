// Stand-in for the Bugtags SDK's LifecycleAdapter: ActivityLifecycleCallbacks with empty methods, so
// a subclass overrides only the events it needs.
package com.bugtags.library.obfuscated;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class LifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
