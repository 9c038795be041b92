/*
 * Provides React Native's native animated module, constructing it from the React application
 * context captured with the owning AppComponent.
 */
package app.main;

import com.facebook.react.animated.NativeAnimatedModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import javax.inject.Provider;

/**
 * Provider for the {@link NativeAnimatedModule} module.
 */
public class NativeAnimatedModuleProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public NativeAnimatedModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // Each get() creates a new module, and the provider keeps no reference to it.
    return new NativeAnimatedModule(reactContext);
  }
}
