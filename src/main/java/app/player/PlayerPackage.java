package app.player;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.lanvinex.flyapp.cache.CacheModule;
import com.lanvinex.flyapp.livemessage.LiveMessageViewManager;
import com.lanvinex.flyapp.livemessage.TUIGiftHeartLayoutManager;

import java.util.Arrays;
import java.util.List;

import lib.core.BasePackage;

/**
 * The host's player package: the video cache and the live room's message list and hearts.
 */
public class PlayerPackage extends BasePackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new CacheModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(new LiveMessageViewManager(reactContext), new TUIGiftHeartLayoutManager());
    }
}
