/*
 * Supplies React Native's image store native module, built from the React application context
 * given at construction together with the owning AppComponent.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.camera.ImageStoreManager;

import javax.inject.Provider;

/**
 * Provider for the {@link ImageStoreManager} module.
 */
public class ImageStoreManagerProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public ImageStoreManagerProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // Each call returns a newly constructed module.
    return new ImageStoreManager(reactContext);
  }
}
