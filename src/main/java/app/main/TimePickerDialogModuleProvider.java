/*
 * Supplies React Native's time picker dialog native module, constructing it from the React context
 * kept together with the owning AppComponent.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.timepicker.TimePickerDialogModule;

import javax.inject.Provider;

/**
 * Provider for the {@link TimePickerDialogModule} module.
 */
public class TimePickerDialogModuleProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public TimePickerDialogModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // Each call returns a separate module instance made from reactContext.
    return new TimePickerDialogModule(reactContext);
  }
}
