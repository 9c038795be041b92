/*
 * Runs the cache clearing when the stream is subscribed. The module clears its cache, and also
 * clears other cache unless appOnly is set, before the subscriber is completed.
 */
package app.cache;

import com.lanvinex.flyapp.cache.ClearCacheModule;

import rx.Observable;
import rx.Subscriber;

public class CacheClearOnSubscribe implements Observable.OnSubscribe<String> {

    public final ClearCacheModule module;
    public final boolean appOnly;


    public CacheClearOnSubscribe(ClearCacheModule module, boolean appOnly) {
        this.module = module;
        this.appOnly = appOnly;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        this.module.clearCache(this.appOnly);
        if (!this.appOnly) {
            this.module.clearOtherCache();
        }
        // No value is emitted before completion, and an exception thrown by either clear call
        // skips this line.
        subscriber.onCompleted();
    }
}
