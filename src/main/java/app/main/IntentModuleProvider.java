/*
 * Produces React Native's intent native module on request, using the React context held beside the
 * owning AppComponent.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.intent.IntentModule;

import javax.inject.Provider;

/**
 * Provider for the {@link IntentModule} module.
 */
public class IntentModuleProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public IntentModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // A fresh IntentModule is built per call from reactContext alone.
    return new IntentModule(reactContext);
  }
}
