package app.share;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.lanvinex.flyapp.share.ShareModule;

import java.util.Arrays;
import java.util.List;

import lib.core.BasePackage;

/**
 * The host's share package: the sharemodule module.
 */
public class SharePackage extends BasePackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new ShareModule(reactContext));
    }
}
