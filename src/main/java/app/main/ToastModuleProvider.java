/*
 * Hands out React Native's toast native module, created from the stored React application context.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.toast.ToastModule;

import javax.inject.Provider;

/**
 * Provider for the {@link ToastModule} module.
 */
public class ToastModuleProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public ToastModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // Nothing is cached; every get() produces a new ToastModule and ignores owner.
    return new ToastModule(reactContext);
  }
}
