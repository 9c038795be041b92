/*
 * Receives the timeout/network text from HttpCallback.onFailure on the main thread and passes it
 * to onStringResult, then onFinish.
 */
package app.http;

import rx.Observer;

/**
 * Subscriber that delivers a plain message string to the listener.
 */
public class StringSubscriber implements Observer<String> {
    public final HttpCallback owner;

    public StringSubscriber(HttpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        // An error skips onStringResult and only ends the request with onFinish.
        if (owner.listener != null) {
            owner.listener.onFinish();
        }
    }

    @Override
    public void onNext(String data) {
        if (owner.listener != null) {
            owner.listener.onStringResult(data);
            owner.listener.onFinish();
        }
    }
}
