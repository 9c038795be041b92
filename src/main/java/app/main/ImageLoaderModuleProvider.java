/*
 * Creates React Native's image loader native module from the stored React context each time get()
 * is called.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.image.ImageLoaderModule;

import javax.inject.Provider;

/**
 * Provider for the {@link ImageLoaderModule} module.
 */
public class ImageLoaderModuleProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public ImageLoaderModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // Only reactContext feeds the module; owner is kept on the provider but not read here.
    return new ImageLoaderModule(reactContext);
  }
}
