package com.lanvinex.flyapp.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.MainApplication;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.httprequest.Result;
import com.lanvinex.flyapp.httprequest.model.BundleInfo;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.launch.RnHost;
import com.lanvinex.flyapp.model.Data;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.SignUtil;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.bean.CommonSentenceBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import app.bridge.AppInitializer;
import app.http.HttpClientUtil;
import app.http.SimpleRequestCallback;
import app.main.AppReactNativeHost;
import app.net.http.CertOkHttpClientFactory;
import app.net.http.TlsClientFactory;
import app.util.PreferenceUtils;
import server.Store;

/** The app's HTTP client layers against the backend stand-in, and the JS-bundle hot update. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayersTest {
    static {
        Backend.start();
    }

    private static final Store STORE = Backend.start().getStore();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the main looper until the condition holds (the clients answer from their own threads). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The clients keep their session in static fields; later tests start without it. */
    @After
    public void forgetSessions() {
        AppInitializer.protocolAccepted = false;
        ApiClient.resetSession();
        HttpRequest.clear();
    }

    /** Both TLS clients take a certificate only for the host that it names (a self-signed one for api.example). */
    @Test
    public void tlsClientsCheckTheHostNameOfTheCertificate() throws Exception {
        java.security.cert.Certificate cert = java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(
                new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode("MIIBmjCCAUGgAwIBAgIUQl95lhTtpuF+yC8B+hj/2+D8Qu0wCgYIKoZIzj0EAwIwFjEUMBIGA1UEAwwLYXBpLmV4YW1wbGUwIBcNMjYxMjE4MDUxMzMwWhgPMjEyNjExMjQwNTEzMzBaMBYxFDASBgNVBAMMC2FwaS5leGFtcGxlMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE4gAtgK0LTiSWeBigVlmzR7/7B4XJLKzgSmfqiq0+ef9JlL7LBPhB80boydemR6NvVwyzeTjtuh02ThXlM53BPKNrMGkwHQYDVR0OBBYEFNZkKuKLFYziyiaTAEcyLg9tn1rJMB8GA1UdIwQYMBaAFNZkKuKLFYziyiaTAEcyLg9tn1rJMA8GA1UdEwEB/wQFMAMBAf8wFgYDVR0RBA8wDYILYXBpLmV4YW1wbGUwCgYIKoZIzj0EAwIDRwAwRAIgT4K5nmIoMllO/GUSAWhQ+LjcKJCW4nT8fC4sZFKLcLoCIGx2VKKT7E5GLd32NcGtNT5hOVB3a+FMR2PkmuLSTROF")));
        javax.net.ssl.SSLSession session = (javax.net.ssl.SSLSession) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {javax.net.ssl.SSLSession.class}, (proxy, method, args) -> new java.security.cert.Certificate[] {cert});
        for (okhttp3.OkHttpClient client : new okhttp3.OkHttpClient[] {TlsClientFactory.createTlsClient(),
                new CertOkHttpClientFactory().createNewNetworkModuleClient()}) {
            assertTrue(client.hostnameVerifier().verify("api.example", session));
            assertFalse(client.hostnameVerifier().verify("other.example", session));
        }
    }

    @Test
    public void hotUpdateTakesTheServedPatchAndRefusesOneWithAWrongMd5() throws Exception {
        AppInitializer.accept(app);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The info is the last of the three preferences the download stores.
        waitFor(() -> !PreferenceUtils.getStringPref(app, R.string.FLYAPP_PATCH_INFO).isEmpty());
        assertEquals(1, PreferenceUtils.getIntPrefOrZero(app, R.string.FLYAPP_PATCH_CODE));

        String seeded = "__d(function(){var FlyAppPatch={code:1,info:\"修复职位列表刷新\"};},0);\n";
        String bundle = ((AppReactNativeHost) ((MainApplication) app).getReactNativeHost()).getJSBundleFile();
        assertEquals(seeded, new String(Files.readAllBytes(new File(bundle).toPath()), StandardCharsets.UTF_8));
        assertEquals("5.6.3", PreferenceUtils.getStringPref(app, R.string.FLYAPP_PATCH_VERSION));
        assertTrue(PreferenceUtils.getStringPref(app, R.string.FLYAPP_PATCH_INFO).contains("修复职位列表刷新"));
        assertTrue(STORE.log.contains("GET /download/android-5.6.3-1.bundle"));

        // A newer patch whose md5 does not match the served file is downloaded but not taken.
        Map<String, Object> bad = new LinkedHashMap<>(STORE.bundles.get(1));
        bad.put("versioncode", "2");
        bad.put("jsurl", "android-5.6.3-2.bundle");
        bad.put("content", "broken();\n");
        bad.put("file_md5", Store.md5("something else"));
        synchronized (STORE) {
            STORE.bundles.add(bad);
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> STORE.log.contains("GET /download/android-5.6.3-2.bundle"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, PreferenceUtils.getIntPrefOrZero(app, R.string.FLYAPP_PATCH_CODE));
        assertEquals(seeded, new String(Files.readAllBytes(new File(bundle).toPath()), StandardCharsets.UTF_8));
        synchronized (STORE) {
            STORE.bundles.remove(bad);
        }
        new File(bundle).delete();
    }

    @Test
    public void httpClientUtilPostBundleGivesTheServerMessageWhenNoPatchIsPublished() throws Exception {
        String[] message = new String[1];
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("os_type", "android");
        params.put("package_name", app.getPackageName());
        params.put("versionname", "5.6.2");
        HttpClientUtil.postBundle(app, "/appinterface/getBundle", params, new SimpleRequestCallback<BundleInfo>() {
            @Override
            public void onSuccess(Result<BundleInfo> result) {
                message[0] = "success";
            }

            @Override
            public void onStringResult(String result) {
                message[0] = result;
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                message[0] = "error " + errorMsg;
            }
        }, false);
        waitFor(() -> message[0] != null);
        assertEquals("当前已是最新版本", message[0]);
    }

    /** Collects what ApiClient hands its callback. */
    static class Reply extends ApiCallbackAdapter {
        com.lanvinex.flyapp.model.Result<Object> result;
        String error;

        @Override
        public void onSuccess(com.lanvinex.flyapp.model.Result<Object> r) {
            result = r;
        }

        @Override
        public void onError(String msg) {
            error = msg;
        }
    }

    private Reply send(String method, TreeMap<String, Serializable> params) throws InterruptedException {
        Reply reply = new Reply();
        ApiClient.sendAsync(app, method, params, reply);
        waitFor(() -> reply.result != null || reply.error != null);
        return reply;
    }

    @Test
    public void apiClientLogsInWithTheSaltAndSignsWithTheUnlockedCoreToken() throws Exception {
        ApiClient.resetSession();
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("strUserName", "13800000001");
        Data salt = send("User.getSalt", params).result.getData();
        ApiClient.setSalt(salt.getStrSalt());
        ApiClient.setUserId(salt.getnUserID());
        ApiClient.setTimeOffset(salt.getnTime() - System.currentTimeMillis() / 1000);

        // As LoginActivity.doLogin: md5(md5(salt + password) + T).
        params = new TreeMap<>();
        params.put("nUserID", ApiClient.getUserId());
        params.put("strPassWord", SignUtil.md5(SignUtil.md5(ApiClient.getSalt() + "wrong-pass") + ApiClient.getTimestamp()));
        assertEquals("密码错误", send("User.login", params).error);

        params.put("strPassWord", SignUtil.md5(SignUtil.md5(ApiClient.getSalt() + "test123456") + ApiClient.getTimestamp()));
        Data login = send("User.login", params).result.getData();
        ApiClient.setToken(login.getStrToken());
        ApiClient.setTokenId(login.getnTokenID());
        ApiClient.setCoreToken(login.getStrCoreToken());
        assertEquals(Store.str(STORE.sessions.get(login.getnTokenID()), "strCoreToken"), ApiClient.decryptToken());

        // The server checks strHash against the session's core token before it answers.
        Reply info = send("User.getinfo", new TreeMap<>());
        assertNull(info.error);
        assertEquals("张晓明", info.result.getData().getStrRealName());
        String received = STORE.log.stream().filter(l -> l.startsWith("POST /api/User.getinfo")).reduce((a, b) -> b).get();
        assertTrue(received, received.contains("\"nTokenID\":\"" + login.getnTokenID() + "\"") && received.contains("\"strHash\":"));

        // An empty value is sent but left out of the hash, so the signed text is the same as with no parameter.
        params = new TreeMap<>();
        params.put("x", "");
        Reply blank = send("User.getinfo", params);
        assertNull(blank.error);
        assertEquals("张晓明", blank.result.getData().getStrRealName());
    }

    @Test
    public void netsHttpRequestSignsWithTheUnlockedCoreTokenOfTheStoredSession() throws Exception {
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("nUserID", "1002");
        session.put("nTokenID", "77");
        session.put("strToken", "nets-token");
        session.put("strCoreToken", "nets-core");
        synchronized (STORE) {
            STORE.sessions.put("77", session);
        }
        HttpRequest.setUserID("1002");
        HttpRequest.setTOKENID("77");
        HttpRequest.setTOKEN("nets-token");
        HttpRequest.setCORETOKEN(Store.aesEncode("nets-core", "nets-token"));

        Object[] got = new Object[1];
        HttpRequest.AsyncHttpRequest(app, "User.getinfo", new TreeMap<>(), new AsyncHttpResponseListener() {
            @Override
            public void onSuccess(com.lanvinex.flyapp.model.Result<Object> result) {
                got[0] = result.getData();
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                got[0] = errorMsg;
            }
        });
        waitFor(() -> got[0] != null);
        assertEquals("李新", ((Data) got[0]).getStrRealName());
    }

    @Test
    public void tuikitUserRequestSendsTheTokenJsGaveAndReadsTheRestReply() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        new RnHost().call("ZXIMManager", "setNet", "[{\"api\":\"" + System.getProperty("flyapp.server")
                + "/\",\"header\":{\"UID\":\"1001\",\"token\":\"seed-user-1001\"}}]");

        int[] added = {0};
        UserRequest.add_common_sentence("您好，这个职位还在招人吗？", (status, msg, bean) -> added[0] = status);
        waitFor(() -> added[0] != 0);
        assertEquals(200, added[0]);

        CommonSentenceBean[] got = new CommonSentenceBean[1];
        UserRequest.get_common_sentence("user_im_common_sentence", (status, msg, bean) -> got[0] = bean);
        waitFor(() -> got[0] != null);
        assertNotNull(got[0].getData());
        assertTrue(new com.google.gson.Gson().toJson(got[0]).contains("您好，这个职位还在招人吗？"));
    }
}
