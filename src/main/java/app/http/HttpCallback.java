/*
 * Follows the same flow as BundleCallback, but without the 150 ms delay or a forceRefresh flag,
 * and it parses into a plain Result. A non-empty successful body is parsed by ResultParser on the
 * io scheduler and routed by ResultSubscriber on the main thread. Network failures reach
 * onStringResult through StringSubscriber, and unsuccessful statuses become error 404 through
 * HttpErrorAction.
 */
package app.http;

import android.content.Context;

import app.util.GatedLog;

import com.lanvinex.flyapp.R;

import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback that parses the response body into a Result and hands it,
 * or an error message, to the listener.
 */
public final class HttpCallback implements Callback {
    public final Context context;
    /**
     * Nullable; each helper class checks it before calling.
     */
    public final SimpleRequestCallback listener;

    public HttpCallback(Context context, SimpleRequestCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        context.getString(R.string.web_service_error);
        call.cancel();
        String msg = context.getString(R.string.rq_time_out) + ","
                + context.getString(R.string.check_network);

        // StringSubscriber hands the joined rq_time_out and check_network text to onStringResult
        // and then onFinish, on the main thread.
        Observable.just(msg)
                .map(new ParseSuccessMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StringSubscriber(this));

        GatedLog.debug("AsyncHttpRequest", msg + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        boolean isSuc = response.isSuccessful();
        //判断请求是否成功
        if (isSuc) {
            context.getString(R.string.web_error);
            String result = response.body().string();
            // An empty body gets only onFinish, delivered on the main thread.
            if (null != result && result.length() > 0) {
                try {
                    // There is no delay, so subscribeOn(io) makes ResultParser run on an io
                    // thread; its exceptions go to ResultSubscriber.onError, not to the catch.
                    Observable.just(result)
                            .map(new ResultParser(this))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResultSubscriber(this));
                    //得到 String result 数据
                    GatedLog.debug("AsyncHttpRequest", "onSuccess:::" + result);
                } catch (Exception e) {
                    // The unparsed body text is the message ParseErrorAction reports as error 404.
                    Observable.just(result)
                            .map(new ParseFallbackMapper(this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ParseErrorAction(this));
                }
            } else {
                Observable.just(result)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        });
            }
        } else {
            // Response.close() closes the unread body and frees the connection.
            response.close();
            // HttpErrorAction reports the http_error text with code 404, regardless of the real
            // status.
            Observable.just(context.getString(R.string.http_error))
                    .map(new HttpErrorMapper(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpErrorAction(this));
        }
    }
}
