// Stand-in for the Bugtags SDK's NetworkResponse: status, body bytes and headers of an HTTP answer.
// Header names are looked up without regard to case.
package com.bugtags.library.obfuscated;

import java.util.Map;
import java.util.TreeMap;

public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }
}
