/*
 * Routes a parsed Result<BundleInfo> from BundleCallback to the listener on the main thread
 * according to getCode(). Code 0 is success, 1 and -1 go to onStringResult, and any other code
 * becomes error 404 with the server message. Stream errors, including parse exceptions from
 * BundleParser, are reported as 404 with the throwable's message.
 */
package app.http;

import com.lanvinex.flyapp.httprequest.Result;
import com.lanvinex.flyapp.httprequest.model.BundleInfo;

import rx.Observer;

/**
 * Subscriber for Result<BundleInfo>-typed delivery.
 */
public class BundleSubscriber implements Observer<Result<BundleInfo>> {
    public final BundleCallback owner;

    public BundleSubscriber(BundleCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        if (owner.listener != null) {
            // getMessage may itself be null, in which case the listener receives null.
            owner.listener.onError(404, throwable == null ? null : throwable.getMessage());
            owner.listener.onFinish();
        }
    }

    @Override
    public void onNext(Result<BundleInfo> result) {
        // A null Result is dropped without calling onFinish.
        if (result == null) {
            return;
        }
        int flag = result.getCode();
        // Success is code 0 here, while ResultSubscriber treats nFlag 1 as success; code 3, for
        // example, ends in onError(404, message).
        if (flag == 0) {
            if (owner.listener != null) {
                owner.listener.onSuccess(result);
                owner.listener.onFinish();
            }
        } else if (flag == 1) {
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
