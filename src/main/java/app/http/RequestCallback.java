/*
 * Declares the events a request reports: percent and byte progress, success with a parsed Result,
 * a raw string result, cancel, error, start and finish.
 */
package app.http;

import com.lanvinex.flyapp.httprequest.Result;

public interface RequestCallback<T> {
    void onPercent(int percent);
    void onProgress(long progress, long maxSize);
    void onSuccess(Result<T> result);
    void onStringResult(String result);
    void onCancel();
    void onError(int errorCode, String errorMsg);
    void onFinish();
    void onStart();
}
