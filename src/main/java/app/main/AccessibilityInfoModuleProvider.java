/*
 * Supplies React Native's accessibility-info native module on request, constructing it from the
 * React context stored together with the owning AppComponent.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.accessibilityinfo.AccessibilityInfoModule;

import javax.inject.Provider;

public class AccessibilityInfoModuleProvider implements Provider<NativeModule> {
  public final AppComponent owner;
  public final ReactApplicationContext reactContext;

  public AccessibilityInfoModuleProvider(AppComponent owner, ReactApplicationContext reactContext) {
    this.owner = owner;
    this.reactContext = reactContext;
  }

  @Override
  public NativeModule get() {
    // Nothing is cached, so each call builds a fresh module from reactContext alone.
    return new AccessibilityInfoModule(reactContext);
  }
}
