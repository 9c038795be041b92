/*
 * Ends BundleCallback's unsuccessful-status path: passes the http_error text as error 404,
 * whatever the real status, then calls onFinish.
 */
package app.http;

import rx.functions.Action1;

public class BundleHttpErrorAction implements Action1<String> {
    public final BundleCallback owner;

    public BundleHttpErrorAction(BundleCallback owner) {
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
