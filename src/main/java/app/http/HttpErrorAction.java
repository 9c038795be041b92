/*
 * Ends HttpCallback's unsuccessful-status path: reports the http_error text as error 404, then
 * calls onFinish.
 */
package app.http;

import rx.functions.Action1;

public class HttpErrorAction implements Action1<String> {
    public final HttpCallback owner;

    public HttpErrorAction(HttpCallback owner) {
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
