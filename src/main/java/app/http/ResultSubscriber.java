/*
 * Routes a parsed Result from HttpCallback to the listener on the main thread according to nFlag.
 * Flag 1 is success, 0 and -1 go to onStringResult, and anything else becomes error 404 with the
 * server message. Stream errors report the throwable's message as 404. Each pair of listener calls
 * ends with onFinish.
 */
package app.http;

import com.lanvinex.flyapp.httprequest.Result;

import rx.Observer;

/**
 * Subscriber for Result-typed delivery.
 */
public class ResultSubscriber implements Observer<Result> {
    public final HttpCallback owner;

    public ResultSubscriber(HttpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        if (owner.listener != null) {
            // getMessage may be null, in which case the listener receives null.
            owner.listener.onError(404, throwable == null ? null : throwable.getMessage());
            owner.listener.onFinish();
        }
    }

    @Override
    public void onNext(Result result) {
        // A null Result is dropped without calling onFinish.
        if (result != null) {
            int flag = result.getnFlag();
            // The flag meanings differ from BundleSubscriber, where code 0 is success; nFlag 2,
            // for example, goes to onError(404, message).
            if (flag == 1) {
                if (owner.listener != null) {
                    owner.listener.onSuccess(result);
                    owner.listener.onFinish();
                }
            } else if (flag == 0) {
                if (owner.listener != null) {
                    owner.listener.onStringResult(result.getStrMessage());
                    owner.listener.onFinish();
                }
            } else if (flag == -1) {
                if (owner.listener != null) {
                    owner.listener.onStringResult(result.getStrMessage());
                    owner.listener.onFinish();
                }
            } else {
                if (owner.listener != null) {
                    owner.listener.onError(404, result.getStrMessage());
                    owner.listener.onFinish();
                }
            }
        }
    }
}
