package app.bridge;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.lanvinex.flyapp.apk.BundleMudule;
import com.lanvinex.flyapp.apk.RNManagerModule;

import java.util.Arrays;
import java.util.List;

import lib.core.BasePackage;

/**
 * The host's bridge package: ZXRNManager and ZXRNEmitter.
 */
public class AppReactPackage extends BasePackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new BundleMudule(reactContext), new RNManagerModule(reactContext));
    }
}
