package web.longpress;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanvinex.flyapp.MainApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's long-press handlers for web views; a web view hands each long press to them until one takes it.
 */
public class LongPressRegistry {

    public interface OnLongPressListener {
        boolean onLongPress(View view, WebView webView, Activity activity);
    }

    private static final List<OnLongPressListener> listeners = new ArrayList<>();

    private static Application watched;

    /**
     * The first registration also makes every web view of a screen that comes to the front hand its long presses on.
     */
    public static void register(OnLongPressListener listener) {
        listeners.add(listener);
        Application application = MainApplication.getInstance();
        if (application != null && application != watched) {
            watched = application;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    attachAll(activity.getWindow().getDecorView(), activity);
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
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
            });
        }
    }

    private static void attachAll(View view, Activity activity) {
        if (view instanceof WebView) {
            attach((WebView) view, activity);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachAll(group.getChildAt(i), activity);
            }
        }
    }

    /**
     * Makes the web view's long presses go to the registered handlers.
     */
    public static void attach(final WebView webView, final Activity activity) {
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return dispatch(v, webView, activity);
            }
        });
    }

    public static boolean dispatch(View view, WebView webView, Activity activity) {
        for (OnLongPressListener listener : listeners) {
            if (listener.onLongPress(view, webView, activity)) {
                return true;
            }
        }
        return false;
    }
}
