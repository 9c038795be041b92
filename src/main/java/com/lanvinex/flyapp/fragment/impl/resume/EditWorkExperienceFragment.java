package com.lanvinex.flyapp.fragment.impl.resume;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.impl.SimpleSelectActivity;
import com.lanvinex.flyapp.activity.impl.SimpleSelectActivity_;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.event.RefreshResumeModuleEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.JobExperience;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.picker.EducationDatePickerDialog;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 新版简历：添加或修改一条工作经历（公司、职位、工作类型、起止年月、描述）
 */
@EFragment(R.layout.fragment_edit_experience_layout)
public class EditWorkExperienceFragment extends SubBasicFragment {
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    @ViewById(R.id.group_name_et)
    EditText companyEt;
    @ViewById(R.id.job_name_et)
    EditText positionEt;
    @ViewById(R.id.work_name)
    TextView workTypeTv;
    @ViewById(R.id.tv_start)
    TextView startTimeTv;
    @ViewById(R.id.tv_end)
    TextView endTimeTv;
    @ViewById(R.id.experience_et)
    EditText descriptionEt;

    @FragmentArg("resumeData")
    ResumeData resumeData;
    /**
     * 修改的条目位置，-1 表示新增
     */
    @FragmentArg("position")
    int position = -1;

    Context context;
    LoadingDialog loadingDialog;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    /**
     * 0 表示正在选开始时间，1 表示结束时间
     */
    int stratDialogNum = 0;
    long startTime = 0;
    long endTime = 0;
    String strStartTime = "";
    String strEndTime = "";
    private String workType = "";

    @AfterViews
    void init() {
        context = getActivity();
        loadingDialog = new LoadingDialog(context);
        // The layout is the in-school experience's: show the rows this item fills.
        getView().findViewById(R.id.edit_experience_work_llyt).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.time_rl).setVisibility(View.GONE);
        if (resumeData == null || resumeData.getAbstract() == null) {
            onBackPressed();
            return;
        }
        if (position >= 0 && resumeData.getWorkHistory() != null && position < resumeData.getWorkHistory().size()) {
            titleTv.setText(getString(R.string.resume_experience_edit));
            JobExperience experience = resumeData.getWorkHistory().get(position);
            companyEt.setText(emptyIfNull(experience.getStrCompanyName()));
            positionEt.setText(emptyIfNull(experience.getStrPositionName()));
            workType = emptyIfNull(experience.getStrWorkType());
            workTypeTv.setText(workType);
            strStartTime = emptyIfNull(experience.getStrBeginTime());
            strEndTime = emptyIfNull(experience.getStrEndTime());
            startTimeTv.setText(strStartTime);
            endTimeTv.setText(strEndTime);
            descriptionEt.setText(emptyIfNull(experience.getStrDescription()));
        } else {
            position = -1;
            titleTv.setText(getString(R.string.add_other_experience));
        }
    }

    private static String emptyIfNull(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    @Click(R.id.start_time)
    void setStartTimeRl() {
        stratDialogNum = 0;
        showDatePicker();
    }

    @Click(R.id.end_time_rl)
    void setEndTimeRl() {
        stratDialogNum = 1;
        showDatePicker();
    }

    private void showDatePicker() {
        EducationDatePickerDialog picker = new EducationDatePickerDialog(context, getString(R.string.resume_select_time));
        picker.setOnDateSelectedListener(new DatePickerCallback(this));
        picker.show();
    }

    @Click(R.id.work_name)
    void setWorkTypeRl() {
        Intent intent = new Intent();
        intent.putExtra(SimpleSelectActivity.EXTRA_PAGE_TYPE, 0);
        intent.setClass(context, SimpleSelectActivity_.class);
        startActivityForResult(intent, 121);
    }

    @OnActivityResult(121)
    void onWorkTypeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras().getBundle(SimpleSelectActivity.EXTRA_BUNDLE);
            if (bundle != null) {
                workType = emptyIfNull(bundle.getString(SimpleSelectActivity.EXTRA_NAME));
                workTypeTv.setText(workType);
            }
        }
    }

    /**
     * 公司、职位和开始时间必填
     */
    @Click(R.id.bt_top_bar_right)
    void submit() {
        String company = companyEt.getText().toString().trim();
        String positionName = positionEt.getText().toString().trim();
        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(positionName) || TextUtils.isEmpty(strStartTime)) {
            ToastUtil.show(context, getString(R.string.error_job_experience));
            return;
        }
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("resumeid", resumeData.getAbstract().getnResumeId());
        params.put("companyname", company);
        params.put("positionname", positionName);
        params.put("worktype", workType);
        params.put("begintime", strStartTime);
        params.put("endtime", strEndTime);
        params.put("description", descriptionEt.getText().toString().trim());
        String url = "Resumenew.addWorkHistory";
        if (position != -1) {
            url = "Resumenew.editWorkHistory";
            params.put("position", position);
        }
        loadingDialog.show();
        ApiClient.sendAsync(mContext, url, params, new WorkExperienceCallback(this));
    }

    /**
     * 服务端返回保存后的工作经历，放进简历数据并通知简历页刷新
     */
    void success(Result<Object> result) {
        JobExperience saved = result == null ? null : result.getAddWorkHistoryResult();
        if (saved != null && resumeData.getWorkHistory() != null) {
            if (position == -1) {
                resumeData.getWorkHistory().add(0, saved);
            } else {
                resumeData.getWorkHistory().set(position, saved);
            }
        }
        ToastUtil.show(mContext, getString(position == -1 ? R.string.add_success : R.string.edit_success));
        EventBus.getDefault().post(new RefreshResumeModuleEvent(resumeData));
        onBackPressed();
    }

    @Click(R.id.ibt_top_bar_back)
    void back() {
        onBackPressed();
    }
}
