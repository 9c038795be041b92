package com.tencent.qcloud.tim.uikit.network;

import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.helper.ChatFactory;
import com.tencent.qcloud.tim.uikit.helper.LogLog;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * IM 模块的网络请求。请求头带上 RN 传入的公共头（ChatFactory.netInfo）和对应账号的 UID、token；
 * 回调在 OkHttp 的线程里执行
 */
public class HttpRequest {
    public static final String TAG = "HttpRequest";
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType FORM_DATA = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    public static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    public interface onRequest {
        void onResponse(int status, String msg, String result);
    }

    /**
     * Uses the app's certificate checks. A null trust manager or socket factory keeps the
     * platform's.
     */
    public static void init(X509TrustManager trustManager, SSLSocketFactory socketFactory, HostnameVerifier hostnameVerifier) {
        OkHttpClient.Builder builder = client.newBuilder();
        if (trustManager != null && socketFactory != null) {
            builder.sslSocketFactory(socketFactory, trustManager);
        }
        if (hostnameVerifier != null) {
            builder.hostnameVerifier(hostnameVerifier);
        }
        client = builder.build();
    }

    /**
     * params, when given, are added to the query.
     */
    public static void get(BaseRequest.TYPE type, String url, Map<String, Object> params, onRequest callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            fail(callback, "请求地址错误");
            return;
        }
        if (params != null) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
            httpUrl = builder.build();
        }
        execute(type, new Request.Builder().url(httpUrl).get(), callback);
    }

    public static void post(BaseRequest.TYPE type, String url, MediaType mediaType, RequestBody body, onRequest callback) {
        Request.Builder builder = builder(url, callback);
        if (builder != null) {
            execute(type, builder.post(body), callback);
        }
    }

    public static void put(BaseRequest.TYPE type, String url, MediaType mediaType, RequestBody body, onRequest callback) {
        Request.Builder builder = builder(url, callback);
        if (builder != null) {
            execute(type, builder.put(body), callback);
        }
    }

    static Request.Builder builder(String url, onRequest callback) {
        if (HttpUrl.parse(url) == null) {
            fail(callback, "请求地址错误");
            return null;
        }
        return new Request.Builder().url(url);
    }

    /**
     * status is the HTTP status, msg the envelope's "message" when the body has one, else the HTTP
     * reason; a request that does not reach the server gives status -1.
     */
    static void execute(BaseRequest.TYPE type, Request.Builder builder, final onRequest callback) {
        addHeaders(type, builder);
        final Request request = builder.build();
        LogLog.i(TAG, request.method() + " " + request.url());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogLog.e(TAG, request.url() + " " + e);
                fail(callback, "网络请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    LogLog.e(TAG, request.url() + " " + e);
                    fail(callback, "网络请求失败");
                    return;
                }
                String msg = response.message();
                try {
                    JSONObject json = new JSONObject(body);
                    if (json.has("message") && !json.isNull("message")) {
                        msg = json.optString("message");
                    }
                } catch (Exception ignored) {
                }
                if (callback != null) {
                    callback.onResponse(response.code(), msg, body);
                }
            }
        });
    }

    static void addHeaders(BaseRequest.TYPE type, Request.Builder builder) {
        Map<String, Object> header = type == BaseRequest.TYPE.CLASS ? ChatFactory.netInfo.class_header : ChatFactory.netInfo.header;
        if (header != null) {
            for (Map.Entry<String, Object> entry : header.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    header(builder, entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        if (type == BaseRequest.TYPE.HR) {
            header(builder, "UID", RequestData.hr_userid);
            header(builder, "token", RequestData.hr_token);
        } else if (type == BaseRequest.TYPE.CLASS) {
            header(builder, "token", RequestData.class_token);
        } else {
            header(builder, "UID", RequestData.userid);
            header(builder, "token", RequestData.token);
        }
    }

    /**
     * Header values must be ASCII, so others (a city name) are sent URL-encoded.
     */
    static void header(Request.Builder builder, String name, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            builder.header(name, value);
        } catch (IllegalArgumentException e) {
            try {
                builder.header(name, URLEncoder.encode(value, "UTF-8"));
            } catch (Exception ignored) {
            }
        }
    }

    static void fail(onRequest callback, String msg) {
        if (callback != null) {
            callback.onResponse(-1, msg, null);
        }
    }
}
