package lib.wechat;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.lanvinex.flyapp.miniprogram.MiniProgramModule;

import java.util.Arrays;
import java.util.List;

import lib.core.BasePackage;

/**
 * The host's WeChat package: opening a WeChat mini program.
 */
public class WeChatPackage extends BasePackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new MiniProgramModule(reactContext));
    }
}
