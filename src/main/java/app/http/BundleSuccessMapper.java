package app.http;

import rx.functions.Func1;

/**
 * Identity mapper for the failure message on BundleCallback.
 */
public class BundleSuccessMapper implements Func1<String, String> {
    public final BundleCallback owner;

    public BundleSuccessMapper(BundleCallback owner) {
        this.owner = owner;
    }

    @Override
    public String call(String data) {
        // Returns the timeout message unchanged to the delivery lambda in BundleCallback.
        return data;
    }
}
