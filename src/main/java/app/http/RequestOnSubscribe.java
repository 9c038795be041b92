package app.http;

import android.content.Context;

import com.lanvinex.flyapp.httprequest.Result;

import rx.Subscriber;
import rx.Observable;

import okhttp3.Call;
import okhttp3.Request;

/**
 * OnSubscribe that enqueues the OkHttp request on the shared client with a
 * ResponseCallback, which parses the response on OkHttp's callback thread.
 *
 */
public final class RequestOnSubscribe implements Observable.OnSubscribe<Result> {
    public final Request request;
    public final Context context;

    public RequestOnSubscribe(Request request, Context context) {
        this.request = request;
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super Result> subscriber) {
        // Each subscription creates and enqueues a new Call, so subscribing twice sends the
        // request twice.
        Call call = HttpClientUtil.getHttpClient().newCall(request);

        // Returns at once; results arrive later through ResponseCallback on OkHttp's thread.
        call.enqueue(new ResponseCallback(this,subscriber));
    }
}
