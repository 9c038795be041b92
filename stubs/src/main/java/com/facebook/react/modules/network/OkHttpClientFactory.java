// Stand-in for React Native 0.59's OkHttpClientFactory: lets the app supply the OkHttp client React Native's networking uses.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public interface OkHttpClientFactory {

    OkHttpClient createNewNetworkModuleClient();
}
