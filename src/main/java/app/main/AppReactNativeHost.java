/*
 * Configures the React Native host: it chooses which JavaScript bundle to load, turns developer
 * support off, and assembles the native package list. getJSBundleFile prefers the bundle file kept
 * by AssetsCopier when the stored patch version matches the running app version. Otherwise it
 * falls back to the default. getPackages first replaces React Native's shared OkHttp client, then
 * hands the application's Fresco pipeline config to AppComponent through a MainPackageConfig,
 * where FrescoModuleProvider later reads it.
 */
package app.main;

import android.app.Application;
import android.text.TextUtils;

import app.banner.BannerPackage;
import app.bridge.AppInitializer;
import app.bridge.AppReactPackage;
import app.calendar.CalendarEventsPackage;
import app.camera.CameraPackage;
import app.events.EventsPackage;
import app.http.HttpClientUtil;
import app.icon.ChangeIconPackage;
import app.idle.bridge.IdlePackage;
import app.im.react.IMReactPackage;
import app.image.ImagePackage;
import app.image.ImageToolsPackage;
import app.liveroom.bridge.LiveRoomPackage;
import app.location.LocationPackage;
import app.login.LoginPackage;
import app.notification.NotificationPackage;
import app.payment.PaymentPackage;
import app.player.PlayerPackage;
import app.react.views.ViewManagerPackage;
import app.share.SharePackage;
import app.sport.SportPackage;
import app.upload.UploadPackage;
import app.util.AssetsCopier;
import app.util.GatedLog;
import app.util.PreferenceUtils;

import cn.jpush.reactnativejpush.JPushPackage;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.shell.MainPackageConfig;
import com.facebook.react.shell.MainReactPackage;
import com.growingio.android.plugin.rn.GrowingIOPackage;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.lanvinex.flyapp.MainApplication;
import com.lanvinex.flyapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import lib.analytics.AnalyticsPackage;
import lib.consent.ConsentPackage;
import lib.core.CorePackage;
import lib.crash.CrashGuardPackage;
import lib.device.DevicePackage;
import lib.dialog.DialogPackage;
import lib.emitter.EmitterPackage;
import lib.gesture.GesturePackage;
import lib.kvstore.KeyValuePackage;
import lib.layout.LayoutPackage;
import lib.media.MediaPackage;
import lib.picker.PickerPackage;
import lib.rtc.VoicePackage;
import lib.storage.StoragePackage;
import lib.ui.UiPackage;
import lib.update.UpdatePackage;
import lib.webview.WebViewPackage;
import lib.wechat.WeChatPackage;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class AppReactNativeHost extends ReactNativeHost {

    /**
     * Source of the Fresco image pipeline config passed to AppComponent in getPackages.
     */
    public final MainApplication mainApplication;

    public AppReactNativeHost(MainApplication application, Application app) {
        super(app);
        mainApplication = application;
    }

    @Override
    public @Nullable
    String getJSBundleFile() {
        // The same asset path is looked up twice more below, for logging and as the return value,
        // so all three lookups must name the same bundle file.
        File f = new File(AssetsCopier.getInstance().getFilePath("index.android.bundle"));
        GatedLog.debug("MainApplication", "file path:" + AssetsCopier.getInstance().getFilePath("index.android.bundle"));
        // TextUtils.equals treats two nulls as equal, so a missing stored version passes the check
        // below only if getAppVersion also returns null.
        String fVersion = PreferenceUtils.getStringPref(MainApplication.appContext, R.string.FLYAPP_PATCH_VERSION);
        // Use the downloaded bundle only when it was saved for the current app version
        if (f.exists() && f.isFile() && TextUtils.equals(fVersion, HttpClientUtil.getAppVersion(MainApplication.appContext))) {
            // The static MainApplication.initFlag gets the stored patch code only when the kept
            // bundle is chosen; on the fallback path it is left untouched.
            MainApplication.initFlag = PreferenceUtils.getIntPrefOrZero(MainApplication.appContext, R.string.FLYAPP_PATCH_CODE);
            GatedLog.debug("MainApplication", "file exists");
            PreferenceUtils.putStringPref(MainApplication.appContext, R.string.FLYAPP_PATCH_VERSION, HttpClientUtil.getAppVersion(MainApplication.appContext));
            return AssetsCopier.getInstance().getFilePath("index.android.bundle");
        }
        GatedLog.debug("MainApplication", "getJSBundleFile");
        // Reached when the file is missing, is a directory, or was stored for another app version;
        // the ReactNativeHost default then decides the bundle source.
        return super.getJSBundleFile();
    }

    @Override
    public boolean getUseDeveloperSupport() {
        // Returning false keeps React Native developer support, including the dev menu and loading
        // from a packager, off in every build.
        return false;
    }

    @Override
    public List<ReactPackage> getPackages() {
        LogLog.e("getPackages", "getPackages:" + AppInitializer.protocolAccepted);
        // OkHttp requires the protocol list to contain HTTP/1.1, so HTTP_1_1 must stay; SPDY_3 is
        // the only other protocol allowed.
        List<Protocol> protocols = new ArrayList<>();
        protocols.add(Protocol.SPDY_3);
        protocols.add(Protocol.HTTP_1_1);
        // newBuilder starts from the current shared client, so its other settings carry over and
        // only the protocols and TLS setup change.
        OkHttpClient.Builder client = OkHttpClientProvider.getOkHttpClient().newBuilder().protocols(protocols);
        // React Native's helper turns on TLS 1.2 for pre-Lollipop devices; it edits the builder,
        // so it has to run before build().
        OkHttpClientProvider.enableTls12OnPreLollipop(client);
        OkHttpClient okHttpClient = client.build();
        // React Native modules that fetch the shared client after this point use the new settings;
        // every getPackages call builds and installs another client.
        OkHttpClientProvider.replaceOkHttpClient(okHttpClient);

        MainPackageConfig.Builder builder = new MainPackageConfig.Builder();
        // This config reaches AppComponent through MainPackageConfig, and FrescoModuleProvider
        // reads it there to build the Fresco module.
        builder.setFrescoConfig(mainApplication.getImagePipelineConfig());

        // Arrays.asList gives a fixed-size list, so callers cannot add or remove packages. The
        // order here is the registration order React Native sees, and each call creates new
        // package instances. ConsentPackage receives protocolAccepted as read at this moment, the
        // same value logged above.
        return Arrays.<ReactPackage>asList(
                new CorePackage(),
                new AppComponent(builder.build()),
                new GrowingIOPackage(),
                new UiPackage(),
                new StoragePackage(),
                new ConsentPackage(AppInitializer.protocolAccepted),
                new JPushPackage(true, true),
                new DevicePackage(),
                new UpdatePackage(),
                new MediaPackage(),
                new SharePackage(),
                new PaymentPackage(),
                new LocationPackage(),
                new LoginPackage(),
                new ImagePackage(),
                new AnalyticsPackage(),
                new WeChatPackage(),
                new KeyValuePackage(),
                new AppReactPackage(),
                new CameraPackage(),
                new UploadPackage(),
                new LayoutPackage(),
                new NotificationPackage(),
                new PickerPackage(),
                new GesturePackage(),
                new ImageToolsPackage(),
                new BannerPackage(),
                new WebViewPackage(),
                new IdlePackage(),
                new ChangeIconPackage(),
                new SportPackage(),
                new ViewManagerPackage(),
                new LiveRoomPackage(),
                new DialogPackage(),
                new CrashGuardPackage(),
                new EventsPackage(),
                new EmitterPackage(),
                new CalendarEventsPackage(),
                new VoicePackage(),
                new PlayerPackage(),
                new IMReactPackage()
        );
    }
}
