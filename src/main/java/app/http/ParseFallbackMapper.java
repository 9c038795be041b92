package app.http;

import rx.functions.Func1;

/**
 * Identity mapper used on HttpCallback when delivering the response fails.
 */
public class ParseFallbackMapper implements Func1<String, String> {
    public final HttpCallback owner;

    public ParseFallbackMapper(HttpCallback owner) {
        this.owner = owner;
    }

    @Override
    public String call(String msg) {
        // Identity: the response body reaches ParseErrorAction unchanged as the error message.
        return msg;
    }
}
