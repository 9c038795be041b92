package app.location;

import cn.lanvitor.react.amap3d.AMapSearchModule;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

import lib.core.BasePackage;

/**
 * The host's location package: the AMap place search "ZXMapPOIManager" (the Tencent one shares its name, so only one
 * of the two can be registered).
 */
public class LocationPackage extends BasePackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(new AMapSearchModule(reactContext));
    }
}
