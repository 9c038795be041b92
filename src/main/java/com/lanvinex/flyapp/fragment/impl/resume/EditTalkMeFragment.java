package com.lanvinex.flyapp.fragment.impl.resume;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.event.RefreshResumeModuleEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 新版简历：关于我（自我描述）
 */
@EFragment(R.layout.fragment_feed_back_layout)
public class EditTalkMeFragment extends SubBasicFragment {
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    @ViewById(R.id.feedback_content)
    EditText descriptionEt;
    @ViewById(R.id.text_limit)
    TextView textLimit;
    @ViewById(R.id.submit_feedback)
    Button submitBtn;

    @FragmentArg("resumeData")
    ResumeData resumeData;

    private LoadingDialog loadingDialog;

    @AfterViews
    void init() {
        loadingDialog = new LoadingDialog(mContext);
        // The layout is the feedback page's: its contact, picture and about rows are not used here.
        titleTv.setText(getString(R.string.me_self_description));
        getView().findViewById(R.id.feedback_more_llyt).setVisibility(View.GONE);
        if (resumeData == null || resumeData.getAbstract() == null) {
            onBackPressed();
            return;
        }
        submitBtn.setText(getString(R.string.resume_sure));
        String description = resumeData.getStrDescription();
        descriptionEt.setText(TextUtils.isEmpty(description) ? "" : description);
    }

    @AfterTextChange(R.id.feedback_content)
    void onDescriptionChanged(Editable text) {
        textLimit.setText(String.format(getString(R.string.text_limit), text.length()));
    }

    @Click(R.id.submit_feedback)
    void submit() {
        final String description = descriptionEt.getText().toString().trim();
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("resumeid", resumeData.getAbstract().getnResumeId());
        params.put("description", description);
        loadingDialog.show();
        ApiClient.sendAsync(mContext, "Resumenew.editDescription", params, new ApiCallbackAdapter() {
            @Override
            public void onSuccess(Result<Object> result) {
                if (mContext == null) {
                    return;
                }
                resumeData.setStrDescription(description);
                ToastUtil.show(mContext, getString(R.string.edit_success));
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
