package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainPackageConfig;
import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

/**
 * The app's copy of React Native's core package: each core module comes from its provider in this package, and
 * networking is the app's own {@link com.lanvinex.flyapp.net.MyNetworkingModule}.
 */
public class AppComponent extends MainReactPackage {
    public final MainPackageConfig config;

    public AppComponent(MainPackageConfig config) {
        super(config);
        this.config = config;
    }

    public static MainPackageConfig getPackageConfig(AppComponent owner) {
        return owner.config;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<Provider<NativeModule>> providers = Arrays.<Provider<NativeModule>>asList(
                new AccessibilityInfoModuleProvider(this, reactContext),
                new AppStateModuleProvider(this, reactContext),
                new AsyncStorageModuleProvider(this, reactContext),
                new BlobModuleProvider(this, reactContext),
                new CameraRollModuleProvider(this, reactContext),
                new ClipboardModuleProvider(this, reactContext),
                new DatePickerModuleProvider(this, reactContext),
                new DialogModuleProvider(this, reactContext),
                new FileReaderModuleProvider(this, reactContext),
                new FrescoModuleProvider(this, reactContext),
                new I18nManagerModuleProvider(this, reactContext),
                new ImageEditingManagerProvider(this, reactContext),
                new ImageLoaderModuleProvider(this, reactContext),
                new ImageStoreManagerProvider(this, reactContext),
                new IntentModuleProvider(this, reactContext),
                new LocationModuleProvider(this, reactContext),
                new MyNetworkingModuleProvider(this, reactContext),
                new NativeAnimatedModuleProvider(this, reactContext),
                new NetInfoModuleProvider(this, reactContext),
                new PermissionsModuleProvider(this, reactContext),
                new ShareModuleProvider(this, reactContext),
                new StatusBarModuleProvider(this, reactContext),
                new TimePickerDialogModuleProvider(this, reactContext),
                new ToastModuleProvider(this, reactContext),
                new VibrationModuleProvider(this, reactContext),
                new WebSocketModuleProvider(this, reactContext));
        List<NativeModule> modules = new ArrayList<>();
        for (Provider<NativeModule> provider : providers) {
            modules.add(provider.get());
        }
        return modules;
    }
}
