/*
 * Adds or clears the keep-screen-on window flag of one activity when run; whether it adds or
 * clears is fixed when the runnable is built.
 */
package app.idle.bridge;

import android.app.Activity;
import android.view.WindowManager.LayoutParams;

import com.lanvinex.flyapp.idle.RNIdleModule;

public class SetScreenOnRunnable implements Runnable {

  private final boolean keepScreenOn;
  private final RNIdleModule module;
  private final Activity activity;

  public SetScreenOnRunnable(RNIdleModule module, boolean keepScreenOn, Activity activity) {
    this.module = module;
    this.keepScreenOn = keepScreenOn;
    this.activity = activity;
  }

  @Override
  public void run() {
    // true sets FLAG_KEEP_SCREEN_ON so the display stays awake while this window is visible; false
    // clears it, and the normal screen timeout applies again.
    if (this.keepScreenOn) {
      this.activity.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      this.activity.getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }
}
