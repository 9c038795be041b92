// Stand-in for the TPNS React Native plugin's XgPushModule: the native module "XgPushModule" that
// XgPushPackage (first commit, beside ClickNotification) gives to React Native. The JS bundle's
// calls to it are not in this tree, so it offers its name only.
package com.tencent.tpns.plugin;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class XgPushModule extends ReactContextBaseJavaModule {

    public XgPushModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "XgPushModule";
    }
}
