/*
 * Creates React Native's share native module from the React context stored with the owning
 * AppComponent.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.share.ShareModule;

import javax.inject.Provider;

/**
 * Provider for the {@link ShareModule} module.
 */
public class ShareModuleProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public ShareModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // Every get() builds another ShareModule; no instance is cached.
    return new ShareModule(reactContext);
  }
}
