package app.statusbar.core;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Styles an activity's status and navigation bars: collect the settings with the chained calls, then
 * {@link #init()} applies them to the window.
 */
public class StatusBarHelper {
    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private int navigationBarColor = Color.BLACK;
    private float navigationBarAlpha = 1f;
    private boolean fitsSystemWindows;
    private boolean darkStatusFont;
    private boolean darkNavigationIcon;
    private boolean keyboardEnable;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public StatusBarHelper reset() {
        statusBarColor = Color.TRANSPARENT;
        navigationBarColor = Color.BLACK;
        navigationBarAlpha = 1f;
        fitsSystemWindows = false;
        darkStatusFont = false;
        darkNavigationIcon = false;
        keyboardEnable = false;
        return this;
    }

    public StatusBarHelper transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public StatusBarHelper statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public StatusBarHelper navigationBarColor(int colorRes) {
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public StatusBarHelper barColor(int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        statusBarColor = color;
        navigationBarColor = color;
        return this;
    }

    public StatusBarHelper navigationBarAlpha(float alpha) {
        navigationBarAlpha = alpha;
        return this;
    }

    public StatusBarHelper fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public StatusBarHelper statusBarDarkFont(boolean dark) {
        darkStatusFont = dark;
        return this;
    }

    /**
     * A dark font colour asks for the dark status-bar icons, a light one for the light icons.
     */
    public StatusBarHelper statusBarFontColor(int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        darkStatusFont = Color.red(color) + Color.green(color) + Color.blue(color) < 3 * 128;
        return this;
    }

    public StatusBarHelper navigationBarDarkIcon(boolean dark) {
        darkNavigationIcon = dark;
        return this;
    }

    public StatusBarHelper keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        int alpha = Math.round(Color.alpha(navigationBarColor) * navigationBarAlpha);
        window.setNavigationBarColor((navigationBarColor & 0x00FFFFFF) | (alpha << 24));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkStatusFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (darkNavigationIcon) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }

    /**
     * Nothing is kept per activity, so there is nothing to release.
     */
    public void destroy() {
    }
}
