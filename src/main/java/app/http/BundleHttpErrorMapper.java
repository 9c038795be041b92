package app.http;

import rx.functions.Func1;

/**
 * Identity mapper used on BundleCallback for the unsuccessful HTTP path.
 */
public class BundleHttpErrorMapper implements Func1<String, String> {
    public final BundleCallback owner;

    public BundleHttpErrorMapper(BundleCallback owner) {
        this.owner = owner;
    }

    @Override
    public String call(String msg) {
        // Returns the http_error text unchanged; the status itself is not passed on.
        return msg;
    }
}
