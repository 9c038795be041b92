/*
 * Adapts a UIKit callback so that success and error both end in the same IMModule.onBackFinish
 * call with the stored activity and finish flag; error details are dropped.
 */
package app.im.react;

import android.app.Activity;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.lanvinex.flyapp.tencent.rn.IMModule;

public class BackFinishCallback implements IUIKitCallBack {
    private final IMModule module;
    private final Activity activity;
    private final boolean finishFlag;

    public BackFinishCallback(IMModule module, Activity activity, boolean finishFlag) {
        this.module = module;
        this.activity = activity;
        this.finishFlag = finishFlag;
    }

    /**
     * The parameter named module shadows the field, so this.module is needed to reach the
     * IMModule.
     */
    @Override
    public void onError(String module, int errCode, String errMsg) {
        this.module.onBackFinish(activity, finishFlag);
    }

    @Override
    public void onSuccess(Object data) {
        module.onBackFinish(activity, finishFlag);
    }
}
