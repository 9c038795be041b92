package web.longpress;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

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

    public static void register(OnLongPressListener listener) {
        listeners.add(listener);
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
