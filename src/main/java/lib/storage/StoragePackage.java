package lib.storage;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.lanvinex.flyapp.cache.ClearCacheModule;

import java.util.Arrays;
import java.util.List;

import lib.core.BasePackage;

/**
 * The host's storage package: clearing the caches and reading their size.
 */
public class StoragePackage extends BasePackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new ClearCacheModule(reactContext));
    }
}
