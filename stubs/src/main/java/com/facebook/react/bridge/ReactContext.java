// Stand-in for React Native 0.59's ReactContext: the Context native modules and views share. There is no JS engine on a
// JVM, so the calls Java makes on JS modules (getJSModule(...).emit(...), RCTEventEmitter.receiveEvent(...)) are handed
// to the JSCallListeners a host registers with addJSCallListener; with none registered they go nowhere, as they would
// with no bundle loaded. The host activity's lifecycle and results reach the modules' listeners through onHost*/onActivityResult.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nullable;

public class ReactContext extends ContextWrapper {

    /** Receives every call Java makes on a JS module, e.g. (RCTDeviceEventEmitter.class, "emit", [name, data]). */
    public interface JSCallListener {
        void onJSCall(Class<? extends JavaScriptModule> module, String method, Object[] args);
    }

    private final CopyOnWriteArraySet<JSCallListener> mJSCallListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<LifecycleEventListener> mLifecycleEventListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<ActivityEventListener> mActivityEventListeners = new CopyOnWriteArraySet<>();
    private final Map<Class<? extends JavaScriptModule>, JavaScriptModule> mJSModules = new HashMap<>();
    private @Nullable Handler mUiHandler;
    private @Nullable WeakReference<Activity> mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /** The JS side's part, played by the host in the test tree: it hears what Java calls on JS modules. */
    public void addJSCallListener(JSCallListener listener) {
        mJSCallListeners.add(listener);
    }

    /** A JS module whose calls go to the registered JSCallListeners. */
    public synchronized <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        JavaScriptModule module = mJSModules.get(jsInterface);
        if (module == null) {
            module = (JavaScriptModule) Proxy.newProxyInstance(
                    jsInterface.getClassLoader(),
                    new Class<?>[]{jsInterface},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if (method.getDeclaringClass() == Object.class) {
                                switch (method.getName()) {
                                    case "equals":
                                        return proxy == args[0];
                                    case "hashCode":
                                        return System.identityHashCode(proxy);
                                    default:
                                        return jsInterface.getSimpleName();
                                }
                            }
                            Object[] callArgs = args == null ? new Object[0] : args;
                            for (JSCallListener listener : mJSCallListeners) {
                                listener.onJSCall(jsInterface, method.getName(), callArgs);
                            }
                            return null;
                        }
                    });
            mJSModules.put(jsInterface, module);
        }
        return jsInterface.cast(module);
    }

    /** The stand-in bridge is up for as long as this context lives. */
    public boolean hasActiveCatalystInstance() {
        return true;
    }

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        mLifecycleEventListeners.add(listener);
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        mLifecycleEventListeners.remove(listener);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        mActivityEventListeners.add(listener);
    }

    public void onHostResume(@Nullable Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
        for (LifecycleEventListener listener : mLifecycleEventListeners) {
            listener.onHostResume();
        }
    }

    public void onHostPause() {
        for (LifecycleEventListener listener : mLifecycleEventListeners) {
            listener.onHostPause();
        }
    }

    public void onHostDestroy() {
        for (LifecycleEventListener listener : mLifecycleEventListeners) {
            listener.onHostDestroy();
        }
        mCurrentActivity = null;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : mActivityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(@Nullable Activity activity, Intent intent) {
        mCurrentActivity = new WeakReference<>(activity);
        for (ActivityEventListener listener : mActivityEventListeners) {
            listener.onNewIntent(intent);
        }
    }

    public @Nullable Activity getCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }

    /** Runs on the UI thread, which is also the stand-in's UI queue; posted when called from elsewhere. */
    public void runOnUiQueueThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            synchronized (this) {
                if (mUiHandler == null) {
                    mUiHandler = new Handler(Looper.getMainLooper());
                }
            }
            mUiHandler.post(runnable);
        }
    }

    /** An exception thrown inside module work: with no JS red box to show it, it is rethrown. */
    public void handleException(Exception e) {
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        throw new RuntimeException(e);
    }
}
