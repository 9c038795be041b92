/*
 * Reports how a cache-clearing stream ended to a React Native callback: completion invokes it with
 * true, any error invokes it with false, and emitted strings are ignored.
 */
package app.cache;

import com.facebook.react.bridge.Callback;
import com.lanvinex.flyapp.cache.ClearCacheModule;

import rx.Observer;

public class CacheClearObserver implements Observer<String> {

    public final ClearCacheModule module;
    public final Callback callback;

    public CacheClearObserver(ClearCacheModule module, Callback callback) {
        this.module = module;
        this.callback = callback;
    }
    @Override
    public void onCompleted() {
        this.callback.invoke(true);
    }

    @Override
    public void onError(Throwable e) {
        this.callback.invoke(false);
    }

    /**
     * Emitted values are discarded, and only the terminal event reaches the callback.
     */
    @Override
    public void onNext(String s) {

    }
}
