package app.push;

import com.tencent.qcloud.tim.uikit.helper.LogLog;

import d.r.c.a.g_2;
import d.r.c.a.l_2;

/**
 * turnOnPush 结果监听
 */
public final class HuaweiTurnOnPushListener implements g_2<Void> {

    /**
     * This only logs the result and does not change any push state.
     */
    @Override
    public void onComplete(l_2<Void> task) {

        if (task.e()) {
            LogLog.i(PushInitUtil.TAG, "huawei turnOnPush Complete");

        } else {
            LogLog.e(PushInitUtil.TAG, "huawei turnOnPush failed: ret=" + task.a().getMessage());
        }
    }
}
