// Stand-in for the Bugtags SDK's HostConfig: where the SDK's server host comes from.
package com.bugtags.library.obfuscated;

public class HostConfig {

    public interface HostProvider {
        /** Scheme, host and port of the upload server, without a trailing slash. */
        String getHost();
    }
}
