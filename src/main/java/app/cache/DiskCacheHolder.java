/*
 * Holds one process-wide HttpProxyCacheServer, built from the application context on the first
 * getCache call and reused after that. getInstance creates the holder with double-checked locking.
 * The server is built on first use, with either the 1 GiB default limit or a size the caller
 * gives.
 */
package app.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.util.concurrent.locks.ReentrantLock;

public class DiskCacheHolder {

    public static DiskCacheHolder instance;

    public HttpProxyCacheServer cache;

    public Context context;

    /**
     * 1024 * 1024 * 1024 = 1,073,741,824 bytes. It is computed as an int, stays within int range,
     * and is then widened to long.
     */
    private static long defaultCacheSize = 1024 * 1024 * 1024;

    public ReentrantLock lock = new ReentrantLock();

    public static DiskCacheHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (DiskCacheHolder.class) {

                // Checked again inside the lock so two threads that both saw null create only one
                // holder. A context passed on a later call is ignored once an instance exists.
                if (instance == null) {
                    instance = new DiskCacheHolder(context);
                }
            }
        }
        return instance;
    }

    public DiskCacheHolder(Context context) {
        this.context = context;
    }

    public static HttpProxyCacheServer buildDefaultCache(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(defaultCacheSize).build();

    }
    public static HttpProxyCacheServer buildCache(Context context, int size) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize((long) size).build();

    }
    public  HttpProxyCacheServer getCache() {
        Context ctx = this.context.getApplicationContext();
        if (this.cache == null)
            this.cache = buildDefaultCache(ctx);
        return this.cache;
    }

    /**
     * The size argument only matters on the first build. Once a cache exists it is returned
     * unchanged, whatever size is passed, including after a call to the default getCache.
     */
    public  HttpProxyCacheServer getCache(int cacheSize) {
        Context ctx = this.context.getApplicationContext();
        if (this.cache == null)
            this.cache = buildCache(ctx, cacheSize);
        return this.cache;
    }
}
