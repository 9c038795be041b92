package lib.ui;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.lanvinex.flyapp.bar.navigationbarheight.BarModule;

import java.util.Arrays;
import java.util.List;

import lib.core.BasePackage;

/**
 * The host's UI package: hiding and showing the status bar.
 */
public class UiPackage extends BasePackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new BarModule(reactContext));
    }
}
