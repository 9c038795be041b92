package app.http;

import rx.functions.Func1;

/**
 * Identity mapper used on HttpCallback for the unsuccessful HTTP path.
 */
public class HttpErrorMapper implements Func1<String, String> {
    public final HttpCallback owner;

    public HttpErrorMapper(HttpCallback owner) {
        this.owner = owner;
    }

    @Override
    public String call(String msg) {
        // Returns the localized http_error text unchanged to HttpErrorAction.
        return msg;
    }
}
