package app.http;

import rx.functions.Func1;

/**
 * Identity mapper used on BundleCallback when delivering the response fails.
 */
public class BundleFallbackMapper implements Func1<String, String> {
    public final BundleCallback owner;

    public BundleFallbackMapper(BundleCallback owner) {
        this.owner = owner;
    }

    @Override
    public String call(String msg) {
        // Identity: the raw response body is handed on as the error message.
        return msg;
    }
}
