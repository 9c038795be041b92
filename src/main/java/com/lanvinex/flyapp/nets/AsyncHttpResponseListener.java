package com.lanvinex.flyapp.nets;

import com.lanvinex.flyapp.model.Result;

/**
 * Callback of HttpRequest.AsyncHttpRequest. onSuccess gets a reply with nFlag 1; onFailure gets
 * the server's strError (nFlag 0 or -1) or the error text when no body came back; onError gets
 * the HTTP status and a message for any other reply or an unreadable body. The rest mirror the
 * request's life cycle and do nothing unless overridden.
 */
public abstract class AsyncHttpResponseListener {

    public abstract void onSuccess(Result<Object> result);

    public void onFailure(String failureMsg) {
    }

    public void onError(int statusCode, String errorMsg) {
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onCancel() {
    }

    public void onRetry(int retryNo) {
    }

    public void onProgress(long bytesWritten, long totalSize) {
    }
}
