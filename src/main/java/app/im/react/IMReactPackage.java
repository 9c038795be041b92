/*
 * Registers IMModule with React Native: each call to createNativeModules builds a new IMModule
 * bound to the given context, and the package supplies no view managers.
 */
package app.im.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.lanvinex.flyapp.tencent.rn.IMModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class IMReactPackage implements ReactPackage {

    @Override
    @Nonnull
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactApplicationContext) {
        return Arrays.<NativeModule>asList(new IMModule(reactApplicationContext));
    }

    @Override
    @Nonnull
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactApplicationContext) {
        // Empty because the module offers native methods and events only, no UI components.
        return Collections.emptyList();
    }

}
