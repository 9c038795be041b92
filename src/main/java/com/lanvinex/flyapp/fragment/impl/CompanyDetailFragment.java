/*
 * Company profile screen. afterView issues one Job.getCompanyInfo request, and its success
 * callback fills the job and evaluation lists and then calls setPageData to fill the header and
 * build the share dialog. The collect button sends Job.companyCollect. On success it marks the
 * company as collected and shows a lazily built dialog of related people and companies, unless a
 * stored preference suppresses it. Clicks on rows and buttons open other screens through
 * SubActivity_, passing a FragmentID and arguments in a Bundle. Job objects posted on the EventBus
 * replace matching rows in dataList between registration in afterView and unregistration in
 * onDestroy.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.CompanyEvaluateAdapter;
import com.lanvinex.flyapp.adapter.impl.FindWorkAdapter;
import com.lanvinex.flyapp.adapter.impl.HeadPicAdapter;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.model.CompanyEvaluate;
import com.lanvinex.flyapp.model.Data;
import com.lanvinex.flyapp.model.HeadPicModel;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.share.Share;
import com.lanvinex.flyapp.share.ShareImpl;
import com.lanvinex.flyapp.util.DensityUtil;
import com.lanvinex.flyapp.util.DialogTool;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.SharedPreferencesCacheUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.GridViewCompatibleScollView;
import com.lanvinex.flyapp.view.ListViewForScrollView;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.ShareToFourDialog;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * 企业主页
 */
@EFragment(R.layout.fragment_company_detail_layout)
public class CompanyDetailFragment extends SubBasicFragment {

    /**
     * Sent as nCompanyID when loading the page, as companyid when collecting, and forwarded to the
     * job list screen.
     */
    @FragmentArg("companyId")
    public int companyId;
    @ViewById(value = R.id.ibt_top_bar_back)
    public ImageButton backBtn;
    @ViewById(value = R.id.tv_top_bar_title)
    public TextView titleTv;
    @ViewById(value = R.id.expand_btn_tv)
    public TextView expand_btn_tv;
    /**
     * Hidden when the response has no job list or an empty one.
     */
    @ViewById(value = R.id.company_job_layout)
    public LinearLayout company_job_layout;
    /**
     * Hidden when the response has no evaluation list or an empty one.
     */
    @ViewById(value = R.id.company_comment_layout)
    public LinearLayout company_comment_layout;
    /**
     * Switched between 2 and 50 max lines by setExpand_btn_tv.
     */
    @ViewById(value = R.id.expandable_text)
    public TextView expandable_text;
    @ViewById(value = R.id.tv_location)
    public TextView tv_location;
    @ViewById(value = R.id.tv_trade)
    public TextView tv_trade;
    @ViewById(value = R.id.tv_tp_name)
    public TextView tv_tp_name;
    @ViewById(value = R.id.iv_job_pic)
    public SimpleDraweeView iv_job_pic;
    /**
     * Star icon and its container, which is disabled once the company is collected so it cannot be
     * pressed again.
     */
    @ViewById(value = R.id.collection)
    ImageView collection;
    @ViewById(value = R.id.collection_rl)
    RelativeLayout collection_rl;
    @ViewById(value = R.id.job_lv)
    ListViewForScrollView job_lv;
    @ViewById(value = R.id.lv_company_evaluate_list)
    ListViewForScrollView lv_company_evaluate_list;
    @ViewById(value = R.id.tv_send)
    public TextView tv_send;

    /**
     * Backing list of findWorkAdapter. The shown code adds only Job objects, which lets onEvent
     * cast its entries back to Job.
     */
    List<Parcelable> dataList = new ArrayList<>();
    /**
     * Backing list of evaluateAdapter, appended to by the page request.
     */
    List<CompanyEvaluate> companyEvaluates = new ArrayList<>();
    public FindWorkAdapter findWorkAdapter;
    CompanyEvaluateAdapter evaluateAdapter;
    /**
     * False means the description is collapsed to 2 lines, the state the first click expands from.
     */
    private boolean isExpand = false;
    Dialog collectResumeSuccessDialog;
    private LayoutInflater inflater;
    Company company;
    /**
     * Set by a successful collect request and read by setCollectDialogValue to fill the dialog
     * grids.
     */
    List<Data> userList;
    List<Company> companyList;
    private HeadPicAdapter peopleAdapter;
    private HeadPicAdapter companyAdapter;
    private GridViewCompatibleScollView people_gridview;
    /**
     * Looked up from the inflated collect dialog the first time showCollectDialog runs.
     */
    private GridViewCompatibleScollView people_gridview_for_collect;
    private GridViewCompatibleScollView company_gridview;
    private TextView tv_company;
    private TextView tv_job_type;
    private TextView tv_job_name;
    private SimpleDraweeView dialog_iv_job_pic;
    private SimpleDraweeView dialog_iv_job_pic2;
    private TextView tv_company2;
    private TextView tv_job_type2;
    private TextView tv_job_name2;
    private List<HeadPicModel> headPicModelList;
    private List<HeadPicModel> headPicModelListForCompany;
    private CheckBox dont_show_page_collect;
    private Button okBtn_for_collect;

    /**
     * Root view of the collect-success dialog. It is inflated once and reused on later shows.
     */
    private View dialog;

    private Button okBtn;
    public ImageView dismiss;
    //分享的内容的参数
    Share share;
    /**
     * Created only in setPageData, after the page data has arrived, so it stays null if loading
     * fails.
     */
    ShareToFourDialog shareToFourDialog;
    LoadingDialog loadingDialog;
    private Dialog sendResumeSuccessDialog;

    @AfterViews
    public void afterView() {
        EventBus.getDefault().register(this);
        // Must exist before getData runs, because getData shows it straight away.
        loadingDialog = new LoadingDialog(mContext);
        inflater = LayoutInflater.from(mContext);
        titleTv.setText(getString(R.string.company_detail));
        // The success callback calls notifyDataSetChanged on both adapters, which are assigned on
        // the lines after this call.
        getData();
        findWorkAdapter = new FindWorkAdapter(mContext, dataList, R.layout.item_find_work);
        findWorkAdapter.setNoPic(true);
        job_lv.setAdapter(findWorkAdapter);
        evaluateAdapter = new CompanyEvaluateAdapter(getActivity(), companyEvaluates, R.layout.item_company_evaluate);
        lv_company_evaluate_list.setAdapter(evaluateAdapter);

    }

    /**
     * Loads jobs, evaluations and company info in one request and routes each part of the Result
     * to its list or to setPageData. It is called only from afterView, so the appends in onSuccess
     * run once per view.
     */
    private void getData() {
        // 显示加载动画
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        TreeMap<String, Serializable> treeMap = new TreeMap<>();
        treeMap.put("nCompanyID", companyId);
        HttpRequest.AsyncHttpRequest(mContext, "Job.getCompanyInfo", treeMap, new AsyncHttpResponseListener() {

            @Override
            public void onSuccess(Result<Object> result) {
                //获取职位需求
                List<Job> jobs = new ArrayList<>();
                // The empty list made above is replaced at once. The list from the result may be
                // null, so both null and empty are handled below.
                jobs = result.getArrJobList();
                if (jobs != null) {
                    // An empty list hides the section but still passes through addAll, which adds
                    // nothing.
                    if(jobs.size()==0){
                        company_job_layout.setVisibility(View.GONE);
                    }
                    // Appends to the existing entries instead of replacing them.
                    dataList.addAll(jobs);
                    findWorkAdapter.notifyDataSetChanged();
                } else {
                    company_job_layout.setVisibility(View.GONE);
                }

                //获取企业评论
                List<CompanyEvaluate> companyEvaluatesList = new ArrayList<>();
                companyEvaluatesList = result.getPlData();
                if (companyEvaluatesList != null) {
                    if(companyEvaluatesList.size()==0){
                        company_comment_layout.setVisibility(View.GONE);
                    }
                    companyEvaluates.addAll(companyEvaluatesList);
                    evaluateAdapter.notifyDataSetChanged();
                } else {
                    company_comment_layout.setVisibility(View.GONE);
                }
                //获取企业主页数据
                company = result.getArrCompanyInfo();
                setPageData();
                // Each of the four callbacks dismisses the loading dialog, so it never stays up
                // after a response.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(String failureMsg) {
                super.onFailure(failureMsg);
                // On failure the header stays empty and shareToFourDialog stays null, so the share
                // button does nothing.
                ToastUtil.showToastShort(mContext, failureMsg);
                loadingDialog.dismiss();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                super.onError(statusCode, errorMsg);
                ToastUtil.showToastShort(mContext, errorMsg);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Toggles the description. From collapsed (isExpand false) it sets 50 max lines, the collapse
     * icon and the company_detail_coll label. The next click restores 2 lines, the expand icon and
     * company_detail_expand.
     */
    @Click(value = R.id.expand_btn_tv)
    public void setExpand_btn_tv() {
        Drawable drawable = null;
        if (!isExpand) {
            // getDrawable(int, Theme) exists from API 21, while older versions use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(R.drawable.ic_collapse_small_holo_light, null);
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_collapse_small_holo_light);
            }
            expandable_text.setMaxLines(50);
            expand_btn_tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            expand_btn_tv.setText(getString(R.string.company_detail_coll));
            isExpand = true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(R.drawable.ic_expand_small_holo_light, null);
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_expand_small_holo_light);
            }
            expandable_text.setMaxLines(2);
            expand_btn_tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            expand_btn_tv.setText(getString(R.string.company_detail_expand));
            isExpand = false;
        }
    }

    /**
     * Opens the company's job list screen for the same companyId.
     */
    @Click(value = R.id.change_other_job_lv)
    public void toMoreJob() {
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", companyId);
        bundle.putInt("FragmentID", FragmentID.COMPANY_JOB_LIST_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }

    /**
     * Fills the header from company and builds the share dialog. A collect status of 1 puts the
     * star in its collected, disabled state at load time.
     */
    void setPageData() {
        // A null logo leaves the image view as it is.
        if (company.getLogo() != null) {
            iv_job_pic.setImageURI(Uri.parse(company.getLogo()));
        }
        tv_tp_name.setText(company.getCompanyname());
        tv_location.setText(company.getStrArealName());
        tv_trade.setText(company.getStrTradename());
        expandable_text.setText(company.getStrDescription());
        if (company.getnCollectStatus() == 1) {
            collection.setBackgroundResource(R.drawable.star_full);
            collection_rl.setBackgroundResource(R.drawable.bg_half_gray);
            collection_rl.setEnabled(false);
        }
        // Handles clicks in the share dialog by the id of the clicked view. Each platform gets the
        // same id, class and logo.
        shareToFourDialog = new ShareToFourDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company id is parsed with Integer.valueOf below, so an empty id skips
                // sharing and the dialog stays open.
                if (company != null && !TextUtils.isEmpty(company.getCompanyid())) {
                    share = ShareImpl.getInstance();
                    int shareClass = 3;
                    String title = getString(R.string.company_detail);
                    int shareId = Integer.valueOf(company.getCompanyid());
                    String shareText = mContext.getString(R.string.share_text);
                    // Fills the share_text format arguments with the app name and the
                    // company_share and go_to_sign_in strings.
                    shareText = String.format(shareText, mContext.getString(R.string.app_name), getString(R.string.company_share), getString(R.string.go_to_sign_in));
                    switch (v.getId()) {
                        // Both WeChat cases send "#title#" as content and shareText as title, with
                        // the short URL as target link. The Renren and Weibo cases append the
                        // short URL to shareText as content. Each case passes its own channel
                        // argument, "1" to "4", to generateShortUrl.
                        case R.id.tv_wxcircle:
                            share.setContent("#" + title + "#")
                                    .setTitle(shareText).setImageUrl(company.getLogo())
                                    .setShareId(shareId).setShareClass(shareClass)
                                    .setTargetUrl(share.generateShortUrl(HttpRequest.getUserID(), "1"))
                                    .shareSimple(mContext, SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        case R.id.tv_wxfriend:
                            share.setContent("#" + title + "#")
                                    .setTitle(shareText).setImageUrl(company.getLogo())
                                    .setShareId(shareId).setShareClass(shareClass)
                                    .setTargetUrl(share.generateShortUrl(HttpRequest.getUserID(), "2"))
                                    .shareSimple(mContext, SHARE_MEDIA.WEIXIN);
                            break;
                        case R.id.tv_renren:
                            share.setShareId(shareId).setShareClass(shareClass)
                                    .setContent(shareText + share.generateShortUrl(HttpRequest.getUserID(), "3"))
                                    .setImageUrl(company.getLogo())
                                    .shareSimple(mContext, SHARE_MEDIA.RENREN);
                            break;
                        case R.id.tv_weibo:
                            share.setShareId(shareId).setShareClass(shareClass)
                                    .setContent(shareText + share.generateShortUrl(HttpRequest.getUserID(), "4"))
                                    .setImageUrl(company.getLogo())
                                    .shareSimple(mContext, SHARE_MEDIA.SINA);
                            break;
                    }
                    // Runs after every id inside the guard, including ids no case matches.
                    shareToFourDialog.dismiss();
                }
            }
        });
    }

    @Click(value = R.id.ibt_top_bar_back)
    public void setBack() {
        onBackPressed();
    }

    /**
     * Does nothing until setPageData has created the dialog.
     */
    @Click(value = R.id.ibt_top_bar_share)
    void share() {
        if (shareToFourDialog != null) {
            shareToFourDialog.show();
        }
    }

    /**
     * Sends the collect request for companyId. On success it stores the related users and
     * companies, updates company and the star, then shows the dialog or a toast.
     */
    @Click(value = R.id.collection_rl)
    public void setCollection_rl() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        TreeMap<String, Serializable> treeMap = new TreeMap<>();
        treeMap.put("companyid", companyId);
        HttpRequest.AsyncHttpRequest(mContext, "Job.companyCollect", treeMap, new AsyncHttpResponseListener() {
            @Override
            public void onSuccess(Result<Object> result) {
                loadingDialog.dismiss();
                companyList = result.getMoreLikeComs();
                userList = result.getPlList();
                // company is null if the page load failed, but collecting still works because the
                // request uses companyId.
                if (company != null) {
                    company.setnCollectStatus(1);
                }
                // The preference defaults to false, so the dialog shows until the user ticks the
                // checkbox inside it, after which a toast is shown instead.
                if (!SharedPreferencesCacheUtil.getBoolean(mContext, mContext.getString(R.string.FlyApp_dont_show_page), false)) {
                    showCollectDialog();
                } else {
                    ToastUtil.showToastShort(mContext, "收藏成功~!");
                }
                collection.setBackgroundResource(R.drawable.star_full);
                collection_rl.setBackgroundResource(R.drawable.bg_half_gray);
                collection_rl.setEnabled(false);
            }

            @Override
            public void onFailure(String failureMsg) {
                super.onFailure(failureMsg);
                loadingDialog.dismiss();
                ToastUtil.showToastShort(mContext, failureMsg);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                super.onError(statusCode, errorMsg);
                loadingDialog.dismiss();
                ToastUtil.showToastShort(mContext, errorMsg);
            }
        });

    }

    /**
     * Passes the loaded company to the evaluation list screen, where it is null if the page load
     * failed.
     */
    @Click(value = R.id.tv_send)
    public void setTv_send() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", company);
        bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_LIST_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }

    /**
     * Looks up the clicked job by position in findWorkAdapter. The Job made on the first line is
     * discarded at once.
     */
    @ItemClick(value = R.id.job_lv)
    public void setLvItemClick(int position) {
        Job job = new Job();
        job = (Job) findWorkAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("job", job);
        bundle.putInt("fragmentType", 0);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_JOB_DETAIL_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }

    /**
     * The clicked row's CompanyEvaluate is passed on as the data argument of the evaluation detail
     * screen.
     */
    @ItemClick(value = R.id.lv_company_evaluate_list)
    public void onItemClick(CompanyEvaluate companyEvaluate) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", companyEvaluate);
        bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_DETAIL_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }

    /**
     * Builds the dialog, finds its views and wires its listeners only on the first call. Every
     * call refills the grids before showing, and an already visible dialog is left alone.
     */
    public void showCollectDialog() {
        if (collectResumeSuccessDialog == null) {
            dialog = inflater.inflate(R.layout.dialog_collect_company_success_layout, null);
            // The width is the screen width minus twice DensityUtil.dip2px(mContext, 20). For
            // example, a 1080 width with a dip2px result of 60 gives 960.
            collectResumeSuccessDialog = DialogTool.createCustomDialog(mContext, dialog, ((FlyApp) mContext.getApplicationContext()).getnScreenWidth()-DensityUtil.dip2px(mContext,20)*2);
            company_gridview = (GridViewCompatibleScollView) dialog.findViewById(R.id.company_gridview);
            people_gridview_for_collect = (GridViewCompatibleScollView) dialog.findViewById(R.id.people_gridview_for_collect);

            // Each change writes the preference immediately, so ticking it takes effect on the
            // next successful collect.
            dont_show_page_collect = (CheckBox) dialog.findViewById(R.id.dont_show_page);
            dont_show_page_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SharedPreferencesCacheUtil.editBoolean(mContext, getString(R.string.FlyApp_dont_show_page), isChecked);
                    if (isChecked) {
                        LogUtil.debug("data", "check true");
                    } else {
                        LogUtil.debug("data", "check false");
                    }
                }
            });

            // Opens the evaluation list with a new Company that carries only the id and name. It
            // reads the fragment's company field, which must be non-null when this is pressed.
            okBtn_for_collect = (Button) dialog.findViewById(R.id.ok_btn);
            okBtn_for_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Company company = new Company();
                    company.setCompanyid(CompanyDetailFragment.this.company.getCompanyid()+"");
                    company.setCompanyname(CompanyDetailFragment.this.company.getCompanyname());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data",company);
                    bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_LIST_FRAGMENT);
                    SubActivity_.intent(mContext).bundle(bundle).start();

                    collectResumeSuccessDialog.dismiss();
                }
            });
            dismiss = (ImageView) dialog.findViewById(R.id.dismiss_dialog);
            dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (collectResumeSuccessDialog != null) {
                        collectResumeSuccessDialog.dismiss();
                    }
                }
            });
        }
        // Values are reset before each show, so the grids reflect the latest collect response.
        if (!collectResumeSuccessDialog.isShowing()) {
            setCollectDialogValue();
            collectResumeSuccessDialog.show();
        }
    }

    /**
     * Builds new head lists and adapters on each call. Users become type 0 entries and companies
     * type 1. A non-null empty userList still gets an empty adapter, but an empty companyList
     * keeps whatever adapter the grid already had.
     */
    private void setCollectDialogValue() {
        headPicModelList = new ArrayList<>();
        headPicModelListForCompany = new ArrayList<>();
        if (userList != null) {
            for (int i = 0; i < userList.size(); i++) {
                HeadPicModel headPicModel = new HeadPicModel();
                headPicModel.setName(userList.get(i).getNickname());
                // The user id arrives as a string and is parsed to an int here.
                headPicModel.setId(Integer.valueOf(userList.get(i).getUserid()));
                headPicModel.setPicUrl(userList.get(i).getPicture());
                headPicModel.setType(0);
                headPicModelList.add(headPicModel);
            }
            peopleAdapter = new HeadPicAdapter(mContext, headPicModelList, R.layout.item_group_people);
            people_gridview_for_collect.setAdapter(peopleAdapter);
            peopleAdapter.notifyDataSetChanged();
        }
        if (companyList != null && companyList.size() > 0) {
            for (int i = 0; i < companyList.size(); i++) {
                HeadPicModel headPicModel = new HeadPicModel();
                headPicModel.setName(companyList.get(i).getCompanyname());
                headPicModel.setId(Integer.valueOf(companyList.get(i).getCompanyid()));
                headPicModel.setPicUrl(companyList.get(i).getLogo());
                headPicModel.setType(1);
                headPicModelListForCompany.add(headPicModel);
            }
            companyAdapter = new HeadPicAdapter(mContext, headPicModelListForCompany, R.layout.item_group_people);
            company_gridview.setAdapter(companyAdapter);
            companyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives Job objects posted on the EventBus. The entry with the same job id is replaced by
     * the posted job. The adapter is not notified, so the rows refresh only when the list next
     * redraws.
     */
    public void onEvent(Job jobBean) {

        // There is no break, so every entry with the same position id is replaced.
        for (int i = 0; i < dataList.size(); i++) {
            Job job = (Job) dataList.get(i);
            if (job.getnPositionID() == jobBean.getnPositionID()) {
                dataList.set(i, jobBean);
            }
        }
    }

    /**
     * Unregisters to match the register call in afterView, so no events reach the fragment after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
