// Stand-in for React Native 0.59's NetworkingModule; the code uses its handler interfaces, through which blob support
// plugs into the networking module (the app's own networking module is com.lanvinex.flyapp.net.MyNetworkingModule).
package com.facebook.react.modules.network;

import android.net.Uri;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class NetworkingModule {

    /** Turns the body JS passed to a request into an OkHttp body. */
    public interface RequestBodyHandler {

        boolean supports(ReadableMap map);

        RequestBody toRequestBody(ReadableMap map, String contentType);
    }

    /** Turns a response body into the data handed to JS, for the response types it supports. */
    public interface ResponseHandler {

        boolean supports(String responseType);

        WritableMap toResponseData(ResponseBody body) throws IOException;
    }

    /** Answers requests for URIs that aren't fetched over the network. */
    public interface UriHandler {

        boolean supports(Uri uri, String responseType);

        WritableMap fetch(Uri uri) throws IOException;
    }
}
