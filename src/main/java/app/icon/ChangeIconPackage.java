/*
 * Registers ChangeIconModule with React Native as this package's only native module, and supplies
 * no view managers or JavaScript modules.
 */
package app.icon;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.lanvinex.flyapp.changeicon.ChangeIconModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChangeIconPackage implements ReactPackage {
    /**
     * Returns an empty list, so this package declares no JavaScript module classes.
     */
    public List<Class<? extends JavaScriptModule>> getJavaScriptModules() {
        return Collections.emptyList();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList returns a fixed-size list, so callers cannot add modules to it.
        return Arrays.asList(new NativeModule[]{new ChangeIconModule(reactContext)});
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
