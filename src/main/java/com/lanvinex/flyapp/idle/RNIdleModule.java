package com.lanvinex.flyapp.idle;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import app.idle.bridge.SetScreenOnRunnable;

/**
 * Lets JS keep the screen on (idle timer disabled) or let it turn off again, on the current
 * activity's window.
 */
public class RNIdleModule extends ReactContextBaseJavaModule {

  public RNIdleModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "IdleTimerManager";
  }

  @ReactMethod
  public void setIdleTimerDisabled(boolean disabled) {
    Activity activity = getCurrentActivity();
    if (activity != null) {
      activity.runOnUiThread(new SetScreenOnRunnable(this, disabled, activity));
    }
  }
}
