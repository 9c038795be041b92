/*
 * Hands out React Native's image-editing native module, constructed from the React context
 * captured alongside its owning AppComponent.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.camera.ImageEditingManager;

import javax.inject.Provider;

/**
 * Provider for the {@link ImageEditingManager} module.
 */
public class ImageEditingManagerProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public ImageEditingManagerProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // Nothing is cached, so every get() yields a separate module instance.
    return new ImageEditingManager(reactContext);
  }
}
