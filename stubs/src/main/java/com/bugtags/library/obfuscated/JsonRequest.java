// Stand-in for the Bugtags SDK's request base: one call to the SDK server whose answer is JSON.
// It has no body (POST sends an empty form); FormRequest and MultipartRequest add one.
package com.bugtags.library.obfuscated;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class JsonRequest {
    private final RequestConfig config;
    private final RequestCallbacks.SuccessListener successListener;
    private final RequestCallbacks.ErrorListener errorListener;
    private RetryPolicy retryPolicy = new RetryPolicy(10000, 1, 1f);

    public JsonRequest(RequestConfig config, RequestCallbacks.SuccessListener successListener,
                       RequestCallbacks.ErrorListener errorListener) {
        this.config = config;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    public RequestConfig getConfig() {
        return config;
    }

    public void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    /** The body of a POST. */
    protected RequestBody buildBody() throws IOException {
        return new FormBody.Builder().build();
    }

    void deliverResponse(Object response) {
        if (successListener != null) {
            successListener.onResponse(response);
        }
    }

    void deliverError(RequestError error) {
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + config.getMethodName() + " " + config.getPath();
    }
}
