/*
 * Supplies MyNetworkingModule as a native module, constructing it from the React context stored
 * together with the owning AppComponent.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.lanvinex.flyapp.net.MyNetworkingModule;

import javax.inject.Provider;

/**
 * Provider for the {@link MyNetworkingModule} module.
 */
public class MyNetworkingModuleProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public MyNetworkingModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // No instance is reused; every get() call constructs another module.
    return new MyNetworkingModule(reactContext);
  }
}
