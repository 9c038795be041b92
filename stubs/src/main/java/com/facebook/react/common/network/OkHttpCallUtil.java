// Stand-in for React Native 0.59's OkHttpCallUtil: cancels an OkHttp client's calls by request tag.
package com.facebook.react.common.network;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpCallUtil {

    public static void cancelTag(OkHttpClient client, Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                return;
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                return;
            }
        }
    }
}
