/*
 * Hands out React Native's network-info native module, built from the React context stored
 * alongside the owning AppComponent.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.netinfo.NetInfoModule;

import javax.inject.Provider;

/**
 * Provider for the {@link NetInfoModule} module.
 */
public class NetInfoModuleProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public NetInfoModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // A new NetInfoModule is made on every call, from reactContext only.
    return new NetInfoModule(reactContext);
  }
}
