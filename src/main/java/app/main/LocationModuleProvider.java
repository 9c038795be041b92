/*
 * Creates React Native's built-in location native module from the React context this provider
 * stores with its owning AppComponent.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.location.LocationModule;

import javax.inject.Provider;

/**
 * Provider for the {@link LocationModule} module.
 */
public class LocationModuleProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public LocationModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // Returns a new instance every time; owner plays no part in building it.
    return new LocationModule(reactContext);
  }
}
