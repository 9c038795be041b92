// Stand-in for the Bugtags SDK's HttpConfig: base URL and headers sent with every SDK request.
package com.bugtags.library.obfuscated;

import java.util.HashMap;
import java.util.Map;

public class HttpConfig {
    private final String baseUrl;
    private final Map<String, String> headers;

    private HttpConfig(Builder b) {
        this.baseUrl = b.baseUrl;
        this.headers = b.headers;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public static class Builder {
        private String baseUrl = "";
        private Map<String, String> headers = new HashMap<String, String>();

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setHeaders(Map headers) {
            this.headers = new HashMap<String, String>();
            if (headers != null) {
                for (Object e : headers.entrySet()) {
                    Map.Entry entry = (Map.Entry) e;
                    this.headers.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            return this;
        }

        public HttpConfig build() {
            return new HttpConfig(this);
        }
    }
}
