/*
 * Adapts RequestCallback so that subclasses implement only onSuccess, onStringResult and onError;
 * the percent, progress, cancel, start and finish callbacks default to doing nothing.
 */
package app.http;

import com.lanvinex.flyapp.httprequest.Result;

public abstract class SimpleRequestCallback<T> implements RequestCallback<T> {

    @Override
    public abstract void onSuccess(Result<T> result);
    @Override
    public abstract void onStringResult(String result);
    @Override
    public abstract void onError(int errorCode, String errorMsg);

    @Override
    public void onPercent(int percent) {}

    @Override
    public void onProgress(long process, long max) {}

    @Override
    public void onCancel() {}

    @Override
    public void onFinish() {}

    @Override
    public void onStart() {}
}
