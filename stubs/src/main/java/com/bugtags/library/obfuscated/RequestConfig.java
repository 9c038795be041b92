// Stand-in for the Bugtags SDK's RequestConfig: path (under the base URL), method (0 GET, 1 POST),
// query parameters, and cache options of one request. The cache key is built from them.
package com.bugtags.library.obfuscated;

public class RequestConfig {
    public static final int GET = 0;
    public static final int POST = 1;

    private final String path;
    private final int method;
    private final String params;
    private final Options options;

    private RequestConfig(Builder b) {
        this.path = b.path;
        this.method = b.method;
        this.params = b.params;
        this.options = b.options;
    }

    public String getPath() {
        return path;
    }

    public int getMethod() {
        return method;
    }

    public String getMethodName() {
        return method == POST ? "POST" : "GET";
    }

    /** Query string (without '?') appended to the URL, or null. */
    public String getParams() {
        return params;
    }

    public Options getOptions() {
        return options;
    }

    public String getCacheKey() {
        return CacheHelper.buildKey(getMethodName(), path, params);
    }

    /** Set on a request whose answer is kept in the cache for cacheTime milliseconds. */
    public static class Options {
        private final long cacheTime;

        public Options(long cacheTime) {
            this.cacheTime = cacheTime;
        }

        public long getCacheTime() {
            return cacheTime;
        }
    }

    public static class Builder {
        private String path = "";
        private int method = GET;
        private String params;
        private Options options;

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }
}
