/*
 * Provides React Native's vibration native module, built from the React context captured with the
 * owning AppComponent.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.vibration.VibrationModule;

import javax.inject.Provider;

/**
 * Provider for the {@link VibrationModule} module.
 */
public class VibrationModuleProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public VibrationModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // Each call builds a fresh module from reactContext alone.
    return new VibrationModule(reactContext);
  }
}
