package com.lanvinex.flyapp.fragment.impl;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.GridSelectMoreAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.config.ResourceMapper;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Data;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.StringModel;
import com.lanvinex.flyapp.share.ShareBuilder;
import com.lanvinex.flyapp.util.DialogUtil;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.ShareDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 摇一摇摇中的职位详情：可投递简历、放弃、分享，或查看公司
 */
@EFragment(R.layout.fragment_job_details)
public class ShakeJobDetailFragment extends SubBasicFragment {
    @ViewById(R.id.tv_top_bar_title)
    public TextView titleTv;
    @ViewById(R.id.ibt_top_bar_right)
    public ImageButton shareBtn;
    @ViewById(R.id.iv_job_pic)
    public SimpleDraweeView iv_job_pic;
    @ViewById(R.id.tv_job_type)
    public TextView jobDetailTypeTv;
    @ViewById(R.id.tv_sub_name)
    public TextView tv_sub_name;
    @ViewById(R.id.salary_tv)
    public TextView salary_tv;
    @ViewById(R.id.education_tv)
    public TextView education_tv;
    @ViewById(R.id.delivery_num_tv)
    public TextView delivery_num_tv;
    @ViewById(R.id.worktime_tv)
    public TextView worktime_tv;
    @ViewById(R.id.tv_area_details)
    public TextView tv_area_details;
    @ViewById(R.id.tv_job_description)
    public TextView tv_job_description;
    @ViewById(R.id.tv_job_demand)
    public TextView tv_job_demand;
    @ViewById(R.id.tv_tp_name)
    public TextView tv_tp_name;
    @ViewById(R.id.tv_location)
    public TextView tv_location;
    @ViewById(R.id.tv_trade)
    public TextView tv_trade;
    @ViewById(R.id.frag_job_details_cfl_strong)
    public CustomizeFlowLayout gv;
    @ViewById(R.id.fragment_job_details_llyt_welfare_sign)
    LinearLayout mWelfareSignLlyt;
    @ViewById(R.id.tv_send)
    public TextView tv_send;
    @ViewById(R.id.cancel)
    public TextView tv_giveup;

    /**
     * 摇中的职位ID
     */
    @FragmentArg("postId")
    public int postId;

    Job jobBean;
    /**
     * 投递成功后服务端推荐的职位和同样投递了的人
     */
    List<Job> jobList;
    List<Data> userList;
    LoadingDialog loadingDialog;
    ShareBuilder share;
    ShareDialog shareToFourDialog;
    /**
     * 确认投递的对话框
     */
    Dialog makeSureDialog;
    /**
     * 简历未完成时的提示对话框
     */
    Dialog sendJobDialog;
    /**
     * 投递成功对话框，本页投递成功后直接退出，不建立它
     */
    Dialog sendResumeSuccessDialog;
    private View makeSureView;
    private View sendJobView;

    @AfterViews
    public void afterView() {
        loadingDialog = new LoadingDialog(mContext);
        titleTv.setText(getString(R.string.job_detail));
        // 摇中的职位可以放弃，不能收藏
        tv_giveup.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.collection_rl).setVisibility(View.GONE);
        shareToFourDialog = new ShareDialog(mContext, new ShakeJobShareDialogClickListener(this));
        getJobInfoData();
    }

    /**
     * 获取摇中职位的详情
     */
    public void getJobInfoData() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("nPositionID", postId);
        ApiClient.sendAsync(mContext, "Cooperation.getTopicJobInfo", params, new ShakeJobDetailCallback(this));
    }

    final void setJobInfo() {
        postId = jobBean.getnPositionID();
        tv_sub_name.setText(jobBean.getStrPositionName());
        salary_tv.setText(TextUtils.isEmpty(jobBean.getStrSalary()) ? getString(R.string.job_face_talk) : jobBean.getStrSalary());
        jobDetailTypeTv.setText(ResourceMapper.getJobTypeText(mContext, jobBean.getnType()));
        jobDetailTypeTv.setBackgroundResource(ResourceMapper.getJobTypeBackground(jobBean.getnType()));
        delivery_num_tv.setText(jobBean.getnPeopleneed() + getString(R.string.person));
        education_tv.setText(TextUtils.isEmpty(jobBean.getStrEducaTionName()) ? getString(R.string.job_peopleneed) : jobBean.getStrEducaTionName());
        worktime_tv.setText(TextUtils.isEmpty(jobBean.getStrClass()) ? getString(R.string.experience) + getString(R.string.job_peopleneed) : jobBean.getStrClass());
        tv_area_details.setText(TextUtils.isEmpty(jobBean.getStrAddress()) ? "" : jobBean.getStrAddress());
        tv_job_description.setText(TextUtils.isEmpty(jobBean.getStrDetail()) ? "" : jobBean.getStrDetail());
        tv_job_demand.setText(TextUtils.isEmpty(jobBean.getStrDemand()) ? "" : jobBean.getStrDemand());
        tv_tp_name.setText(jobBean.getCompanyname());
        tv_location.setText(jobBean.getStrAreaName());
        tv_trade.setText(jobBean.getStrTradename());
        if (!TextUtils.isEmpty(jobBean.getStrCompanyPhoto())) {
            ImageLoader.loadUri(Uri.parse(jobBean.getStrCompanyPhoto()), iv_job_pic);
        }
        // 已投递的职位不能再投，也不能放弃
        if (jobBean.getnSendStatus() == 1) {
            tv_send.setClickable(false);
            tv_send.setBackgroundResource(R.drawable.bg_half_gray);
            tv_send.setText(getString(R.string.job_sended));
            tv_giveup.setVisibility(View.GONE);
        }
        //加载福利标签
        List<SelectMoreModel> welfareList = new ArrayList<>();
        GridSelectMoreAdapter welfareAdapter = new GridSelectMoreAdapter(mContext, welfareList, R.layout.griditem_career_plan_textview);
        gv.setAdapter(welfareAdapter);
        List<StringModel> strongpoints = jobBean.getArrStrongpointList();
        if (strongpoints == null || strongpoints.size() == 0) {
            mWelfareSignLlyt.setVisibility(View.GONE);
        } else {
            for (StringModel point : strongpoints) {
                SelectMoreModel model = new SelectMoreModel();
                model.setName(point.getStrName());
                welfareList.add(model);
            }
        }
        welfareAdapter.notifyDataSetChanged();
    }

    @Click(R.id.ibt_top_bar_back)
    public void setBack() {
        onBackPressed();
    }

    @Click(R.id.ibt_top_bar_right)
    void share() {
        shareToFourDialog.show();
    }

    @Click(R.id.fragment_enterprise_llyt)
    public void setCompanyRl() {
        if (jobBean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("companyId", jobBean.getCompanyid());
            bundle.putInt("FragmentID", FragmentID.FINDPLAN_COMPANY_DETAIL_FRAGMENT);
            SubActivity_.builderForContext(mContext).withBundle(bundle).start();
        }
    }

    /**
     * 放弃摇中的职位：不投递，直接离开本页
     */
    @Click(R.id.cancel)
    public void setTv_giveup() {
        onBackPressed();
    }

    /**
     * 简历存在且完成度不低于80%时先确认再投递，否则提示去完善简历
     */
    @Click(R.id.tv_send)
    public void setTv_send() {
        int ishaveresume = UserPreferenceUtil.getInt(mContext, R.string.FlyApp_ishaveresume);
        int nCompletePercent = UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nCompletePercent);
        if (ishaveresume != 0 && nCompletePercent >= 80) {
            showMakeSureDialog();
        } else {
            showSendDialog(ishaveresume);
        }
    }

    private void showMakeSureDialog() {
        if (makeSureDialog == null) {
            makeSureView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tips_common, null);
            makeSureDialog = DialogUtil.createDialog(mContext, makeSureView);
            TextView tips = (TextView) makeSureView.findViewById(R.id.et_content);
            tips.setText(getString(R.string.job_send));
            makeSureView.findViewById(R.id.cancel).setOnClickListener(new DismissConfirmListener(this));
            makeSureView.findViewById(R.id.confirm).setOnClickListener(new ConfirmSendJobListener(this));
        }
        makeSureDialog.show();
    }

    /**
     * 投递简历
     */
    final void postSendJob() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("nUserID", FlyApp.getUserId(mContext));
        params.put("nPositionID", postId);
        ApiClient.sendAsync(mContext, "Cooperation.send", params, new ShakeJobSendCallback(this));
    }

    /**
     * resume 为0表示没有简历，提示去创建；否则提示去完善
     */
    public void showSendDialog(int resume) {
        if (sendJobDialog == null) {
            sendJobView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tips_common, null);
            sendJobDialog = DialogUtil.createDialog(mContext, sendJobView);
        }
        TextView tips = (TextView) sendJobView.findViewById(R.id.et_content);
        Button cancelBtn = (Button) sendJobView.findViewById(R.id.cancel);
        Button confirmBtn = (Button) sendJobView.findViewById(R.id.confirm);
        tips.setText(resume == 0 ? getString(R.string.no_resume) : getString(R.string.resume_tips));
        confirmBtn.setText(resume == 0 ? getString(R.string.go_create) : getString(R.string.go_perfect));
        cancelBtn.setOnClickListener(new DismissSendJobListener(this));
        confirmBtn.setOnClickListener(new SendJobOpenPageListener(this));
        sendJobDialog.show();
    }
}
