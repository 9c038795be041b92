/*
 * React Native package that registers two view managers and no native modules. The image manager
 * gets the application context, and the edit-text manager is built without arguments.
 */
package app.react.views;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.lanvinex.flyapp.view.image.ImageViewmanager;
import com.lanvinex.flyapp.view.text.ReactEditViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class ViewManagerPackage implements ReactPackage {
    @Nonnull
    @Override
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        // No native modules are exported, so JavaScript gets only the view managers from this
        // package.
        return Collections.emptyList();
    }

    @Nonnull
    @Override
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        return Arrays.asList(
                new ReactEditViewManager(),
                new ImageViewmanager(reactContext)
        );
    }
}
