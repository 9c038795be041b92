// Stand-in for the Bugtags SDK's CachedHttpManager: sends the SDK's requests to its server (the
// base URL and headers of the current HttpConfig) over OkHttp on a background pool, parses the JSON
// answers, keeps cacheable answers in a disk Cache, and calls the listeners on the main thread.
// It also loads images (avatars) into ImageViews.
package com.bugtags.library.obfuscated;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CachedHttpManager {
    private static CachedHttpManager instance;

    private final RequestQueue requestQueue;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile HttpConfig config;

    /** The pool that runs requests and the cache their answers go to. */
    public static class RequestQueue {
        private final Cache cache;
        private final ExecutorService executor = Executors.newFixedThreadPool(2);
        private final OkHttpClient client = new OkHttpClient();

        RequestQueue(Cache cache) {
            this.cache = cache;
        }

        public Cache getCache() {
            return cache;
        }
    }

    private CachedHttpManager(Context context, HttpConfig config) {
        this.config = config;
        this.requestQueue = new RequestQueue(new Cache(new File(context.getCacheDir(), "bugtags-http")));
    }

    public static synchronized void init(Context context, HttpConfig config) {
        if (instance == null) {
            instance = new CachedHttpManager(context, config);
        } else {
            instance.setConfig(config);
        }
    }

    public static synchronized CachedHttpManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CachedHttpManager.init was not called (Bugtags.start first)");
        }
        return instance;
    }

    public void setConfig(HttpConfig config) {
        this.config = config;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public static void addRequest(final JsonRequest request) {
        final CachedHttpManager m = getInstance();
        DebugLogger.debug("add request: ", request);
        m.requestQueue.executor.execute(new Runnable() {
            @Override
            public void run() {
                m.perform(request);
            }
        });
    }

    private void perform(final JsonRequest request) {
        RequestConfig rc = request.getConfig();
        HttpConfig hc = config;
        RetryPolicy policy = request.getRetryPolicy();
        long timeout = Math.max(1, policy.getTimeoutMs());
        RequestError error = null;
        for (int attempt = 0; attempt <= policy.getMaxRetries(); attempt++) {
            try {
                NetworkResponse nr = execute(hc, rc, request, timeout);
                if (nr.statusCode < 200 || nr.statusCode > 299) {
                    error = new RequestError(nr.statusCode, new String(nr.data, "UTF-8"));
                    if (nr.statusCode < 500) {
                        break;
                    }
                } else {
                    final JsonObject json = JsonObject.parse(new String(nr.data, "UTF-8"));
                    if (json == null) {
                        error = new RequestError(nr.statusCode, "answer is not JSON");
                        break;
                    }
                    if (rc.getOptions() != null || rc.getMethod() == RequestConfig.GET) {
                        Cache.CacheEntry entry = CacheHelper.parseCacheHeaders(rc, nr);
                        if (entry != null && entry.ttl > System.currentTimeMillis()) {
                            requestQueue.cache.put(rc.getCacheKey(), entry);
                        }
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.deliverResponse(json);
                        }
                    });
                    return;
                }
            } catch (Exception e) {
                error = new RequestError(e);
            }
            timeout += (long) (timeout * policy.getBackoffMultiplier());
        }
        final RequestError failure = error;
        DebugLogger.warn("request failed: ", request, " ", failure);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.deliverError(failure);
            }
        });
    }

    private NetworkResponse execute(HttpConfig hc, RequestConfig rc, JsonRequest request, long timeout) throws IOException {
        String url = hc.getBaseUrl() + rc.getPath();
        if (rc.getParams() != null && rc.getParams().length() > 0) {
            url += (url.indexOf('?') >= 0 ? "&" : "?") + rc.getParams();
        }
        Request.Builder b = new Request.Builder().url(url);
        for (Map.Entry<String, String> h : hc.getHeaders().entrySet()) {
            if (h.getValue() != null) {
                b.header(h.getKey(), h.getValue());
            }
        }
        if (rc.getMethod() == RequestConfig.POST) {
            b.post(request.buildBody());
        } else {
            b.get();
        }
        OkHttpClient client = requestQueue.client.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        Response response = client.newCall(b.build()).execute();
        try {
            Map<String, String> headers = new HashMap<String, String>();
            for (String name : response.headers().names()) {
                headers.put(name, response.header(name));
            }
            byte[] data = response.body() != null ? response.body().bytes() : new byte[0];
            return new NetworkResponse(response.code(), data, headers);
        } finally {
            response.close();
        }
    }

    /** Downloads the image at url and shows it in view; on failure the view keeps its image. */
    public static void loadImage(final ImageView view, final String url) {
        if (view == null || url == null || url.length() == 0) {
            return;
        }
        final CachedHttpManager m = getInstance();
        m.requestQueue.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = m.requestQueue.client.newCall(new Request.Builder().url(url).build()).execute();
                    try {
                        if (!response.isSuccessful() || response.body() == null) {
                            DebugLogger.warn("image load failed: ", url, " ", response.code());
                            return;
                        }
                        byte[] bytes = response.body().bytes();
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap != null) {
                            m.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    view.setImageBitmap(bitmap);
                                }
                            });
                        }
                    } finally {
                        response.close();
                    }
                } catch (Exception e) {
                    DebugLogger.warn("image load failed: ", url, " ", e);
                }
            }
        });
    }
}
