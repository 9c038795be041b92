package app.http;

import m.d.z;

/**
 * Identity mapper for the failure message on BundleCallback.
 */
public class BundleSuccessMapper implements z<String, String> {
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
