/*
 * Shows one recommended job's details and lets the user collect it, send a resume to it, or open
 * its company. AndroidAnnotations binds the views and arguments first; afterView then either fills
 * the screen from a job passed in, or asks the server for it by postId. setJobInfo copies the
 * job's fields into the views and replaces postId with the job's own id, which later collect and
 * send requests post. Collect, send and fetch requests go through ApiClient with callback objects
 * that receive this fragment. The two success dialogs are each built once and share the dialog,
 * jobItem and jobItem2 fields, so every show looks the item views up again before filling them
 * from jobList and userList.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.GridSelectMoreAdapter;
import com.lanvinex.flyapp.adapter.impl.HeadPicAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.config.ResourceMapper;
import com.lanvinex.flyapp.share.ShareBuilder;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.model.Data;
import com.lanvinex.flyapp.model.HeadPicModel;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.StringModel;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.DensityUtil;
import com.lanvinex.flyapp.util.DialogUtil;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;
import com.lanvinex.flyapp.view.GridViewCompatibleScollView;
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

@EFragment(R.layout.fragment_job_details)
public class RecommendJobDetailFragment extends SubBasicFragment {
    /**
     * Spinner shown before each server request; it is created in afterView, so the click handlers
     * and getJobInfoData rely on afterView having run first.
     */
    LoadingDialog loadingDialog;
    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backBtn;
    @ViewById(R.id.ibt_top_bar_right)
    public ImageButton shareBtn;
    @ViewById(R.id.iv_job_pic)
    public SimpleDraweeView iv_job_pic;
    @ViewById(R.id.tv_job_type)
    public TextView jobDetailTypeTv;
    @ViewById(R.id.tv_top_bar_title)
    public TextView titleTv;
    @ViewById(R.id.tv_area_details)
    public TextView tv_area_details;
    @ViewById(R.id.tv_job_description)
    public TextView tv_job_description;
    @ViewById(R.id.tv_job_demand)
    public TextView tv_job_demand;
    @ViewById(R.id.frag_job_details_cfl_strong)
    public CustomizeFlowLayout gv;
    @ViewById(R.id.education_tv)
    public TextView education_tv;
    @ViewById(R.id.delivery_num_tv)
    public TextView delivery_num_tv;
    @ViewById(R.id.salary_tv)
    public TextView salary_tv;
    @ViewById(R.id.local_gridview_layout)
    public LinearLayout gvll;
    @ViewById(R.id.tv_tp_time)
    public TextView tv_tp_time;
    @ViewById(R.id.worktime_tv)
    public TextView worktime_tv;
    @ViewById(R.id.tv_sub_name)
    public TextView tv_sub_name;
    @ViewById(R.id.tv_send)
    public TextView tv_send;
    @ViewById(R.id.collection)
    ImageView collection;
    @ViewById(R.id.collection_rl)
    RelativeLayout collection_rl;
    @ViewById(R.id.tv_tp_name)
    public TextView tv_tp_name;
    ShareBuilder share;
    @ViewById(R.id.tv_location)
    public TextView tv_location;
    @ViewById(R.id.tv_trade)
    public TextView tv_trade;
    @ViewById(R.id.enterprise_sammery)
    RelativeLayout enterprise_sammery;
    @ViewById(R.id.fragment_job_details_llyt_welfare_sign)
    LinearLayout mWelfareSignLlyt;
    @ViewById(R.id.ll_controll)
    public LinearLayout controllLl;
    /**
     * Job handed in by the caller; when it is null the job is fetched by postId instead, and
     * setJobInfo reads it field by field with no null check on the object itself.
     */
    @FragmentArg("job")
    Job jobBean;
    /**
     * Position id posted by the fetch, collect and send requests; when a job is passed in,
     * setJobInfo overwrites it with that job's position id.
     */
    @FragmentArg("postId")
    public int postId;
    @FragmentArg("strTopicName")
    String strTopicName = "";
    private GridSelectMoreAdapter addAdapter;
    /**
     * Item rows of whichever success dialog was opened last; showSendDialog and showCollectDialog
     * both reassign them before filling.
     */
    private RelativeLayout jobItem;
    private RelativeLayout jobItem2;
    private SimpleDraweeView dialog_iv_job_pic;
    private SimpleDraweeView dialog_iv_job_pic2;
    private SimpleDraweeView dialog_iv_job_pic_for_collect;
    private SimpleDraweeView dialog_iv_job_pic2_for_collect;
    private TextView tv_job_name;
    private TextView jobTypeTv;
    private TextView tv_company;
    private TextView tv_job_name2;
    private TextView tv_job_type2;
    private TextView tv_company2;
    private TextView tv_job_name_for_collect;
    private TextView tv_job_type_for_collect;
    private TextView tv_company_for_collect;
    private TextView tv_job_name2_for_collect;
    private TextView tv_job_type2_for_collect;
    private TextView tv_company2_for_collect;
    private Button okBtn;
    private Button okBtn_for_collect;
    public ImageView dismiss;
    private HeadPicAdapter peopleAdapter;
    private HeadPicAdapter companyAdapter;
    private GridViewCompatibleScollView people_gridview;
    private GridViewCompatibleScollView company_gridview;
    private GridViewCompatibleScollView people_gridview_for_collect;
    Dialog sendResumeSuccessDialog;
    Dialog collectResumeSuccessDialog;
    /**
     * Other users and jobs shown in the success dialogs; only the first two jobs are displayed,
     * and a null or empty list leaves that section at its layout visibility.
     */
    List<Data> userList;
    List<Job> jobList;
    private List<Company> companyList;
    private LinearLayout sendContentLlyt;
    private LinearLayout sendCampanyContentLlyt;
    private LinearLayout collectContentLlyt;
    private LinearLayout collectCampanyContentLlyt;
    private List<HeadPicModel> headPicModelList;
    private List<HeadPicModel> headPicModelListForCompany;
    private LayoutInflater inflater;
    private LayoutInflater inflaterSend;
    /**
     * Root view of the success dialog built most recently; the per-dialog child views are kept in
     * their own fields, so this one is only read while a dialog is being set up.
     */
    private View dialog;
    private View dialogSend;
    private List<SelectMoreModel> ldataList;
    private CheckBox dont_show_page_send;
    private CheckBox dont_show_page_collect;
    Dialog sendJobDialog;
    ShareDialog shareToFourDialog;

    @AfterViews
    public void afterView() {
        // Separate inflaters serve the success dialogs and the send tips dialog; both come from
        // the same context.
        inflater = LayoutInflater.from(mContext);
        // Created before either branch below, because getJobInfoData shows it straight away.
        loadingDialog = new LoadingDialog(mContext);
        inflaterSend = LayoutInflater.from(mContext);
        titleTv.setText(getString(R.string.job_detail));
        if (jobBean != null) {
            setJobInfo();
        } else {
            getJobInfoData();
        }
    }

    final void setJobInfo() {
        // nIsShake equal to 1 hides the collect button, and nType equal to 4 hides the whole
        // control row.
        collection_rl.setVisibility(jobBean.getnIsShake() == 1 ? View.GONE : View.VISIBLE);
        controllLl.setVisibility(jobBean.getnType() == 4 ? View.GONE : View.VISIBLE);
        // Keeps postId matched to the displayed job, so collect and send post this id rather than
        // the argument value.
        postId = jobBean.getnPositionID();
        tv_sub_name.setText(jobBean.getStrPositionName());
        // Current time in whole seconds is built as a string and parsed back to int, e.g.
        // 1234567890123 ms becomes 1234567890; the parse only succeeds while the seconds value is
        // at most Integer.MAX_VALUE, 2147483647. It is passed to DateUtil together with the job's
        // nTime.
        tv_tp_time.setText(DateUtil.formatRelativeDate(Integer.valueOf("" + System.currentTimeMillis() / 1000), jobBean.getnTime()));
        // TextUtils.isEmpty treats both null and "" as empty, so either shows the face-to-face
        // salary text.
        if (TextUtils.isEmpty(jobBean.getStrSalary())) {
            salary_tv.setText(mContext.getString(R.string.job_face_talk));
        } else {
            salary_tv.setText(jobBean.getStrSalary());
        }
        jobDetailTypeTv.setText(ResourceMapper.getJobTypeText(mContext, jobBean
                .getnType()));
        jobDetailTypeTv.setBackgroundResource(ResourceMapper
                .getJobTypeBackground(jobBean.getnType()));
        // The needed head count is joined directly to the "person" string, e.g. 3 followed by that
        // text.
        delivery_num_tv.setText(jobBean.getnPeopleneed() + getString(R.string.person));
        // Empty education falls back to the job_peopleneed text; empty class falls back to the
        // experience text followed by that same text.
        education_tv.setText(TextUtils.isEmpty(jobBean.getStrEducaTionName()) ? getString(R.string.job_peopleneed) : jobBean.getStrEducaTionName());
        worktime_tv.setText(TextUtils.isEmpty(jobBean.getStrClass()) ? getString(R.string.experience) + getString(R.string.job_peopleneed) : jobBean.getStrClass());
        // Status 1 marks the resume as already sent: the button stops taking clicks and turns grey
        // with the sent text. There is no else branch, so other values keep the layout's default
        // look.
        if (jobBean.getnSendStatus() == 1) {
            tv_send.setClickable(false);
            tv_send.setBackgroundResource(R.drawable.bg_half_gray);
            tv_send.setText(mContext.getString(R.string.job_sended));
        }
        // Already collected: full star, grey background, and the collect row is disabled so
        // setCollection_rl cannot fire again.
        if (jobBean.getnCollectStatus() == 1) {
            collection.setBackgroundResource(R.drawable.star_full);
            collection_rl.setBackgroundResource(R.drawable.bg_half_gray);
            collection_rl.setEnabled(false);
        }
        // These first three texts are overwritten below. tv_area_details ends with the street
        // address or "", while tv_location keeps the area name.
        tv_area_details.setText(jobBean.getStrAreaName());
        tv_job_description.setText(jobBean.getStrDetail());
        tv_job_demand.setText(jobBean.getStrDemand());
        tv_tp_name.setText(jobBean.getCompanyname());
        tv_location.setText(jobBean.getStrAreaName());
        tv_trade.setText(jobBean.getStrTradename());
        // The photo is only loaded for a non-empty URL; otherwise the view keeps what the layout
        // gives it.
        if (!TextUtils.isEmpty(jobBean.getStrCompanyPhoto())) {
            ImageLoader.loadUri(Uri.parse(jobBean.getStrCompanyPhoto()), iv_job_pic);
        }
        tv_area_details.setText(TextUtils.isEmpty(jobBean.getStrAddress()) ? "" : jobBean.getStrAddress());
        tv_job_description.setText(TextUtils.isEmpty(jobBean.getStrDetail()) ? "" : jobBean.getStrDetail());
        tv_job_demand.setText(TextUtils.isEmpty(jobBean.getStrDemand()) ? "" : jobBean.getStrDemand());

        //加载福利标签
        ldataList = new ArrayList<>();
        // The adapter is attached to the list while it is still empty and is notified after the
        // loop fills it.
        addAdapter = new GridSelectMoreAdapter(mContext, ldataList,
                R.layout.griditem_career_plan_textview);
        gv.setAdapter(addAdapter);
        // A null tag list leaves the tag section visible but empty; only a non-null empty list
        // hides both tag containers.
        if (jobBean.getArrStrongpointList() != null) {
            List<StringModel> arrStrongpointList = jobBean.getArrStrongpointList();
            // Each strongpoint name becomes one SelectMoreModel, in list order.
            for (int index = 0; arrStrongpointList.size() > index; index++) {
                SelectMoreModel model = new SelectMoreModel();
                model.setName(arrStrongpointList.get(index).getStrName());
                ldataList.add(model);
            }
            if (arrStrongpointList.size() == 0) {
                gvll.setVisibility(View.GONE);
                mWelfareSignLlyt.setVisibility(View.GONE);
            }
        }
        addAdapter.notifyDataSetChanged();
        // The share button is hidden even though the share dialog is still created here.
        shareBtn.setVisibility(View.GONE);
        shareToFourDialog = new ShareDialog(mContext, new RecommendJobShareDialogClickListener(this));
    }

    @Click(R.id.fragment_enterprise_llyt)
    public void setCompanyRl() {
        // Does nothing while jobBean is null, since the company id comes only from it.
        if (jobBean != null) {
            Bundle bundle = new Bundle();
            // The bundle hands SubActivity the company id and the company-detail fragment id.
            bundle.putInt("companyId", jobBean.getCompanyid());
            bundle.putInt("FragmentID", FragmentID.FINDPLAN_COMPANY_DETAIL_FRAGMENT);
            SubActivity_.builderForContext(mContext).withBundle(bundle).start();
        }
    }


    @Click(R.id.ibt_top_bar_back)
    public void setBack() {
        onBackPressed();
    }

    @Click(R.id.ibt_top_bar_right)
    void share() {
        // Before setJobInfo has run, the share dialog is null and a tap is ignored.
        if (shareToFourDialog != null)
            shareToFourDialog.show();
    }

    @Click(R.id.collection_rl)
    public void setCollection_rl() {
        // Skips show when the spinner is already visible, e.g. on a second tap while a request is
        // still pending.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        TreeMap<String, Serializable> params = new TreeMap<>();
        // postId here is either the argument or the id setJobInfo copied from the job.
        params.put("nPositionID", postId);
        ApiClient.sendAsync(mContext, "Cooperation.jobCollect", params,
                new RecommendJobCollectCallback(this));
    }

    @Click(R.id.tv_send)
    public void setTv_send() {
        // Both values are read from preferences on every tap, so a change saved elsewhere applies
        // on the next tap.
        int ishaveresume = UserPreferenceUtil.getInt(mContext, R.string.FlyApp_ishaveresume);
        int nCompletePercent = UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nCompletePercent);
        // Sending needs a non-zero resume flag and at least 80 percent completion: flag 1 with 85
        // sends, while flag 1 with 79, or flag 0, opens the tips dialog.
        if (ishaveresume != 0 && nCompletePercent >= 80) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            TreeMap<String, Serializable> params = new TreeMap<>();
            params.put("nUserID", FlyApp.getUserId(mContext));
            params.put("nPositionID", postId);
            ApiClient.sendAsync(mContext, "Cooperation.send", params,
                    new RecommendJobSendCallback(this));
        } else {
            showSendDialog(ishaveresume);
        }
    }

    /**
     * Builds the send-success dialog on first use, then on every call re-reads jobItem and
     * jobItem2 from it, because showCollectDialog may have pointed them at the collect dialog.
     */
    public void showSendDialog() {
        if (sendResumeSuccessDialog == null) {
            dialog = inflater.inflate(R.layout.dialog_send_resume_success_layout, null);
            // The width is the saved screen width minus twice the pixel value of 20dp; for a 1080
            // pixel screen where 20dp is 60 pixels, 1080 - 120 = 960.
            sendResumeSuccessDialog = DialogUtil.createDialogWithWidth(mContext, dialog,
                    ((FlyApp) mContext.getApplicationContext()).getSavedScreenWidth() - DensityUtil.dpToPx(mContext, 20.0F) * 2);

            // 初始化dialog中内容的数据
            dialog_iv_job_pic = (SimpleDraweeView) dialog.findViewById(R.id.dialog_iv_job_pic);
            sendContentLlyt = (LinearLayout) dialog.findViewById(R.id.dialog_send_llyt_content);
            sendCampanyContentLlyt = (LinearLayout) dialog.findViewById(R.id.dialog_sent_llyt_content);

            tv_job_name = (TextView) dialog.findViewById(R.id.tv_job_name);
            jobTypeTv = (TextView) dialog.findViewById(R.id.tv_job_type);
            tv_company = (TextView) dialog.findViewById(R.id.tv_company);
            //第二份工作
            dialog_iv_job_pic2 = (SimpleDraweeView) dialog.findViewById(R.id.dialog_iv_job_pic2);
            tv_job_name2 = (TextView) dialog.findViewById(R.id.tv_job_name2);
            tv_job_type2 = (TextView) dialog.findViewById(R.id.tv_job_type2);
            tv_company2 = (TextView) dialog.findViewById(R.id.tv_company2);

            people_gridview = (GridViewCompatibleScollView) dialog.findViewById(R.id.people_gridview);
            dont_show_page_send = (CheckBox) dialog.findViewById(R.id.dont_show_page);
            // The checkbox and both buttons get their listeners only once, when the dialog is
            // first built.
            dont_show_page_send.setOnCheckedChangeListener(new DontShowPageSwitchListener(this));
            okBtn = (Button) dialog.findViewById(R.id.ok_btn);
            okBtn.setOnClickListener(new SendSuccessCompanyListener(this));
            dismiss = (ImageView) dialog.findViewById(R.id.dismiss_dialog);
            dismiss.setOnClickListener(new SendSuccessDialogDismissListener(this));
        }
        jobItem = (RelativeLayout) sendResumeSuccessDialog.findViewById(R.id.job_item);
        jobItem2 = (RelativeLayout) sendResumeSuccessDialog.findViewById(R.id.job_item2);
        // Fills and shows the dialog only when it is hidden, so list changes made while it is open
        // appear on the next show.
        if (!sendResumeSuccessDialog.isShowing()) {
            setSendDialogValue();
            sendResumeSuccessDialog.show();
        }
    }

    /**
     * Tips dialog for a missing or incomplete resume. It is built once, but its texts and both
     * button listeners are set again on every call. The default texts suit an incomplete resume; a
     * resume flag of 0 swaps them for the create-resume texts.
     */
    public void showSendDialog(int resume) {
        if (sendJobDialog == null) {
            dialogSend = inflaterSend.inflate(R.layout.dialog_tips_common, null);
            sendJobDialog = DialogUtil.createDialog(mContext, dialogSend);
        }
        // Looked up from dialogSend each time rather than cached, which works because the dialog
        // view is created only once.
        TextView tips = (TextView) dialogSend.findViewById(R.id.et_content);

        String tipsStr = getString(R.string.resume_tips), okBtnStr = getString(R.string.go_perfect);
        if (resume == 0) {
            tipsStr = getString(R.string.no_resume);
            okBtnStr = getString(R.string.go_create);
        }
        tips.setText(tipsStr);

        Button cancelBtn = (Button) dialogSend.findViewById(R.id.cancel);
        Button confirmBtn = (Button) dialogSend.findViewById(R.id.confirm);
        confirmBtn.setText(okBtnStr);
        cancelBtn.setOnClickListener(new SendJobDialogDismissListener(this));
        confirmBtn.setOnClickListener(new SendJobOpenSubPageListener(this));
        sendJobDialog.show();
    }

    /**
     * Rebuilds the head-picture list on each call, so repeated opens never stack duplicate users.
     */
    private void setSendDialogValue() {
        headPicModelList = new ArrayList<HeadPicModel>();
        // Only the first two jobs are shown; any further entries are ignored.
        if (jobList != null && jobList.size() > 0) {
            sendCampanyContentLlyt.setVisibility(View.VISIBLE);
            if (jobList.size() >= 1) {
                jobItem.setVisibility(View.VISIBLE);
                if (jobList.get(0).getStrCompanyPhoto() != null) {
                    ImageLoader.loadUri(Uri.parse(jobList.get(0).getStrCompanyPhoto()), dialog_iv_job_pic);
                }
                tv_job_name.setText(jobList.get(0).getStrPositionName());
                jobTypeTv.setText(ResourceMapper.getJobTypeText(mContext, jobList.get(0).getnType()));
                jobTypeTv.setBackgroundResource(ResourceMapper.getJobTypeBackground(jobList.get(0).getnType()));
                // Picks a tag icon by job type and places it at the right end of the job name.
                Drawable tagDrawable = mContext.getResources().getDrawable(ResourceMapper.getTagDrawable(jobList.get(0).getnType()));
                tv_job_name.setCompoundDrawablesWithIntrinsicBounds(null, null ,tagDrawable, null);
                tv_company.setText(jobList.get(0).getCompanyname());
            }
            if (jobList.size() >= 2) {
                jobItem2.setVisibility(View.VISIBLE);
                if (jobList.get(1).getStrCompanyPhoto() != null) {
                    ImageLoader.loadUri(Uri.parse(jobList.get(1).getStrCompanyPhoto()), dialog_iv_job_pic2);
                }
                tv_job_name2.setText(jobList.get(1).getStrPositionName());
                tv_job_type2.setText(ResourceMapper.getJobTypeText(mContext, jobList.get(1).getnType()));
                tv_job_type2.setBackgroundResource(ResourceMapper.getJobTypeBackground(jobList.get(1).getnType()));
                Drawable tagDrawable = mContext.getResources().getDrawable(ResourceMapper.getTagDrawable(jobList.get(1).getnType()));
                tv_job_name2.setCompoundDrawablesWithIntrinsicBounds(null, null ,tagDrawable, null);
                tv_company2.setText(jobList.get(1).getCompanyname());
            }
        }
        // Each user becomes a HeadPicModel of type 0 with nickname, id and picture, and a new
        // adapter replaces the previous one.
        if (userList != null && userList.size() > 0) {
            sendContentLlyt.setVisibility(View.VISIBLE);
            for (int index = 0; index < userList.size(); index++) {
                HeadPicModel model = new HeadPicModel();
                model.setName(userList.get(index).getNickname());
                model.setId(Integer.valueOf(userList.get(index).getUserid()));
                model.setPicUrl(userList.get(index).getPicture());
                model.setType(0);
                headPicModelList.add(model);
            }
            peopleAdapter = new HeadPicAdapter(mContext, headPicModelList, R.layout.item_group_people);
            people_gridview.setAdapter(peopleAdapter);
            peopleAdapter.notifyDataSetChanged();
        }
        // The listeners are attached even when jobList is null or empty, and the rows then keep
        // their layout visibility.
        jobItem.setOnClickListener(new SendSuccessFirstJobListener(this));
        jobItem2.setOnClickListener(new SendSuccessSecondJobListener(this));
    }

    /**
     * Same pattern as showSendDialog: build once, re-read the shared item fields, then fill and
     * show only when hidden.
     */
    public void showCollectDialog() {
        if (collectResumeSuccessDialog == null) {
            dialog = inflater.inflate(R.layout.dialog_collect_resume_success_layout, null);
            collectResumeSuccessDialog = DialogUtil.createDialogWithWidth(mContext, dialog,
                    ((FlyApp) mContext.getApplicationContext()).getSavedScreenWidth() - DensityUtil.dpToPx(mContext, 20.0F) * 2);

            // 初始化dialog中内容的数据
            collectContentLlyt = (LinearLayout) dialog.findViewById(R.id.dialog_collect_llyt_content);
            collectCampanyContentLlyt = (LinearLayout) dialog.findViewById(R.id.company_llyt_content);

            dialog_iv_job_pic_for_collect = (SimpleDraweeView) dialog.findViewById(R.id.dialog_iv_job_pic);
            tv_job_name_for_collect = (TextView) dialog.findViewById(R.id.tv_job_name);
            tv_job_type_for_collect = (TextView) dialog.findViewById(R.id.tv_job_type);
            tv_company_for_collect = (TextView) dialog.findViewById(R.id.tv_company);

            //第二份工作
            dialog_iv_job_pic2_for_collect = (SimpleDraweeView) dialog.findViewById(R.id.dialog_iv_job_pic2);
            tv_job_name2_for_collect = (TextView) dialog.findViewById(R.id.tv_job_name2);
            tv_job_type2_for_collect = (TextView) dialog.findViewById(R.id.tv_job_type2);
            tv_company2_for_collect = (TextView) dialog.findViewById(R.id.tv_company2);

            people_gridview_for_collect = (GridViewCompatibleScollView) dialog.findViewById(R.id.people_gridview_for_collect);
            dont_show_page_collect = (CheckBox) dialog.findViewById(R.id.dont_show_page);
            // This layout uses the same checkbox and button ids as the send dialog, but each one
            // gets a collect-specific listener.
            dont_show_page_collect.setOnCheckedChangeListener(new RecommendJobDontShowPageCheckListener(this));

            okBtn_for_collect = (Button) dialog.findViewById(R.id.ok_btn);
            okBtn_for_collect.setOnClickListener(new CollectSuccessCompanyListener(this));
            dismiss = (ImageView) dialog.findViewById(R.id.dismiss_dialog);
            dismiss.setOnClickListener(new CollectSuccessDialogDismissListener(this));

            // jobItem, jobItem2, dismiss and dialog are the same fields that showSendDialog
            // assigns, so jobItem and jobItem2 are looked up again from this dialog on each open.
            // setSendDialogValue and setCollectDialogValue both attach their listeners through
            // them.
        }
        jobItem = (RelativeLayout) collectResumeSuccessDialog.findViewById(R.id.job_item);
        jobItem2 = (RelativeLayout) collectResumeSuccessDialog.findViewById(R.id.job_item2);
        if (!collectResumeSuccessDialog.isShowing()) {
            setCollectDialogValue();
            collectResumeSuccessDialog.show();
        }
    }

    /**
     * Fills the collect dialog in the reverse order from the send version; a non-null but empty
     * userList still receives a fresh empty adapter, while the send version skips it.
     */
    private void setCollectDialogValue() {
        headPicModelList = new ArrayList<HeadPicModel>();
        headPicModelListForCompany = new ArrayList<HeadPicModel>();
        if (userList != null) {
            if (userList.size() > 0) {
                // Users make collectCampanyContentLlyt visible, and jobs further down make
                // collectContentLlyt visible.
                collectCampanyContentLlyt.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < userList.size(); i++) {
                HeadPicModel model = new HeadPicModel();
                model.setName(userList.get(i).getNickname());
                model.setId(Integer.valueOf(userList.get(i).getUserid()));
                model.setPicUrl(userList.get(i).getPicture());
                model.setType(0);
                headPicModelList.add(model);
            }
            peopleAdapter = new HeadPicAdapter(mContext, headPicModelList, R.layout.item_group_people);
            people_gridview_for_collect.setAdapter(peopleAdapter);
            peopleAdapter.notifyDataSetChanged();
        }
        if (jobList != null && jobList.size() > 0) {
            collectContentLlyt.setVisibility(View.VISIBLE);
            if (jobList.size() >= 1) {
                jobItem.setVisibility(View.VISIBLE);
                if (jobList.get(0).getStrCompanyPhoto() != null) {
                    ImageLoader.loadUri(Uri.parse(jobList.get(0).getStrCompanyPhoto()), dialog_iv_job_pic_for_collect);
                }
                tv_job_name_for_collect.setText(jobList.get(0).getStrPositionName());
                tv_job_type_for_collect.setText(ResourceMapper.getJobTypeText(mContext, jobList.get(0).getnType()));
                tv_job_type_for_collect.setBackgroundResource(ResourceMapper.getJobTypeBackground(jobList.get(0).getnType()));
                Drawable tagDrawable = mContext.getResources().getDrawable(ResourceMapper.getTagDrawable(jobList.get(0).getnType()));
                tv_job_name_for_collect.setCompoundDrawablesWithIntrinsicBounds(null, null ,tagDrawable, null);
                tv_company_for_collect.setText(jobList.get(0).getCompanyname());
            }
            // As in the send dialog, the second job is filled when jobList has two or more entries.
            if (jobList.size() >= 2) {
                jobItem2.setVisibility(View.VISIBLE);
                if (jobList.get(1).getStrCompanyPhoto() != null) {
                    ImageLoader.loadUri(Uri.parse(jobList.get(1).getStrCompanyPhoto()), dialog_iv_job_pic2_for_collect);
                }
                tv_job_name2_for_collect.setText(jobList.get(1).getStrPositionName());
                tv_job_type2_for_collect.setText(ResourceMapper.getJobTypeText(mContext, jobList.get(1).getnType()));
                tv_job_type2_for_collect.setBackgroundResource(ResourceMapper.getJobTypeBackground(jobList.get(1).getnType()));
                Drawable tagDrawable = mContext.getResources().getDrawable(ResourceMapper.getTagDrawable(jobList.get(1).getnType()));
                tv_job_name2_for_collect.setCompoundDrawablesWithIntrinsicBounds(null, null ,tagDrawable, null);
                tv_company2_for_collect.setText(jobList.get(1).getCompanyname());
            }
        }
        // Same as the send dialog: the listeners are attached whatever jobList holds.
        jobItem.setOnClickListener(new CollectSuccessFirstJobListener(this));
        jobItem2.setOnClickListener(new CollectSuccessSecondJobListener(this));
    }

    /**
     * 获取传递过来的职位ID所对应的职位信息
     */
    public void getJobInfoData() {
        // Called from afterView before setJobInfo, so it posts postId exactly as the caller passed
        // it; the JobDetailCallback created here receives this fragment.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("nPositionID", postId);
        ApiClient.sendAsync(mContext, "Cooperation.getTopicJobInfo", params,
                new JobDetailCallback(this));
    }

}
