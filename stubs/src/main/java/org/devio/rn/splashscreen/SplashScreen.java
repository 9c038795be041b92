// Stand-in for react-native-splash-screen's SplashScreen: shows the app's launch_screen layout over an activity.
package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.lanvinex.flyapp.R;

/**
 * Shows the launch screen over an activity until the activity has drawn its first frame, so the start of a
 * downloaded JS bundle does not show a blank screen.
 */
public class SplashScreen {

    public static void show(final Activity activity, boolean fullScreen) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
        dialog.setContentView(R.layout.launch_screen);
        dialog.setCancelable(false);
        if (fullScreen) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.show();
        final View content = activity.getWindow().getDecorView();
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                content.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.isShowing() && !activity.isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                });
                return true;
            }
        });
    }
}
