package app.bridge;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.tencent.qcloud.tim.uikit.component.dialog.DialogFactory;
import com.tencent.qcloud.tim.uikit.component.dialog.ResumeDialogUtils;
import com.tencent.qcloud.tim.uikit.network.userbean.ResumeNewListBean;
import com.lanvinex.flyapp.apk.BundleMudule;

import java.util.Map;

/**
 * After the school-league check passes, shows the resume picker; a preview opens the resume, and the choice
 * (or "去购买") goes to the JS callback as the map {@link BundleMudule#createData} builds.
 */
public class ResumeDialogCallback implements DialogFactory.OnCallBack<Object> {
    public final BundleMudule module;
    public final Activity activity;
    public final DialogFactory.ResumeStatus status;
    public final int id;
    public final String qiniuId;
    public final Callback callback;

    public ResumeDialogCallback(BundleMudule module, Activity activity, DialogFactory.ResumeStatus status, int id, String qiniuId, Callback callback) {
        this.module = module;
        this.activity = activity;
        this.status = status;
        this.id = id;
        this.qiniuId = qiniuId;
        this.callback = callback;
    }

    @Override
    public void onCall(Object data, String op) {
        ResumeDialogUtils.show(activity, status, id, qiniuId,
                new DialogFactory.OnCallBack<ResumeNewListBean.DataBean.ResumeListBean>() {
                    @Override
                    public void onCall(ResumeNewListBean.DataBean.ResumeListBean resume, String op) {
                        module.launcher(resume);
                    }
                },
                new DialogFactory.OnCallBack<Map<String, Object>>() {
                    @Override
                    public void onCall(Map<String, Object> map, String op) {
                        ResumeNewListBean.DataBean.ResumeListBean[] selected = null;
                        int isTop = 0;
                        if (map != null) {
                            selected = (ResumeNewListBean.DataBean.ResumeListBean[]) map.get("selectData");
                            if (map.get("is_top") instanceof Integer) {
                                isTop = (Integer) map.get("is_top");
                            }
                        }
                        callback.invoke(module.createData(selected, isTop, op));
                    }
                });
    }
}
