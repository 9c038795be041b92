package com.lanvinex.flyapp.net;

import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.network.OkHttpCallUtil;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.network.NetworkingModule;
import com.facebook.react.modules.network.ProgressListener;
import com.facebook.react.modules.network.ProgressResponseBody;
import com.facebook.react.modules.network.ResponseUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.net.http.CancelRequestTask;
import app.net.http.InputStreamRequestBody;
import app.net.http.NetworkCallback;
import app.net.http.ProgressInterceptor;
import app.net.http.TlsClientFactory;
import app.net.http.UploadProgressListener;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * The app's "Networking" module, which JS fetch and XMLHttpRequest go through. Requests run on
 * the client of TlsClientFactory; their stages reach JS as device events (see ResponseUtil).
 */
public class MyNetworkingModule extends ReactContextBaseJavaModule {

    private static final String CONTENT_TYPE_HEADER_NAME = "content-type";
    private static final String REQUEST_BODY_KEY_STRING = "string";
    private static final String REQUEST_BODY_KEY_BASE64 = "base64";
    private static final String REQUEST_BODY_KEY_URI = "uri";
    private static final String REQUEST_BODY_KEY_FORMDATA = "formData";

    /**
     * Progress events of one request are sent at most every 100 ms, except the last one.
     */
    private static final long MIN_EVENT_DISPATCH_INTERVAL_NS = TimeUnit.MILLISECONDS.toNanos(100);

    public final OkHttpClient mClient;

    /**
     * Set once the bridge goes away; replies that arrive later are dropped.
     */
    public boolean mShuttingDown;

    public final List<NetworkingModule.RequestBodyHandler> mRequestBodyHandlers = new ArrayList<>();
    public final List<NetworkingModule.UriHandler> mUriHandlers = new ArrayList<>();
    public final List<NetworkingModule.ResponseHandler> mResponseHandlers = new ArrayList<>();

    private final Set<Integer> mRequestIds = new HashSet<>();

    public MyNetworkingModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mClient = TlsClientFactory.createTlsClient();
    }

    @Override
    public String getName() {
        return "Networking";
    }

    @Override
    public void onCatalystInstanceDestroy() {
        mShuttingDown = true;
        cancelAllRequests();
        mRequestBodyHandlers.clear();
        mUriHandlers.clear();
        mResponseHandlers.clear();
    }

    /**
     * headers is an array of [name, value] pairs; data holds the body under one of the keys
     * string, base64, uri or formData, or in a shape a RequestBodyHandler supports. timeout is in
     * ms, 0 keeps the client's.
     */
    @ReactMethod
    public void sendRequest(String method, String url, final int requestId, ReadableArray headers,
                            ReadableMap data, final String responseType, final boolean useIncrementalUpdates,
                            int timeout, boolean withCredentials) {
        DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter = getEventEmitter();

        try {
            Uri uri = Uri.parse(url);
            for (NetworkingModule.UriHandler handler : mUriHandlers) {
                if (handler.supports(uri, responseType)) {
                    WritableMap res = handler.fetch(uri);
                    ResponseUtil.onDataReceived(eventEmitter, requestId, res);
                    ResponseUtil.onRequestSuccess(eventEmitter, requestId);
                    return;
                }
            }
        } catch (IOException e) {
            ResponseUtil.onRequestError(eventEmitter, requestId, e.getMessage(), e);
            return;
        }

        Request.Builder requestBuilder;
        try {
            requestBuilder = new Request.Builder().url(url);
        } catch (Exception e) {
            ResponseUtil.onRequestError(eventEmitter, requestId, e.getMessage(), null);
            return;
        }
        requestBuilder.tag(requestId);

        OkHttpClient.Builder clientBuilder = mClient.newBuilder();
        if (useIncrementalUpdates) {
            clientBuilder.addNetworkInterceptor(new ProgressInterceptor(this, responseType, eventEmitter, requestId));
        }
        if (timeout != mClient.connectTimeoutMillis()) {
            clientBuilder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
            clientBuilder.readTimeout(timeout, TimeUnit.MILLISECONDS);
            clientBuilder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
        }
        OkHttpClient client = clientBuilder.build();

        Headers requestHeaders = extractHeaders(headers);
        if (requestHeaders == null) {
            ResponseUtil.onRequestError(eventEmitter, requestId, "Unrecognized headers format", null);
            return;
        }
        String contentType = requestHeaders.get(CONTENT_TYPE_HEADER_NAME);
        requestBuilder.headers(requestHeaders);

        RequestBody requestBody = null;
        NetworkingModule.RequestBodyHandler bodyHandler = null;
        if (data != null) {
            for (NetworkingModule.RequestBodyHandler handler : mRequestBodyHandlers) {
                if (handler.supports(data)) {
                    bodyHandler = handler;
                    break;
                }
            }
        }
        if (data == null || method.equalsIgnoreCase("GET") || method.equalsIgnoreCase("HEAD")) {
            requestBody = emptyBodyFor(method);
        } else if (bodyHandler != null) {
            requestBody = bodyHandler.toRequestBody(data, contentType);
        } else if (data.hasKey(REQUEST_BODY_KEY_STRING) || data.hasKey(REQUEST_BODY_KEY_BASE64)) {
            if (contentType == null) {
                ResponseUtil.onRequestError(eventEmitter, requestId, "Payload is set but no content-type header specified", null);
                return;
            }
            MediaType mediaType = MediaType.parse(contentType);
            if (data.hasKey(REQUEST_BODY_KEY_STRING)) {
                requestBody = RequestBody.create(mediaType, data.getString(REQUEST_BODY_KEY_STRING));
            } else {
                ByteString bytes = ByteString.decodeBase64(data.getString(REQUEST_BODY_KEY_BASE64));
                if (bytes == null) {
                    ResponseUtil.onRequestError(eventEmitter, requestId, "Invalid base64 payload", null);
                    return;
                }
                requestBody = RequestBody.create(mediaType, bytes);
            }
        } else if (data.hasKey(REQUEST_BODY_KEY_URI)) {
            if (contentType == null) {
                ResponseUtil.onRequestError(eventEmitter, requestId, "Payload is set but no content-type header specified", null);
                return;
            }
            String bodyUri = data.getString(REQUEST_BODY_KEY_URI);
            InputStream fileInputStream = openUri(bodyUri);
            if (fileInputStream == null) {
                ResponseUtil.onRequestError(eventEmitter, requestId, "Could not retrieve file for uri " + bodyUri, null);
                return;
            }
            requestBody = new InputStreamRequestBody(MediaType.parse(contentType), fileInputStream);
        } else if (data.hasKey(REQUEST_BODY_KEY_FORMDATA)) {
            if (contentType == null) {
                contentType = "multipart/form-data";
            }
            MultipartBody.Builder multipartBuilder = buildMultipart(eventEmitter, data.getArray(REQUEST_BODY_KEY_FORMDATA), contentType, requestId);
            if (multipartBuilder == null) {
                return;
            }
            requestBody = multipartBuilder.build();
        } else {
            requestBody = emptyBodyFor(method);
        }

        if (requestBody != null && !method.equalsIgnoreCase("GET") && !method.equalsIgnoreCase("HEAD")) {
            requestBody = new ProgressRequestBody(requestBody, new UploadProgressListener(this, eventEmitter, requestId));
        }
        requestBuilder.method(method, requestBody);

        addRequest(requestId);
        client.newCall(requestBuilder.build()).enqueue(
                new NetworkCallback(this, requestId, eventEmitter, responseType, useIncrementalUpdates));
    }

    @ReactMethod
    public void abortRequest(final int requestId) {
        new CancelRequestTask(this, getReactApplicationContext(), requestId).execute();
        removeRequest(requestId);
    }

    public synchronized void addRequest(int requestId) {
        mRequestIds.add(requestId);
    }

    public synchronized void removeRequest(int requestId) {
        mRequestIds.remove(requestId);
    }

    private synchronized void cancelAllRequests() {
        for (Integer requestId : mRequestIds) {
            OkHttpCallUtil.cancelTag(mClient, requestId);
        }
        mRequestIds.clear();
    }

    /**
     * Sends a streamed text body to JS piece by piece, each with the bytes read so far.
     */
    public void readWithProgress(DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter, int requestId,
                                 ResponseBody responseBody) throws IOException {
        long totalBytesRead = -1;
        long contentLength = -1;
        ProgressResponseBody progressResponseBody = null;
        if (responseBody instanceof ProgressResponseBody) {
            progressResponseBody = (ProgressResponseBody) responseBody;
            contentLength = progressResponseBody.contentLength();
        }
        MediaType type = responseBody.contentType();
        Charset charset = type == null ? Charset.forName("UTF-8") : type.charset(Charset.forName("UTF-8"));
        Reader reader = new InputStreamReader(responseBody.byteStream(), charset);
        try {
            char[] buffer = new char[8 * 1024];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                if (progressResponseBody != null) {
                    totalBytesRead = progressResponseBody.totalBytesRead();
                }
                ResponseUtil.onIncrementalDataReceived(eventEmitter, requestId, new String(buffer, 0, read),
                        totalBytesRead, contentLength);
            }
        } finally {
            reader.close();
        }
    }

    public static boolean shouldDispatch(long now, long last) {
        return last + MIN_EVENT_DISPATCH_INTERVAL_NS < now;
    }

    /**
     * Header names to values; a name sent more than once gets its values joined with ", ".
     */
    public static WritableMap translateHeaders(Headers headers) {
        WritableMap responseHeaders = Arguments.createMap();
        for (int i = 0; i < headers.size(); i++) {
            String headerName = headers.name(i);
            if (responseHeaders.hasKey(headerName)) {
                responseHeaders.putString(headerName, responseHeaders.getString(headerName) + ", " + headers.value(i));
            } else {
                responseHeaders.putString(headerName, headers.value(i));
            }
        }
        return responseHeaders;
    }

    private DeviceEventManagerModule.RCTDeviceEventEmitter getEventEmitter() {
        return getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
    }

    /**
     * null when headers is not an array of [name, value] pairs.
     */
    private static Headers extractHeaders(ReadableArray headers) {
        Headers.Builder headersBuilder = new Headers.Builder();
        if (headers == null) {
            return headersBuilder.build();
        }
        for (int i = 0; i < headers.size(); i++) {
            ReadableArray header = headers.getArray(i);
            if (header == null || header.size() != 2) {
                return null;
            }
            String name = header.getString(0);
            String value = header.getString(1);
            if (name == null || value == null) {
                return null;
            }
            headersBuilder.add(name, value);
        }
        return headersBuilder.build();
    }

    private static RequestBody emptyBodyFor(String method) {
        if (method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PUT") || method.equalsIgnoreCase("PATCH")) {
            return RequestBody.create(null, new byte[0]);
        }
        return null;
    }

    private InputStream openUri(String uri) {
        try {
            return getReactApplicationContext().getContentResolver().openInputStream(Uri.parse(uri));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each part has its headers as [name, value] pairs (content-disposition names the field) and
     * either a string or a uri.
     */
    private MultipartBody.Builder buildMultipart(DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter,
                                                 ReadableArray body, String contentType, int requestId) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        MediaType type = MediaType.parse(contentType);
        multipartBuilder.setType(type != null ? type : MultipartBody.FORM);
        List<InputStream> openedStreams = new ArrayList<>();

        for (int i = 0; i < body.size(); i++) {
            ReadableMap bodyPart = body.getMap(i);
            Headers partHeaders = extractHeaders(bodyPart.getArray("headers"));
            if (partHeaders == null) {
                ResponseUtil.onRequestError(eventEmitter, requestId, "Missing or invalid header format for FormData part.", null);
                closeStreams(openedStreams);
                return null;
            }
            MediaType partContentType = null;
            String partContentTypeStr = partHeaders.get(CONTENT_TYPE_HEADER_NAME);
            if (partContentTypeStr != null) {
                partContentType = MediaType.parse(partContentTypeStr);
                partHeaders = partHeaders.newBuilder().removeAll(CONTENT_TYPE_HEADER_NAME).build();
            }

            if (bodyPart.hasKey(REQUEST_BODY_KEY_STRING)) {
                multipartBuilder.addPart(partHeaders, RequestBody.create(partContentType, bodyPart.getString(REQUEST_BODY_KEY_STRING)));
            } else if (bodyPart.hasKey(REQUEST_BODY_KEY_URI)) {
                if (partContentType == null) {
                    ResponseUtil.onRequestError(eventEmitter, requestId, "Binary FormData part needs a content-type header.", null);
                    closeStreams(openedStreams);
                    return null;
                }
                String fileContentUriStr = bodyPart.getString(REQUEST_BODY_KEY_URI);
                InputStream fileInputStream = openUri(fileContentUriStr);
                if (fileInputStream == null) {
                    ResponseUtil.onRequestError(eventEmitter, requestId, "Could not retrieve file for uri " + fileContentUriStr, null);
                    closeStreams(openedStreams);
                    return null;
                }
                openedStreams.add(fileInputStream);
                multipartBuilder.addPart(partHeaders, new InputStreamRequestBody(partContentType, fileInputStream));
            } else {
                ResponseUtil.onRequestError(eventEmitter, requestId, "Unrecognized FormData part.", null);
                closeStreams(openedStreams);
                return null;
            }
        }
        return multipartBuilder;
    }

    private static void closeStreams(List<InputStream> streams) {
        for (InputStream stream : streams) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Passes a request body through and tells the listener how many of its bytes went out.
     */
    private static class ProgressRequestBody extends RequestBody {

        private final RequestBody mRequestBody;
        private final ProgressListener mProgressListener;

        ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
            mRequestBody = requestBody;
            mProgressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return mRequestBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mRequestBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long contentLength = contentLength();
            Sink countingSink = new ForwardingSink(sink) {
                long bytesWritten = 0L;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    bytesWritten += byteCount;
                    mProgressListener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
                }
            };
            BufferedSink bufferedSink = Okio.buffer(countingSink);
            mRequestBody.writeTo(bufferedSink);
            bufferedSink.flush();
        }
    }
}
