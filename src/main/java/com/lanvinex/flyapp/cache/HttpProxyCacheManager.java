/*
 * Lazily creates one process-wide HttpProxyCacheManager and, from it, one HttpProxyCacheServer
 * built on the application context. The first getProxy call fixes the cache size: 1 GiB from the
 * no-argument form, or maxCache from the other. Every later call to either getProxy returns that
 * same server, whatever maxCache it passes.
 */
package com.lanvinex.flyapp.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.util.concurrent.locks.ReentrantLock;

public class HttpProxyCacheManager {
    private HttpProxyCacheServer proxy;
    private Context context;
    private static HttpProxyCacheManager httpProxyManager;
    private ReentrantLock lock = new ReentrantLock();

    protected HttpProxyCacheManager(Context context) {
        this.context = context;
    }

    /**
     * Only the context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static HttpProxyCacheManager getInstance(Context context) {
        if (null == httpProxyManager) {
            synchronized (HttpProxyCacheManager.class) {
                if (null == httpProxyManager) {
                    httpProxyManager = new HttpProxyCacheManager(context);
                }
            }
        }
        return httpProxyManager;

    }

    public HttpProxyCacheServer getProxy() {
        // The server is built on the application context rather than on whatever context was
        // passed in, so it is not tied to that caller's lifetime.
        Context appContext = context.getApplicationContext();
        HttpProxyCacheServer proxy = this.proxy;
        if (proxy == null) {
            proxy = this.proxy = newProxy(appContext);
        }
        return proxy;
    }

    public HttpProxyCacheServer getProxy(int maxCache) {
        Context appContext = context.getApplicationContext();
        HttpProxyCacheServer proxy = this.proxy;
        if (proxy == null) {
            proxy = this.proxy = newProxy(appContext, maxCache);
        }
        return proxy;
    }

    /**
     * These static builders make a new server on every call and do not store it; only getProxy
     * reuses one.
     */
    public static HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024)
                .build();
    }

    public static HttpProxyCacheServer newProxy(Context context, int maxCache) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(maxCache)
                .build();
    }
}
