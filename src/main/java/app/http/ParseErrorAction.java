/*
 * Ends HttpCallback's fallback path on the main thread: reports the raw body as error 404, then
 * calls onFinish.
 */
package app.http;

import rx.functions.Action1;

public class ParseErrorAction implements Action1<String> {
    public final HttpCallback owner;

    public ParseErrorAction(HttpCallback owner) {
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
