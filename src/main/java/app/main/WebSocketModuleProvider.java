/*
 * Creates React Native's WebSocket native module from the React application context stored beside
 * the owning AppComponent.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.websocket.WebSocketModule;

import javax.inject.Provider;

/**
 * Provider for the {@link WebSocketModule} module.
 */
public class WebSocketModuleProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public WebSocketModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // A new WebSocketModule is returned on every get(), so a caller that needs one shared instance
    // must keep it itself.
    return new WebSocketModule(reactContext);
  }
}
