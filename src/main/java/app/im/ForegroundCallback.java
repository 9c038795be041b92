/*
 * Logs the result of the IM SDK call that the log text calls doForeground: a failure logs the
 * error code and description at error level, and success logs one info line.
 */
package app.im;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tim.uikit.helper.LogLog;

public class ForegroundCallback implements V2TIMCallback {

    public final Constants manager;

    public ForegroundCallback(Constants manager) {
        this.manager = manager;
    }


    @Override
    public void onError(int errorCode, String errorMsg) {
        // This uses the same tag as the background callback, so foreground and background results
        // can be read together in one log filter.
        LogLog.e("StatisticActivityLifecycleCallback", "doForeground err = "
                + errorCode + ", desc = " + errorMsg);
    }

    @Override
    public void onSuccess() {
        LogLog.i("StatisticActivityLifecycleCallback", "doForeground success");
    }
}
