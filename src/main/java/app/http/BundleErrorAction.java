/*
 * Ends BundleCallback's fallback path on the main thread: reports the raw body as error 404, then
 * calls onFinish.
 */
package app.http;

import rx.functions.Action1;

public class BundleErrorAction implements Action1<String> {
    public final BundleCallback owner;

    public BundleErrorAction(BundleCallback owner) {
        this.owner = owner;
    }

    @Override
    public void call(String msg) {
        if (owner.listener != null) {
            owner.listener.onError(404, msg);
            owner.listener.onFinish();
        }
    }
}
