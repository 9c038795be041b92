/*
 * Shows the details of one part-time job. If a Job arrives as the "job" argument, the views are
 * filled at once. Otherwise the job is fetched from "Job.getJobInfo" by the "ID" argument, with a
 * loading dialog shown, and the views are filled on success. Filling the views also builds the
 * share dialog. The dialog's click handler sends the job's content through ShareImpl to the chosen
 * platform. The share button can only open that dialog once the job info has been filled.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.share.Share;
import com.lanvinex.flyapp.share.ShareImpl;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.ShareToFourDialog;

import java.io.Serializable;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_parttime_details)
public class PartTimeDetailFragment extends SubBasicFragment{


    /**
     * A passed job takes precedence; tradeId is only used when jobBean is null.
     */
    @FragmentArg("job")
    Job jobBean;
    @FragmentArg("ID")
    public int tradeId;

    Share share;
    private LayoutInflater inflater;
    ShareToFourDialog shareToFourDialog;
    LoadingDialog loadingDialog;


    /**
     * The title
     */
    @ViewById(R.id.tv_top_bar_title)
    public TextView titleTv;

    @ViewById(R.id.tv_sub_name)
    public TextView tv_sub_name;

    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backBtn;

    @ViewById(R.id.salary_tv)           //日结金额
    public TextView salary_tv;

    @ViewById(R.id.tv_num)              //招聘人数
    public TextView tv_num;

    @ViewById(R.id.tv_company_name)     //公司名称
    public TextView tv_company_name;

    @ViewById(R.id.tv_area_details)     //工作地点
    public TextView tv_area_details;

    @ViewById(R.id.tv_settlement_method)//结算方式
    public TextView tv_settlement_method;

    @ViewById(R.id.tv_job_demand)       //工作需求
    public TextView tv_job_demand;

    @ViewById(R.id.tv_time)             //工作时间
    public TextView tv_time;

    @ViewById(R.id.tv_tp_time)
    public TextView tv_tp_time;



    @AfterViews
    public void afterView(){
        // loadingDialog must exist before getJobInfoData runs, since that method calls isShowing
        // on it straight away.
        inflater = LayoutInflater.from(mContext);
        loadingDialog = new LoadingDialog(mContext);
        titleTv.setText(getString(R.string.parttime_detail));
        if (jobBean != null){
            setJobInfo();
        }else {
            getJobInfoData();
        }
    }

    void setJobInfo(){
        tv_sub_name.setText(jobBean.getStrPositionName());
        // A max salary of 0 shows the job_face_talk text instead of an amount. Example: 150 shows
        // "150" followed by the oneday_sarlary text.
        if (jobBean.getMaxsalary() == 0){
            salary_tv.setText(mContext.getString(R.string.job_face_talk));
        }else {
            salary_tv.setText(jobBean.getMaxsalary() + mContext.getString(R.string.oneday_sarlary));
        }
        // The head count is appended after its label, followed by the literal unit character.
        tv_num.setText(getString(R.string.parttime_needpeople) + jobBean.getnPeopleneed()+"人");
        tv_company_name.setText(getString(R.string.parttime_sender) +jobBean.getCompanyname());
        tv_area_details.setText(jobBean.getStrAreaName());
        tv_settlement_method.setText(""+getString(R.string.job_num));
        tv_job_demand.setText(jobBean.getStrDetail());
        // Current time in whole seconds, passed to formatRelativeDate together with the job's
        // nTime.
        int nNowTime = (int)(System.currentTimeMillis()/1000);
        tv_time.setText(getString(R.string.parttime_worktime)+DateUtil.formatRelativeDate
                (nNowTime,jobBean.getnTime()));
        // Shows the same relative date as tv_time, but without the work-time label.
        tv_tp_time.setText(DateUtil.formatRelativeDate
                (nNowTime,jobBean.getnTime()));

        // The dialog is rebuilt each time setJobInfo runs. Its listener reads the jobBean field
        // when clicked, so it always uses the current job.
        shareToFourDialog = new ShareToFourDialog(mContext, new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if(jobBean != null) {
                    share = ShareImpl.getInstance();
                    // Every platform below shares with class 0 and the job's position ID.
                    int shareClass = 0;
                    String title = getString(R.string.parttime_detail);
                    int shareId = jobBean.getnPositionID();
                    String content = mContext.getString(R.string.share_text);
                    // Fills the share_text pattern with the app name, the job_share text and the
                    // go_to_together text.
                    content = String.format(content, mContext.getString(R.string.app_name), getString(R.string.job_share), getString(R.string.go_to_together));
                    switch (v.getId())
                    {
                        // The two WeChat targets put the title, wrapped in "#", as the content and
                        // the formatted text as the title. The short URL is set as the link
                        // target.
                        case R.id.tv_wxcircle:
                            share.setContent("#" + title + "#").setTitle(content).setImageUrl(jobBean.getStrCompanyPhoto()).setShareId(shareId).setShareClass(shareClass).setTargetUrl(share.generateShortUrl(HttpRequest.getUserID(), "1")).shareSimple(mContext, SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        case R.id.tv_wxfriend:
                            share.setContent("#" + title + "#").setTitle(content).setImageUrl(jobBean.getStrCompanyPhoto()).setShareId(shareId).setShareClass(shareClass).setTargetUrl(share.generateShortUrl(HttpRequest.getUserID(), "2")).shareSimple(mContext, SHARE_MEDIA.WEIXIN);
                            break;
                        // Renren and Weibo instead append the short URL to the content text and
                        // set no target URL. Each platform passes its own second argument, from
                        // "1" to "4", to generateShortUrl.
                        case R.id.tv_renren:
                            share.setShareId(shareId).setShareClass(shareClass).setContent(content + share.generateShortUrl(HttpRequest.getUserID(), "3")).setImageUrl(jobBean.getStrCompanyPhoto()).shareSimple(mContext, SHARE_MEDIA.RENREN);
                            break;
                        case R.id.tv_weibo:
                            share.setShareId(shareId).setShareClass(shareClass).setContent(content + share.generateShortUrl(HttpRequest.getUserID(), "4")).setImageUrl(jobBean.getStrCompanyPhoto()).shareSimple(mContext, SHARE_MEDIA.SINA);
                            break;
                    }
                    // The dialog is dismissed even when the clicked id matches no platform case.
                    shareToFourDialog.dismiss();
                }
            }
        });
    }

    /**
     * return
     */
    @Click(R.id.ibt_top_bar_back)
    public void setBack(){
        onBackPressed();
    }

    @Click(2131427518)
    void share()
    {
        // The dialog only exists once the job info has been loaded
        if (shareToFourDialog != null)
        {
            shareToFourDialog.show();
        }
    }


    public void getJobInfoData()
    {
        // The check avoids calling show on a dialog that is already showing.
        if (!loadingDialog.isShowing())
        {
            loadingDialog.show();
        }
        TreeMap<String, Serializable> treeMap = new TreeMap<>();
        // The fragment's ID argument is sent as the position ID.
        treeMap.put("nPositionID", tradeId);
        HttpRequest.AsyncHttpRequest(mContext, "Job.getJobInfo", treeMap, new AsyncHttpResponseListener()
        {
            @Override
            public void onSuccess(Result<Object> result)
            {
                // The fetched job replaces jobBean, so later share clicks use it.
                jobBean = result.getArrJobInfo();
                setJobInfo();
            }

            @Override
            public void onFailure(String failureMsg)
            {
                super.onFailure(failureMsg);
                // Failures and errors both toast their message after the base handling has run.
                ToastUtil.showToastShort(mContext, failureMsg);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
            }

            @Override
            public void onError(int statusCode, String errorMsg)
            {
                super.onError(statusCode, errorMsg);
                ToastUtil.showToastShort(mContext, errorMsg);
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // The loading dialog is dismissed in onFinish, after the base handler has run.
                loadingDialog.dismiss();
            }
        });
    }

}
