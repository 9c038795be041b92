// Stand-in for React Native 0.59's OkHttpClientProvider: the shared OkHttp client of React Native's networking, made by
// the factory the app sets, or with no timeouts and a ReactCookieJarContainer when none is set.
package com.facebook.react.modules.network;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider {

    private static @Nullable OkHttpClient sClient;
    private static @Nullable OkHttpClientFactory sFactory;

    public static void setOkHttpClientFactory(OkHttpClientFactory factory) {
        sFactory = factory;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = createClient();
        }
        return sClient;
    }

    public static void replaceOkHttpClient(OkHttpClient client) {
        sClient = client;
    }

    public static OkHttpClient createClient() {
        if (sFactory != null) {
            return sFactory.createNewNetworkModuleClient();
        }
        return new OkHttpClient.Builder()
                .connectTimeout(0, TimeUnit.MILLISECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .writeTimeout(0, TimeUnit.MILLISECONDS)
                .cookieJar(new ReactCookieJarContainer())
                .build();
    }

    /**
     * Turns TLS 1.2 on for Android 4.1-4.4, where it is present but off by default. From Lollipop on it is on already,
     * and the stand-in runs on those platforms only, so the builder is returned as it is.
     */
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        return client;
    }
}
