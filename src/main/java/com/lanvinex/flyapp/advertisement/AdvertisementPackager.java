/*
 * Registers the advertising code with React Native: two native modules for permission checks and
 * direct interstitial control, plus seven view managers. Each view manager gets its own position
 * id and component name through the three-argument constructor. Four of them share the
 * AdvertisementManager class and differ only in those two values.
 */
package com.lanvinex.flyapp.advertisement;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdvertisementPackager  implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(
            ReactApplicationContext reactContext) {
        // A new instance of each module is built for every React context.
        return Arrays.<NativeModule>asList(new AdvertisementModule(reactContext
        ),new AdvertisementInterstitialModule(reactContext));
    }

    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> modules =new ArrayList<>();
        // The name passed here is what getName returns, so each name must be unique and must match
        // the component name JS uses.
        modules.add(new AdvertisementManager(reactContext,"YOUR_MAIN_POS_ID","AdvertisementMainView"));
        modules.add(new AdvertisementManager(reactContext,"YOUR_MAIN_NEWS_POS_ID","AdvertisementMainNewsView"));
        modules.add(new AdvertisementManager(reactContext,"YOUR_TEST_POS_ID","AdvertisementTestView"));
        modules.add(new AdvertisementManager(reactContext,"YOUR_NEWS_POS_ID","AdvertisementNewsView"));
        modules.add(new AdvertisementSplashManager(reactContext,"YOUR_SPLASH_POS_ID","AdvertisementSplashView"));
        modules.add(new AdvertisementBannerManager(reactContext,"YOUR_BANNER_POS_ID","AdvertisementBannerView"));
        // This view manager holds its own interstitial ad, separate from the one in
        // AdvertisementInterstitialModule.
        modules.add(new AdvertisementInterstitialManager(reactContext,"YOUR_INTERSTITIAL_POS_ID","AdvertisementInterstitialView"));
        return modules;
    }
}
