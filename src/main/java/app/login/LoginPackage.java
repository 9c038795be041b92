package app.login;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.lanvinex.flyapp.onekeylogin.OneKeyLoginModule;
import com.lanvinex.flyapp.sociallogin.LoginModule;

import java.util.Arrays;
import java.util.List;

import lib.core.BasePackage;

/**
 * The host's login package: social login and one-key login.
 */
public class LoginPackage extends BasePackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new LoginModule(reactContext), new OneKeyLoginModule(reactContext));
    }
}
