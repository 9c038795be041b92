/*
 * Turns an OkHttp reply into calls on a SimpleRequestCallback, made on the Android main thread. A
 * non-empty successful body waits 150 ms and is parsed off the main thread into Result<BundleInfo>
 * by BundleParser. BundleSubscriber then routes it by its code. A network failure becomes a text
 * message for onStringResult. An unsuccessful status becomes error 404 through
 * BundleHttpErrorAction. An empty body only triggers onFinish.
 */
package app.http;

import android.content.Context;

import app.util.GatedLog;

import com.lanvinex.flyapp.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Observable;
import rx.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback that parses the response body into a Result<BundleInfo>
 * after a short delay and hands it, or an error message, to the listener.
 */
public final class BundleCallback implements Callback {
    /**
     * Used here only to read string resources for the messages.
     */
    public final Context context;
    /**
     * May be null; every delivery here and in BundleErrorAction, BundleHttpErrorAction and
     * BundleSubscriber checks it first, so a null listener drops results silently.
     */
    public final SimpleRequestCallback listener;
    /**
     * Passed unchanged to JsonUtil.parseResultGeneric by BundleParser.
     */
    public final boolean forceRefresh;

    public BundleCallback(Context context, SimpleRequestCallback listener, boolean forceRefresh) {
        this.context = context;
        this.listener = listener;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        context.getString(R.string.web_service_error);
        call.cancel();
        String msg = context.getString(R.string.rq_time_out) + ","
                + context.getString(R.string.check_network);

        // The map leaves the message unchanged; observeOn moves the listener calls from OkHttp's
        // callback thread to the main thread.
        Observable observable = Observable.just(msg)
                .map(new BundleSuccessMapper(this))
                .observeOn(AndroidSchedulers.mainThread());
        SimpleRequestCallback listener = this.listener;
        observable.subscribe((Action1<String>) data -> {
            if (listener != null) {
                listener.onStringResult(data);
                listener.onFinish();
            }
        });

        // The IOException's own message is only logged, never passed to the listener.
        GatedLog.debug("AsyncHttpRequest", msg + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        boolean isSuc = response.isSuccessful();
        //判断请求是否成功
        if (isSuc) {
            context.getString(R.string.web_error);
            // body().string() reads the whole body into memory and closes it, so it cannot be read
            // a second time.
            String result = response.body().string();
            // An empty body gets only onFinish, delivered on the main thread.
            if (null != result && result.length() > 0) {
                try {
                    // Parse exceptions travel down the chain to BundleSubscriber.onError, not to
                    // the catch below, which only sees exceptions thrown while building or
                    // subscribing the chain.
                    Observable.just(result)
                            .delay(150L, TimeUnit.MILLISECONDS)
                            .map(new BundleParser(this))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BundleSubscriber(this));
                    //得到 String result 数据
                    GatedLog.debug("AsyncHttpRequest", "onSuccess:::" + result);
                } catch (Exception e) {
                    // The raw body text itself becomes the error message that BundleErrorAction
                    // reports.
                    Observable.just(result)
                            .map(new BundleFallbackMapper(this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BundleErrorAction(this));
                }
            } else {
                Observable.just(result)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Action1<String>) data -> {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        });
            }
        } else {
            // The body is never read on this branch, so it is closed here to release the
            // connection.
            response.body().close();
            // The fixed code 404 is reported whatever the real status; a 500 reply, for example,
            // also ends in onError(404, http_error text).
            Observable.just(context.getString(R.string.http_error))
                    .map(new BundleHttpErrorMapper(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BundleHttpErrorAction(this));
        }
    }
}
