/*
 * Bridges an OkHttp call enqueued by RequestOnSubscribe to an RxJava Subscriber, calling it
 * directly on OkHttp's callback thread with no scheduler switch. A parsed body with flag 1 is
 * emitted with onNext, then onCompleted. Any other flag, a null parse result or an unsuccessful
 * status leads to onError with a bare Throwable. A server message or the http_error text is also
 * shown as a toast through the Activity's UI thread. Parse exceptions and network IOExceptions go
 * to onError unchanged.
 */
package app.http;

import android.app.Activity;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.httprequest.Result;

import java.io.IOException;

import rx.Subscriber;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp Callback that parses responses on the worker (OkHttp dispatcher)
 * thread and forwards parsed Result to the downstream Subscriber.
 *
 */
public class ResponseCallback implements Callback {
    public final RequestOnSubscribe owner;
    /**
     * Raw Subscriber from RequestOnSubscribe.call; every outcome of this callback ends in a call
     * on it.
     */
    public final Subscriber subscriber;

    public ResponseCallback(RequestOnSubscribe owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        call.cancel();
        String msg = owner.context.getString(R.string.rq_time_out) + ","
                + owner.context.getString(R.string.check_network);

        // The subscriber gets the IOException itself; the timeout text built above is only logged.
        subscriber.onError(e);
        app.util.GatedLog.debug("AsyncHttpRequest", msg + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        boolean isSuc = response.isSuccessful();
        owner.context.getString(R.string.web_error);
        // The body is read before the status check, so it is consumed and closed on both branches.
        String result = response.body().string();
        if (isSuc) {
            //判断请求是否成功
            if (null != response && result.length() > 0) {
                Result<Object> result1;
                try {
                    result1 = JsonUtil.parseResult(result);
                    //得到 String result 数据
                    app.util.GatedLog.debug("AsyncHttpRequest", "onSuccess:::" + result);
                } catch (Exception e) {
                    // A JSON error returns right after onError, so onCompleted is not reached for
                    // it.
                    subscriber.onError(e);
                    return;
                }
                if (result1 != null) {
                    int flag = result1.getnFlag();
                    if (flag == 1) {
                        //数据请求正确返回
                        if (null != result1)
                            subscriber.onNext(result1);

                    } else {
                        //数据正确返回，但result为失败
                        if (result1.getStrMessage() != null && owner.context != null) {
                            // owner.context must be an Activity or the cast throws
                            // ClassCastException; runOnUiThread moves the toast off OkHttp's
                            // thread.
                            String errorDes = result1.getStrMessage();
                            ((Activity) owner.context).runOnUiThread(new HttpClientUtil.ToastRunnable(owner.context, errorDes));
                        }
                        // This Throwable has no message, so subscribers cannot tell this case
                        // apart from the other bare-Throwable errors.
                        Throwable exception = new Throwable();
                        subscriber.onError(exception);
                    }
                } else {
                    //数据错误的返回。

                    Throwable exception = new Throwable();

                    subscriber.onError(exception);
                    return;
                }
                subscriber.onCompleted();
            } else {
                // Empty body: the stream completes without emitting any Result.
                subscriber.onCompleted();
            }

        } else {
            // The same Activity precondition on context applies here; the actual HTTP status is
            // not passed on.
            String errorDes = owner.context.getString(R.string.http_error);
            ((Activity) owner.context).runOnUiThread(new HttpClientUtil.ToastRunnable(owner.context, errorDes));
            Throwable exception = new Throwable();
            subscriber.onError(exception);
            subscriber.onCompleted();
        }
    }
}
