/*
 * Supplies React Native's permissions native module on demand, using the React application context
 * kept alongside the owning AppComponent.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.permissions.PermissionsModule;

import javax.inject.Provider;

/**
 * Provider for the {@link PermissionsModule} module.
 */
public class PermissionsModuleProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public PermissionsModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // The module is constructed inside each get() call, so repeated calls yield distinct module
    // objects.
    return new PermissionsModule(reactContext);
  }
}
