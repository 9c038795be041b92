/*
 * Logs the outcome of Huawei's turnOnPush task: success at info level, failure at error level with
 * the exception's message.
 */
package app.push;

import com.tencent.qcloud.tim.uikit.helper.LogLog;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

/**
 * turnOnPush 结果监听
 */
public final class HuaweiTurnOnPushListener implements OnCompleteListener<Void> {

    @Override
    public void onComplete(Task<Void> task) {

        if (task.isSuccessful()) {
            LogLog.i(PushInitUtil.TAG, "huawei turnOnPush Complete");

        } else {
            LogLog.e(PushInitUtil.TAG, "huawei turnOnPush failed: ret=" + task.getException().getMessage());
        }
    }
}
