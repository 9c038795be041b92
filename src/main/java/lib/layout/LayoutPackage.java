package lib.layout;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.lanvinex.flyapp.navigationbarheight.NavigationBarHeightModule;

import java.util.Arrays;
import java.util.List;

import lib.core.BasePackage;

/**
 * The host's layout package: the status and navigation bar sizes.
 */
public class LayoutPackage extends BasePackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new NavigationBarHeightModule(reactContext));
    }
}
