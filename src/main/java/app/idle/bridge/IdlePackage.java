/*
 * Registers the idle native module with React Native. createNativeModules returns a single
 * RNIdleModule built on the given context, and no JavaScript modules or view managers are exposed.
 */
package app.idle.bridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.lanvinex.flyapp.idle.RNIdleModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IdlePackage implements ReactPackage {

  public List<Class<? extends JavaScriptModule>> getJsModuleClasses() {
    return Collections.emptyList();
  }

  @Override
  public List<NativeModule> createNativeModules(final ReactApplicationContext reactContext) {
    // A new module is built on every call, so each React context gets its own instance.
    return Arrays.<NativeModule>asList(
        new RNIdleModule(reactContext)
    );
  }

  @Override
  public List<ViewManager> createViewManagers(final ReactApplicationContext reactContext) {
    return Arrays.asList();
  }
}
