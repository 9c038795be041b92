/*
 * Routes clicks from a resume dialog by view id. Two buttons launch targets through
 * chatLayoutUI.onLaunch. Any other view sends the resume pair stored in its tag. A successful send
 * is completed by SendResumeCallback.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.dialog.DialogFactory;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.userbean.ResumeNewListBean;

import java.util.Map;

public class ResumeDialogClickListener implements View.OnClickListener {
    public final ChatLayoutUI chatLayoutUI;

    public ResumeDialogClickListener(ChatLayoutUI chatLayoutUI) {
        this.chatLayoutUI = chatLayoutUI;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The two known ids launch targets with fixed bundles. Any other id goes to the resume
        // branch.
        if (view.getId() == R.id.dialog_go_buy) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "service_package");
            bundle.putInt("id", 3);
            this.chatLayoutUI.onLaunch(10, bundle);
        } else if (view.getId() == R.id.complete_btn) {
            Bundle bundle2 = new Bundle();
            bundle2.putInt("id", 0);
            this.chatLayoutUI.onLaunch(5, bundle2);
        } else if (!DialogFactory.checkResumeNewListIsEmpty(this.chatLayoutUI.dataBeanList)) {
            // The tag must be a Map holding a ResumeListBean array under "selectData" and an
            // Integer under "is_top".
            Map map = (Map) view.getTag();
            ResumeNewListBean.DataBean.ResumeListBean[] resumeListBeanArr = (ResumeNewListBean.DataBean.ResumeListBean[]) map.get("selectData");
            int intValue = ((Integer) map.get("is_top")).intValue();
            if (resumeListBeanArr != null) {
                int userPositionid = this.chatLayoutUI.getUserPositionid();
                // is_cowman is 0 unless userPositionDetailBean exists and isCowmanTimeOk is true;
                // only then is its getIs_cowman value used.
                int is_cowman = (this.chatLayoutUI.userPositionDetailBean == null || !this.chatLayoutUI.userPositionDetailBean.isCowmanTimeOk()) ? 0 : this.chatLayoutUI.userPositionDetailBean.getIs_cowman();
                // Indices 0 and 1 are both read, so the array needs at least two slots. Slot 1 may
                // hold null, which sends an empty string in place of its id.
                ResumeNewListBean.DataBean.ResumeListBean resumeListBean = resumeListBeanArr[0];
                ResumeNewListBean.DataBean.ResumeListBean resumeListBean2 = resumeListBeanArr[1];
                resumeListBean.setPositionid(userPositionid);
                resumeListBean.setIs_cowman(is_cowman);
                UserRequest.sendResume(intValue, is_cowman, userPositionid + "", resumeListBean.getId(), resumeListBean2 == null ? "" : resumeListBean2.getQiniuId(), new SendResumeCallback(this, resumeListBean, resumeListBean2));
            }
        }
    }
}
