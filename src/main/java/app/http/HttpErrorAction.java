package app.http;

import m.d.b_2;

public class HttpErrorAction implements b_2<String> {
    public final HttpCallback owner;

    public HttpErrorAction(HttpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void call(String msg) {
        // Code 404 is reported for every unsuccessful HTTP status, not the real one.
        if (owner.listener != null) {
            owner.listener.onError(404, msg);
            owner.listener.onFinish();
        }
    }
}
