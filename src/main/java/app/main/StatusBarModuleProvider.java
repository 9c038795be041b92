/*
 * Provides React Native's status bar native module, built from the React application context held
 * next to the owning AppComponent.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.statusbar.StatusBarModule;

import javax.inject.Provider;

/**
 * Provider for the {@link StatusBarModule} module.
 */
public class StatusBarModuleProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public StatusBarModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // A new module is constructed per call, and owner is not used to build it.
    return new StatusBarModule(reactContext);
  }
}
