/*
 * Static HTTP helper that keeps session state in static fields and sends signed form or multipart
 * POST requests with OkHttp. The password, salt, token and user-id getters fall back to stored
 * preferences when the in-memory value is empty or 0. postAsync, buildRequestObservable and
 * postBundle each follow the same path. Each picks a timeout, builds a new OkHttpClient that
 * replaces the shared httpClient, merges the generated signing params with the caller's params in
 * a sorted TreeMap, and encodes the body. It then adds identity headers and either enqueues the
 * call with a callback or wraps it in an Observable. Each builder resets longTimeout to false
 * after use, while customTimeout persists.
 */
package app.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.httprequest.Result;
import com.lanvinex.flyapp.httprequest.ServerConfig;
import com.lanvinex.flyapp.httprequest.model.BundleInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import app.net.http.CertOkHttpClientFactory;
import app.util.AppConfig;
import app.util.GatedLog;
import app.util.Md5Util;
import app.util.PreferenceUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpClientUtil {
    /**
     * Replaced by a new client, with its own dispatcher, on every request build, so cancelAll and
     * cancelRequests reach only calls made through the client built last.
     */
    public static OkHttpClient httpClient;
    /**
     * Milliseconds; 15000 is used when customTimeout is -1 and longTimeout is false.
     */
    public static final int DEFAULT_TIMEOUT = 15 * 1000;
    public static final int MAX_CONNECTIONS = 10;
    public static String accountType;
    public static String accountName;
    public static String password;
    public static String appVersion;
    public static String sessionHash;
    public static String tokenId;
    public static String salt;
    /**
     * 0 means unset, which makes getUserId read the stored preference instead.
     */
    public static int userId;
    public static final int LONG_TIMEOUT = 30 * 1000;
    /**
     * One-shot flag: each request builder reads it and then sets it back to false, so it must be
     * set right before the request it is meant to affect.
     */
    public static boolean longTimeout = false;
    /**
     * -1 means no override; any other value is a timeout in milliseconds that takes priority over
     * longTimeout and stays in effect for every later request until it is assigned again.
     */
    public static int customTimeout = -1;
    /**
     * Seconds added to the device clock by getTimestamp.
     */
    public static long timeOffset = 0;
    /**
     * Sent as the nLanguage header.
     */
    public static int language = 1;
    /**
     * Replaces the caller's key in encrypt when the account type is "other_account".
     */
    public static String encryptKey;

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    public static void init(Context context) {
    }

    public static void setLanguage(int pLanguage) {
        language = pLanguage;
    }

    public static void setAccountName(String pAccountName) {
        accountName = pAccountName;
    }

    public static void setAccountType(String pAccountType) {
        accountType = pAccountType;
    }

    public static void setPassword(String pPassword) {
        password = pPassword;
    }

    public static String getAccountType() {
        return accountType;
    }

    /**
     * A null or empty field falls back to the stored preference, which is read on every call and
     * not copied into the field; getSalt and getTokenId follow the same rule.
     */
    public static String getPassword() {
        if (!TextUtils.isEmpty(password)) {
            return password;
        }
        return PreferenceUtils.getStringPref(AppConfig.getInstance().getContext(), R.string.NewMiracleAmuse_strPswd);
    }

    public static String getSessionHash() {
        return sessionHash;
    }

    public static String getSalt() {
        if (!TextUtils.isEmpty(salt)) {
            return salt;
        }
        return PreferenceUtils.getStringPref(AppConfig.getInstance().getContext(), R.string.NewMiracleAmuse_strSalt);
    }

    public static String getTokenId() {
        if (!TextUtils.isEmpty(tokenId)) {
            return tokenId;
        }
        return PreferenceUtils.getStringPref(AppConfig.getInstance().getContext(), R.string.NewMiracleAmuse_nTokenID);
    }

    /**
     * Unix seconds plus timeOffset. For example, a clock at 1700000000500 ms with an offset of 30
     * gives "1700000030".
     */
    public static String getTimestamp() {
        return Long.toString(System.currentTimeMillis() / 1000 + getTimeOffset());
    }

    public static long getTimeOffset() {
        return timeOffset;
    }

    /**
     * A user id of 0 cannot be held in memory, because 0 always sends the lookup to the
     * preference.
     */
    public static int getUserId() {
        if (userId != 0) {
            return userId;
        }
        return PreferenceUtils.getIntPrefOrZero(AppConfig.getInstance().getContext(), R.string.NewMiracleAmuse_nUserID);
    }

    public static int getLanguage() {
        return language;
    }

    public static void setLongTimeout(boolean pLongTimeout) {
        longTimeout = pLongTimeout;
    }

    public static void setEncryptKey(String pEncryptKey) {
        encryptKey = pEncryptKey;
    }

    /**
     * Recomputes whenever context is non-null, so the cached value is returned only for a null
     * context with a non-empty appVersion. It stores the bare versionName in the same field that
     * getVersionHeader fills. With a null context and nothing cached, the exception is caught and
     * "" is stored.
     */
    public static String getAppVersion(Context context) {
        if ((appVersion == null) || ("".equals(appVersion)) || (context != null)) {
            String versionName = "";
            int versionCode = 1;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = info.versionName;
                versionCode = info.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            StringBuffer sbVersion = new StringBuffer();
            sbVersion.append(versionName);
            setAppVersion(sbVersion.toString());
        }
        return appVersion;
    }

    public static String getEncryptKey() {
        return encryptKey;
    }

    public static String getAccountName() {
        return accountName;
    }

    public static void setSessionHash(String pSessionHash) {
        sessionHash = pSessionHash;
    }

    public static void setTokenId(String pTokenId) {
        tokenId = pTokenId;
    }

    public static void setUserId(int pUserId) {
        userId = pUserId;
    }

    /**
     * Builds "Android_<versionName>_0_<versionCode>" and stores it in appVersion, overwriting
     * whatever getAppVersion stored. For example, name 2.1 with code 35 gives "Android_2.1_0_35".
     */
    public static String getVersionHeader(Context context) {
        if ((appVersion == null) || ("".equals(appVersion)) || (context != null)) {
            String versionName = "";
            int versionCode = 1;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = info.versionName;
                versionCode = info.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            StringBuffer sbVersion = new StringBuffer();
            sbVersion.append("Android").append("_")
                    .append(versionName).append("_")
                    .append("0").append("_")
                    .append(versionCode);
            setAppVersion(sbVersion.toString());
        }
        return appVersion;
    }

    public static void setTimeOffset(long pTimeOffset) {
        timeOffset = pTimeOffset;
    }

    /**
     * Uses the passed key unless the account type is "other_account", in which case encryptKey is
     * used instead; the work itself is done by AesUtil.encrypt.
     */
    public static String encrypt(String text, String key)
            throws Exception {
        if ("other_account".equals(getAccountType())) {
            key = getEncryptKey();
        }
        return AesUtil.encrypt(text, key);
    }

    public static void setSalt(String pSalt) {
        salt = pSalt;
    }

    public static void setAppVersion(String pAppVersion) {
        appVersion = pAppVersion;
    }

    /**
     * Null or empty text gives "", and an encoding exception also gives "". Form encoding turns
     * spaces into '+'.
     */
    public static String urlEncode(String text) {
        if ((text == null) || ("".equals(text))) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Cancels queued and running calls whose tag equals object. Requests built here are tagged
     * with their full URL, so passing that URL string matches them. Needs httpClient to be set and
     * object to be non-null.
     */
    public void cancelRequests(Object object) {
        for (Call call : httpClient.dispatcher().queuedCalls()) {
            if (object.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : httpClient.dispatcher().runningCalls()) {
            if (object.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }


    /**
     * Does nothing before any request has created a client; otherwise cancels every waiting and
     * in-flight call of the current client.
     */
    public static void cancelAll() {
        if (httpClient != null) {
            for (Call call : httpClient.dispatcher().queuedCalls()) {
                call.cancel();
            }
            for (Call call : httpClient.dispatcher().runningCalls()) {
                call.cancel();
            }
        }
    }

    /**
     * Null or empty input gives null. For a corrupt stream, the error is logged and whatever was
     * decompressed before it is returned, possibly "". Bytes become text through the platform
     * default charset.
     */
    public static String gunzip(byte[] data) {
        if ((data == null) || (data.length == 0)) {
            return null;
        }
        ByteArrayOutputStream oa = new ByteArrayOutputStream();
        ByteArrayInputStream ia = new ByteArrayInputStream(data);
        try (GZIPInputStream ungzip = new GZIPInputStream(ia)) {
            byte[] buffer = new byte[256];
            int n;
            while ((n = ungzip.read(buffer)) >= 0) {
                oa.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return oa.toString();
    }

    /**
     * Clears the in-memory token, user id, salt and key so the getters fall back to preferences.
     * Emptying appVersion forces the next version call to rebuild it; password, sessionHash,
     * account fields and timeOffset keep their values.
     */
    public static void resetParams() {
        setEncryptKey("");
        setTokenId("");
        setUserId(0);
        setSalt("");
        setAppVersion("");
    }

    /**
     * Encodes with the platform default charset and decodes as UTF-8, so the result equals the
     * input only when the default charset is UTF-8; null gives null.
     */
    public static String toUtf8(String str) throws UnsupportedEncodingException {
        String result = null;
        if (str != null) {
            byte[] srcBytes = str.getBytes();
            result = new String(srcBytes, "UTF-8");
        }
        return result;
    }

    /**
     * Builds the same kind of POST as postAsync but returns it as an Observable instead of
     * enqueueing it, and returns null when context is null. The signing params are added only when
     * isEncrypt is true, yet the HASH header is always sent, as "" in the unsigned case.
     */
    public static Observable<Result> buildRequestObservable(final Context context,
                                            final String strRequestApi,
                                            final TreeMap<String, Serializable> params,
                                            final SimpleRequestCallback callback,
                                            final boolean isEncrypt) {

        if (context == null) {
            return null;
        }

        String tempHash = "";
        final TreeMap<String, Serializable> paramsTemp = new TreeMap<>();

        if (isEncrypt) {
            final String tokenId = HttpClientUtil.getTokenId();
            final String timestamp = HttpClientUtil.getTimestamp();
            final String userId = HttpClientUtil.getUserId() + "";
            // Hashes tokenId followed by the decimal user id with Md5Util.hashString. For example,
            // token "abc" and user 42 hash the string "abc42".
            tempHash = Md5Util.hashString(new StringBuffer()
                    .append(tokenId)
                    .append(userId)
                    .toString());
            paramsTemp.put("strHash", tempHash);
            paramsTemp.put("strTokenId", HttpClientUtil.getTokenId());
            paramsTemp.put("t", HttpClientUtil.getTimestamp());
        }

        final String strHash = tempHash;

        // customTimeout wins unless it is -1; otherwise longTimeout chooses 30000 over 15000 ms.
        // For example, customTimeout 5000 gives 5000 whatever longTimeout is.
        int timeout = customTimeout == -1 ?
                (longTimeout ? LONG_TIMEOUT : DEFAULT_TIMEOUT) :
                customTimeout;

        // The same timeout applies to read, connect and write, and the new client replaces the
        // shared one.
        httpClient = new OkHttpClient.Builder()
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();

        final StringBuffer sbRequestUrl = new StringBuffer();
        sbRequestUrl.append(ServerConfig.getServerMethodUrl())
                .append(strRequestApi);

        String strRequestUrl = sbRequestUrl.toString();

        // Caller params are merged after the signing keys, so a caller key named strHash,
        // strTokenId or t overrides the generated value. The TreeMap then yields all keys in
        // sorted order.
        if (params != null) {
            paramsTemp.putAll(params);
        }


        Request.Builder request = new Request.Builder();

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        boolean childIsfFileTemp = false;
        // Each entry goes into both builders, and any File value switches the body to multipart;
        // otherwise the url-encoded form is sent. String.valueOf turns a null value into "null",
        // and file parts are always labelled text/plain.
        for (Map.Entry<String, Serializable> k : paramsTemp.entrySet()) {
            String key = k.getKey();
            Serializable value = k.getValue();
            if (value instanceof File) {
                MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain; charset=utf-8");
                RequestBody body = RequestBody.create(MEDIA_TYPE_TEXT, (File) value);
                multipartBuilder.addFormDataPart(key, ((File) value).getName(), body);
                multipartBuilder.setType(MultipartBody.FORM);
                childIsfFileTemp = true;
            } else {
                formBodyBuilder.add(key, String.valueOf(value));
                multipartBuilder.addFormDataPart(key, String.valueOf(value));
            }
        }

        request.url(strRequestUrl)
                .post(childIsfFileTemp ? multipartBuilder.build() : formBodyBuilder.build());

        // TIME, TOKENID and UID are read fresh here, while HASH reuses the value computed above.
        request.addHeader("TIME", getTimestamp());
        request.addHeader("TOKENID", getTokenId());
        request.addHeader("Version", getVersionHeader(context));
        request.addHeader("DEV", "Android");
        request.addHeader("nLanguage", String.valueOf(language));
        request.addHeader("UID", getUserId() + "");
        request.addHeader("HASH", strHash);
        request.addHeader("Accept-Encoding", "gzip");
        // The full URL is the tag that cancelRequests compares against.
        request.tag(strRequestUrl);

        Request build = request.build();

        // Only parameter keys are logged; every value is masked.
        GatedLog.debug("AsyncHttpRequest", "strRequestUrl:::" + sbRequestUrl.toString());
        GatedLog.debug("AsyncHttpRequest", "userId:::" + HttpClientUtil.getUserId());
        for (Object k : paramsTemp.keySet()) {
            GatedLog.debug("AsyncHttpRequest", "[params]" + k + " : ***");
        }
        GatedLog.debug("AsyncHttpRequest", "timeout:::" + (customTimeout == -1 ?
                (longTimeout ? LONG_TIMEOUT : DEFAULT_TIMEOUT) :
                customTimeout));

        // 重置超时时间为默认
        setLongTimeout(false);

        // Observable.create defers the request until subscription, and subscribeOn makes the
        // RequestOnSubscribe body start on the Android main thread.
        Observable<Result> observable = Observable.create(new RequestOnSubscribe(build, context))
                .subscribeOn(AndroidSchedulers.mainThread());

        return observable;
    }

    /**
     * Holds its context only through a WeakReference, so a pending runnable does not keep that
     * context reachable; run has an empty body.
     */
    public static class ToastRunnable implements Runnable {

        public WeakReference<Context> contextRef;
        public String message;

        public ToastRunnable(Context context, String message) {
            this.contextRef = new WeakReference<>(context);
            this.message = message;
        }

        @Override
        public void run() {
        }

    }

    /**
     * Writes pTimeout into the static customTimeout before delegating, so the value also governs
     * every later request until customTimeout is assigned again.
     */
    public static void postWithTimeout(final Context pContext,
                                       final String pStrApi,
                                       final TreeMap<String, Serializable> pParams,
                                       final SimpleRequestCallback pCallback,
                                       final int pTimeout) {
        customTimeout = pTimeout;
        postAsync(pContext, pStrApi, pParams, pCallback);

    }

    /**
     * Always signs the request: strHash, strTokenId and t go in first, and the caller params are
     * then merged over them. Returns without sending when context is null. The call is enqueued on
     * the client's dispatcher, with HttpCallback wrapping the caller's callback.
     */
    public static void postAsync(final Context context,
                                 final String pStrApi,
                                 final TreeMap<String, Serializable> pParams,
                                 final SimpleRequestCallback callback) {

        if (context == null) {
            return;
        }

        final TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();

        final String tokenId = HttpClientUtil.getTokenId();
        final String timestamp = HttpClientUtil.getTimestamp();
        final int userId = HttpClientUtil.getUserId();
        // Same input as the signed observable path: tokenId followed by the decimal user id, for
        // example "abc42".
        final String strHash = Md5Util.hashString(new StringBuffer()
                .append(tokenId)
                .append(userId)
                .toString());
        params.put("strHash", strHash);
        params.put("strTokenId", HttpClientUtil.getTokenId());
        params.put("t", HttpClientUtil.getTimestamp());

        int timeout = customTimeout == -1 ?
                (longTimeout ? LONG_TIMEOUT : DEFAULT_TIMEOUT) :
                customTimeout;

        // POST异步请求
        httpClient = new OkHttpClient.Builder()
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();

        final StringBuffer sbRequestUrl = new StringBuffer();
        sbRequestUrl.append(ServerConfig.getServerMethodUrl())
                .append(pStrApi);
        String strRequestUrl = sbRequestUrl.toString();

        if (pParams != null) {
            params.putAll(pParams);
        }

        Request.Builder request = new Request.Builder();

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        boolean childIsfFileTemp = false;
        for (Map.Entry<String, Serializable> k : params.entrySet()) {
            String key = k.getKey();
            Serializable value = k.getValue();
            if (value instanceof File) {
                MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain; charset=utf-8");
                RequestBody body = RequestBody.create(MEDIA_TYPE_TEXT, (File) value);
                multipartBuilder.addFormDataPart(key, ((File) value).getName(), body);
                multipartBuilder.setType(MultipartBody.FORM);
                childIsfFileTemp = true;
            } else {
                formBodyBuilder.add(key, String.valueOf(value));
                multipartBuilder.addFormDataPart(key, String.valueOf(value));
            }
        }

        request.url(strRequestUrl)
                .post(childIsfFileTemp ? multipartBuilder.build() : formBodyBuilder.build());

        request.addHeader("TIME", getTimestamp());
        request.addHeader("TOKENID", getTokenId());
        request.addHeader("Version", getVersionHeader(context));
        request.addHeader("DEV", "Android");
        request.addHeader("nLanguage", String.valueOf(language));
        request.addHeader("UID", getUserId() + "");
        request.addHeader("HASH", strHash);
        request.addHeader("Accept-Encoding", "gzip");
        request.tag(strRequestUrl);

        Request build = request.build();

        // Logs only the API path here; the full URL is logged once the call has been created.
        GatedLog.debug("AsyncHttpRequest", "strRequestUrl:::" + pStrApi);
        GatedLog.debug("AsyncHttpRequest", "userId:::" + HttpClientUtil.getUserId());
        for (Object k : params.keySet()) {
            GatedLog.debug("AsyncHttpRequest", "[params]" + k + " : ***");
        }
        GatedLog.debug("AsyncHttpRequest", "timeout:::" + (customTimeout == -1 ?
                (longTimeout ? LONG_TIMEOUT : DEFAULT_TIMEOUT) :
                customTimeout));
        // 重置超时时间为默认
        setLongTimeout(false);

        Call mCall = httpClient.newCall(build);
        GatedLog.debug("AsyncHttpRequest", "request:::" + sbRequestUrl.toString());
        mCall.enqueue(new HttpCallback(context, callback));

    }

    /**
     * Sends the request without the strHash, strTokenId and t params and without a HASH header,
     * though the TIME, TOKENID and UID headers are still added. TLS uses the trust manager, socket
     * factory and hostname verifier from CertOkHttpClientFactory, and isEncrypt reaches only
     * BundleCallback.
     */
    public static void postBundle(final Context context,
                                  final String pStrApi,
                                  final TreeMap<String, Serializable> pParams,
                                  final SimpleRequestCallback<BundleInfo> callback,
                                  final boolean isEncrypt) {

        if (context == null) {
            return;
        }

        final TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();

        int timeout = customTimeout == -1 ?
                (longTimeout ? LONG_TIMEOUT : DEFAULT_TIMEOUT) :
                customTimeout;

        // The trust manager is passed both to createSocketFactory and to sslSocketFactory, because
        // OkHttp pairs a socket factory with the trust manager it was built from.
        X509TrustManager trustManager = CertOkHttpClientFactory.createTrustManager();
        SSLSocketFactory sslSocketFactory = CertOkHttpClientFactory.createSocketFactory(trustManager);

        httpClient = new OkHttpClient.Builder()
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .hostnameVerifier(CertOkHttpClientFactory.createHostnameVerifier())
                .build();

        final StringBuffer sbRequestUrl = new StringBuffer();
        sbRequestUrl.append(ServerConfig.getServerMethodUrl())
                .append(pStrApi);

        String requestUrl = sbRequestUrl.toString();

        if (pParams != null) {
            params.putAll(pParams);
        }


        Request.Builder request = new Request.Builder();

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        boolean childIsfFileTemp = false;
        for (Map.Entry<String, Serializable> k : params.entrySet()) {
            String key = k.getKey();
            Serializable value = k.getValue();
            if (value instanceof File) {
                childIsfFileTemp = true;
                MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain; charset=utf-8");
                RequestBody body = RequestBody.create(MEDIA_TYPE_TEXT, (File) value);
                multipartBuilder.addFormDataPart(key, ((File) value).getName(), body);
                multipartBuilder.setType(MultipartBody.FORM);
            } else {
                formBodyBuilder.add(key, String.valueOf(value));
                multipartBuilder.addFormDataPart(key, String.valueOf(value));
            }
        }

        request.url(requestUrl)
                .post(childIsfFileTemp ? multipartBuilder.build() : formBodyBuilder.build());

        request.addHeader("TIME", getTimestamp());
        request.addHeader("TOKENID", getTokenId());
        request.addHeader("Version", getVersionHeader(context));
        request.addHeader("DEV", "Android");
        request.addHeader("nLanguage", String.valueOf(language));
        request.addHeader("UID", getUserId() + "");
        request.addHeader("Accept-Encoding", "gzip");
        request.tag(requestUrl);

        Request build = request.build();

        GatedLog.debug("AsyncHttpRequest", "strRequestUrl:::" + sbRequestUrl.toString());
        GatedLog.debug("AsyncHttpRequest", "userId:::" + HttpClientUtil.getUserId());
        for (Object k : params.keySet()) {
            GatedLog.debug("AsyncHttpRequest", "[params]" + k + " : ***");
        }
        GatedLog.debug("AsyncHttpRequest", "timeout:::" + (customTimeout == -1 ?
                (longTimeout ? LONG_TIMEOUT : DEFAULT_TIMEOUT) :
                        customTimeout));
        // 重置超时时间为默认
        setLongTimeout(false);

        Call mCall = httpClient.newCall(build);
        mCall.enqueue(new BundleCallback(context, callback, isEncrypt));

    }

}
