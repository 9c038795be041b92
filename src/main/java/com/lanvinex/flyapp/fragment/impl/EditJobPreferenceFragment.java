package com.lanvinex.flyapp.fragment.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseActivity;
import com.lanvinex.flyapp.activity.impl.SimpleSelectActivity;
import com.lanvinex.flyapp.activity.impl.SimpleSelectActivity_;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Subscribe;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.io.Serializable;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 求职意向（职位订阅）：地区、行业、职位、薪资和工作经验，可提交或全部清除
 */
@EFragment(R.layout.fragment_resume_job_expectations)
public class EditJobPreferenceFragment extends SubBasicFragment {
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    @ViewById(R.id.fragment_resume_job_expectations_tv_address)
    TextView tv_joblike_area;
    @ViewById(R.id.fragment_resume_job_expectations_tv_industry)
    TextView tv_joblike_trade;
    @ViewById(R.id.fragment_resume_job_expectations_tv_post)
    TextView joblike_job_tag_time;
    @ViewById(R.id.salary_tv)
    TextView tv_joblike_salary;
    @ViewById(R.id.worktime_tv)
    TextView tv_joblike_worktime;

    Context context;
    LoadingDialog loadingDialog;
    Subscribe subscribe;
    /**
     * 已选的ID：整型的 -1、字符串的 "" 表示未选
     */
    int addressId = -1;
    String industryId = "";
    String careerId = "";
    int salaryId = -1;
    int workTime = -1;

    @AfterViews
    void init() {
        context = getActivity();
        loadingDialog = new LoadingDialog(context);
        titleTv.setText(getString(R.string.Job_objective));
        // The layout is the job expectations list's: the preference shows its rows instead.
        getView().findViewById(R.id.fragment_resume_job_expectations_pref_llyt).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.rllt).setVisibility(View.GONE);
        loadingDialog.show();
        ApiClient.sendAsync(context, "Personal.getsubscription", null, new EditJobPrefLoadCallback(this));
    }

    /**
     * 把订阅中的名称填到各行
     */
    final void setPageValue() {
        tv_joblike_area.setText(emptyIfNull(subscribe.getStrArea()));
        tv_joblike_trade.setText(emptyIfNull(subscribe.getStrTrade()));
        joblike_job_tag_time.setText(emptyIfNull(subscribe.getStrprefession()));
        tv_joblike_salary.setText(emptyIfNull(subscribe.getStrSalary()));
        tv_joblike_worktime.setText(emptyIfNull(subscribe.getStrClass()));
    }

    private static String emptyIfNull(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    private void openSelect(int fragmentId, Bundle extra, int requestCode) {
        Intent intent = new Intent();
        Bundle bundle = extra == null ? new Bundle() : extra;
        bundle.putInt("FragmentID", fragmentId);
        intent.putExtras(bundle);
        intent.setClass(context, BaseActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Click(R.id.fragment_resume_job_expectations_tv_address)
    void setJoblike_area_rl() {
        openSelect(18, null, 24);
    }

    @Click(R.id.fragment_resume_job_expectations_tv_industry)
    void setJoblike_trade_rl() {
        openSelect(19, null, 25);
    }

    /**
     * 职位按已选行业列出，没选行业时列出全部
     */
    @Click(R.id.fragment_resume_job_expectations_tv_post)
    void setJoblike_job_tag_rl() {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(industryId) && TextUtils.isDigitsOnly(industryId)) {
            bundle.putInt(IndustrySelectFragment.INDUSTRY_ID_KEY, Integer.parseInt(industryId));
        }
        openSelect(30, bundle, 26);
    }

    @Click(R.id.salary_tv)
    void setJoblike_salary_rl() {
        openSelect(3, null, 27);
    }

    @Click(R.id.worktime_tv)
    void setWorktimeRl() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(SimpleSelectActivity.EXTRA_PAGE_TYPE, 1);
        intent.putExtras(bundle);
        intent.setClass(context, SimpleSelectActivity_.class);
        startActivityForResult(intent, 120);
    }

    /**
     * 工作经验这一行的另一处点击区域
     */
    @Click(R.id.time_rl)
    void setJoblike_times_rl() {
        setWorktimeRl();
    }

    @OnActivityResult(24)
    void onAreaResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            addressId = data.getExtras().getInt(SelectAddressFragment.ID_KEY);
            tv_joblike_area.setText(emptyIfNull(data.getExtras().getString(SelectAddressFragment.NAME_KEY)));
        }
    }

    @OnActivityResult(25)
    void onTradeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            industryId = String.valueOf(data.getExtras().getInt(IndustrySelectFragment.INDUSTRY_ID_KEY));
            tv_joblike_trade.setText(emptyIfNull(data.getExtras().getString(IndustrySelectFragment.INDUSTRY_NAME_KEY)));
        }
    }

    @OnActivityResult(26)
    void onCareerResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            careerId = String.valueOf(data.getExtras().getInt(CareerSelectFragment.ID_KEY));
            joblike_job_tag_time.setText(emptyIfNull(data.getExtras().getString(CareerSelectFragment.NAME_KEY)));
        }
    }

    @OnActivityResult(27)
    void onSalaryResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            salaryId = data.getExtras().getInt(SarlaySelectFragment.INDUSTRY_ID_KEY);
            tv_joblike_salary.setText(emptyIfNull(data.getExtras().getString(SarlaySelectFragment.INDUSTRY_NAME_KEY)));
        }
    }

    @OnActivityResult(120)
    void onWorkTimeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras().getBundle(SimpleSelectActivity.EXTRA_BUNDLE);
            if (bundle != null) {
                workTime = bundle.getInt(SimpleSelectActivity.EXTRA_ID);
                tv_joblike_worktime.setText(emptyIfNull(bundle.getString(SimpleSelectActivity.EXTRA_NAME)));
            }
        }
    }

    @Click(R.id.ibt_top_bar_back)
    void setBackBtn() {
        onBackPressed();
    }

    /**
     * 清除全部意向
     */
    @Click(R.id.iv_delete)
    void setRemove_all_rl() {
        loadingDialog.show();
        ApiClient.sendAsync(context, "Personal.delsubscription", null, new EditJobPrefCleanCallback(this));
    }

    /**
     * 只提交已选的项
     */
    @Click(R.id.bt_top_bar_right)
    void setSumbitBtn() {
        TreeMap<String, Serializable> params = new TreeMap<>();
        if (addressId != -1) {
            params.put("nLocationID", addressId);
        }
        if (!TextUtils.isEmpty(industryId)) {
            params.put("nTradeID", industryId);
        }
        if (!TextUtils.isEmpty(careerId)) {
            params.put("nCategoryProfessionID", careerId);
        }
        if (salaryId != -1) {
            params.put("nCategorySalaryID", salaryId);
        }
        if (workTime != -1) {
            params.put("nClassID", workTime);
        }
        loadingDialog.show();
        ApiClient.sendAsync(context, "Personal.subscription", params, new EditJobPrefSubmitCallback(this));
    }
}
