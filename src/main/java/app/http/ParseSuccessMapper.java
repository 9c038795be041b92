package app.http;

import rx.functions.Func1;

/**
 * Identity mapper for the failure message on HttpCallback.
 */
public class ParseSuccessMapper implements Func1<String, String> {
    public final HttpCallback owner;

    public ParseSuccessMapper(HttpCallback owner) {
        this.owner = owner;
    }

    @Override
    public String call(String data) {
        // Returns the message unchanged, so the subscriber gets exactly the built text.
        return data;
    }
}
