package app.bridge;

import com.facebook.react.bridge.Callback;
import com.tencent.qcloud.tim.uikit.component.dialog.DialogFactory;
import com.lanvinex.flyapp.apk.BundleMudule;

/**
 * Hands the outcome of the school-league check ("不需要挂靠" or "挂靠团委成功") to the JS callback.
 */
public class ReactDialogCallback implements DialogFactory.OnCallBack<Object> {
    public final BundleMudule module;
    public final Callback callback;

    public ReactDialogCallback(BundleMudule module, Callback callback) {
        this.module = module;
        this.callback = callback;
    }

    @Override
    public void onCall(Object data, String op) {
        callback.invoke(op);
    }
}
