package com.lanvinex.flyapp.fragment.impl.resume;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.event.RefreshResumeModuleEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Reward;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 新版简历：添加或修改一项获奖荣誉
 */
@EFragment(R.layout.fragment_edit_experience_layout)
public class EditAwardsFragment extends SubBasicFragment {
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    @ViewById(R.id.group_name_et)
    EditText nameEt;

    @FragmentArg("resumeData")
    ResumeData resumeData;
    /**
     * 修改的条目位置，-1 表示新增
     */
    @FragmentArg("position")
    int position = -1;

    private LoadingDialog loadingDialog;

    @AfterViews
    void init() {
        loadingDialog = new LoadingDialog(mContext);
        // The layout is the in-school experience's: show the rows this item fills.
        getView().findViewById(R.id.job_name_et).setVisibility(View.GONE);
        getView().findViewById(R.id.time_rl).setVisibility(View.GONE);
        getView().findViewById(R.id.experience_et).setVisibility(View.GONE);
        if (resumeData == null || resumeData.getAbstract() == null || resumeData.getResumePrize() == null) {
            onBackPressed();
            return;
        }
        if (position >= 0 && position < resumeData.getResumePrize().size()) {
            titleTv.setText(getString(R.string.resume_experience_edit));
            Reward item = resumeData.getResumePrize().get(position);
            nameEt.setText(TextUtils.isEmpty(item.getStrName()) ? "" : item.getStrName());
        } else {
            position = -1;
        }
    }

    @Click(R.id.bt_top_bar_right)
    void submit() {
        final String name = nameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(mContext, getString(R.string.resume_tips));
            return;
        }
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("resumeid", resumeData.getAbstract().getnResumeId());
        params.put("name", name);
        String url = "Resumenew.addPrize";
        if (position != -1) {
            url = "Resumenew.editPrize";
            params.put("position", position);
        }
        loadingDialog.show();
        ApiClient.sendAsync(mContext, url, params, new ApiCallbackAdapter() {
            @Override
            public void onSuccess(Result<Object> result) {
                if (mContext == null) {
                    return;
                }
                List<Reward> list = resumeData.getResumePrize();
                Reward item = position == -1 ? new Reward() : list.get(position);
                item.setStrName(name);
                if (position == -1) {
                    // 服务端给的条目ID，删除时要用
                    if (result != null && result.getAddPrizeResult() != null) {
                        item.setnId(result.getAddPrizeResult().getnId());
                    }
                    list.add(0, item);
                }
                ToastUtil.show(mContext, getString(position == -1 ? R.string.add_success : R.string.edit_success));
                EventBus.getDefault().post(new RefreshResumeModuleEvent(resumeData));
                onBackPressed();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (mContext != null) {
                    ToastUtil.show(mContext, msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Click(R.id.ibt_top_bar_back)
    void back() {
        onBackPressed();
    }
}
