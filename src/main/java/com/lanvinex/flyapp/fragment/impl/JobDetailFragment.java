/*
 * Shows the details of one job posting and lets the user collect it, apply for it, share it or
 * open its company. After views are bound, afterView either fills the screen from a Job passed in
 * as an argument (setJobInfo) or requests "Job.getJobInfo" by tradeId and hands the reply to
 * JobInfoCallback. The collect and apply clicks send async requests whose callbacks live
 * elsewhere. showSendDialog and showCollectDialog build their result dialogs lazily and fill them
 * from jobList and userList, which this code reads but never assigns. The two result dialogs share
 * the fields dialog, dismiss, jobItem, jobItem2, headPicModelList and peopleAdapter, while
 * sendJobDialog is shared by the resume tip and the auth prompt.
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
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PreferenceUtil;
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
public class JobDetailFragment extends SubBasicFragment {
	/**
	 * Job handed in through the fragment arguments under "job"; when it is absent, afterView loads
	 * the job from the server by tradeId instead.
	 */
	@FragmentArg("job")
	Job jobBean;

	@Click(R.id.ibt_top_bar_back)
	public void setBack() {
		onBackPressed();
	}
	
	@Click(R.id.iv_top_bar_share)
	void share() {
		// shareToFourDialog is created only at the end of setJobInfo, so tapping share before job
		// info is shown does nothing.
		if (shareToFourDialog != null)
			shareToFourDialog.show();
	}
	
	@Click(R.id.enterprise_sammery)
	public void setCompanyRl(){
		// Opens the company screen in SubActivity_, passing the job's company id and the
		// FINDPLAN_COMPANY_DETAIL_FRAGMENT id under the "FragmentID" key.
		if (jobBean!=null){
			Bundle bundle=new Bundle();
			bundle.putInt("companyId", jobBean.getCompanyid());
			bundle.putInt("FragmentID", FragmentID.FINDPLAN_COMPANY_DETAIL_FRAGMENT);
			SubActivity_.intent(mContext).withBundle(bundle).start();
		}
	}

	@ViewById(R.id.ibt_top_bar_back)
	public ImageButton backBtn;
	@ViewById(R.id.tv_top_bar_title)
	public TextView titleTv;
	@ViewById(R.id.delivery_num_tv)
	public TextView delivery_num_tv;
	@ViewById(R.id.salary_tv)
	public TextView salary_tv;
	@ViewById(R.id.education_tv)
	public TextView education_tv;
	@ViewById(R.id.worktime_tv)
	public TextView worktime_tv;
	@ViewById(R.id.tv_send)
	public TextView tv_send;
	@ViewById(R.id.tv_area_details)
	public TextView tv_area_details;
	@ViewById(R.id.tv_job_demand)
	public TextView tv_job_demand;
	@ViewById(R.id.tv_job_description)
	public TextView tv_job_description;
	@ViewById(R.id.iv_job_pic)
	public SimpleDraweeView iv_job_pic;
	@ViewById(R.id.tv_tp_name)
	public TextView tv_tp_name;
	@ViewById(R.id.tv_sub_name)
	public TextView tv_sub_name;
	@ViewById(R.id.tv_location)
	public TextView tv_location;
	@ViewById(R.id.tv_trade)
	public TextView tv_trade;
	@ViewById(R.id.tv_tp_time)
	public TextView tv_tp_time;
	@ViewById(R.id.collection)
	ImageView collection;
	@ViewById(R.id.frag_job_details_cfl_strong)
	public CustomizeFlowLayout gv;
	@ViewById(R.id.collection_rl)
	RelativeLayout collection_rl;
	@ViewById(R.id.enterprise_sammery)
	RelativeLayout enterprise_sammery;
	@ViewById(R.id.local_gridview_layout)
	public LinearLayout gvll;
	@ViewById(R.id.fragment_job_details_llyt_welfare_sign)
	LinearLayout mWelfareSignLlyt;
	/**
	 * Argument under "ID", used as nPositionID by getJobInfoData and as the fallback position id
	 * for collect and apply while postId is still 0.
	 */
	@FragmentArg("ID")
	public int tradeId;
	/**
	 * Auth state read from user preferences in afterView; values -1 and 2 lead to the one-time
	 * auth prompt.
	 */
	public int authStatus;
	/**
	 * Read by the two dialog fillers; when a list is null or empty, the dialog section it feeds is
	 * not made visible.
	 */
	List<Data> userList;
	List<Job> jobList;
	// 发送简历
	Dialog sendResumeSuccessDialog;
	ShareBuilder share;
	ShareDialog shareToFourDialog;
	private LinearLayout dialog_collect_llyt_content;
	private LinearLayout company_llyt_content;
	private LayoutInflater inflater;
	private View dialog;
	private View dialogSend;
	private TextView tv_job_name;
	private TextView tv_job_type;
	private TextView tv_company;
	private TextView tv_job_name2;
	private TextView tv_job_type2;
	private TextView tv_company2;
	private RelativeLayout jobItem;
	private RelativeLayout jobItem2;
	private CheckBox dont_show_page_send;
	private GridViewCompatibleScollView people_gridview;
	private SimpleDraweeView dialog_iv_job_pic;
	private SimpleDraweeView dialog_iv_job_pic2;
	private Button okBtn;
	private HeadPicAdapter peopleAdapter;
	private List<HeadPicModel> headPicModelList;
	public ImageView dismiss;
	private GridViewCompatibleScollView company_gridview;
	private HeadPicAdapter companyAdapter;
	private List<HeadPicModel> headPicModelListForCompany;
	private List<Company> companyList;
	// 收藏发简历
	Dialog collectResumeSuccessDialog;
	private GridViewCompatibleScollView people_gridview_for_collect;
	private TextView tv_job_name_for_collect;
	private TextView tv_job_type_for_collect;
	private TextView tv_company_for_collect;
	private TextView tv_job_name2_for_collect;
	private TextView tv_job_type2_for_collect;
	private TextView tv_company2_for_collect;
	private SimpleDraweeView dialog_iv_job_pic2_for_collect;
	private SimpleDraweeView dialog_iv_job_pic_for_collect;
	private Button okBtn_for_collect;
	private CheckBox dont_show_page_collect;
	private LayoutInflater inflaterSend;
	/**
	 * Set from jobBean in setJobInfo. Until then it stays 0, and the collect and apply requests
	 * send tradeId instead.
	 */
	public int postId;
	private List<SelectMoreModel> ldataList;
	private GridSelectMoreAdapter addAdapter;
	private LinearLayout sendContentLlyt;
	private LinearLayout sendCampanyContentLlyt;
	/**
	 * Shown before each request this class sends; it is not dismissed anywhere in this class.
	 */
	LoadingDialog loadingDialog;
	/**
	 * A single tips dialog reused by showSendDialog(int) and showAuthDialog; whichever runs last
	 * decides its text and button listeners.
	 */
	Dialog sendJobDialog;
	/**
	 * Preference flag that is true once the auth prompt has been shown.
	 */
	public boolean isNotfirstSendDialog;

	@AfterViews
	public void afterView() {
		// inflater builds the two result dialogs and inflaterSend builds the tips dialog; both
		// come from the same context.
		inflater = LayoutInflater.from(mContext);
		loadingDialog = new LoadingDialog(mContext);
		inflaterSend = LayoutInflater.from(mContext);
		titleTv.setText(getString(R.string.job_detail));
		authStatus = UserPreferenceUtil.getInt(mContext,
				R.string.FlyApp_nAuthStatus);
		//第一次登陆提示
		isNotfirstSendDialog = PreferenceUtil.getBoolean(mContext,
				R.string.FlyApp_FirstLogin_auth_dialog);
		// The auth prompt appears only for status -1 or 2 with the flag unset, and the flag is
		// saved as true right after. For example, status 2 with the flag false shows the prompt
		// once, and later visits skip it.
		if (authStatus==-1||authStatus==2){
			if (!isNotfirstSendDialog){
				showAuthDialog();
				PreferenceUtil.putBoolean(mContext,getString( R.string.FlyApp_FirstLogin_auth_dialog), true);
			}
		}
		// With a job argument the screen fills at once; otherwise it waits for the network reply.
		if (jobBean!=null)
			setJobInfo();
		else
			getJobInfoData();
	}
	
	/**
	 * Requires jobBean to be non-null and the views to be bound, which afterView guarantees by
	 * calling it only in that case.
	 */
	final void setJobInfo(){
		// Jobs with nIsShake equal to 1 hide the collect button.
		collection_rl.setVisibility(jobBean.getnIsShake()==1?View.GONE:View.VISIBLE);
		// Once set, postId takes precedence over tradeId in the collect and apply requests.
		postId=jobBean.getnPositionID();
		
		tv_sub_name.setText(jobBean.getStrPositionName());
		// Current time is converted from milliseconds to whole seconds through a string, so 5000
		// ms becomes 5, and is passed with the job's nTime to DateUtil.formatRelativeDate.
		tv_tp_time.setText(DateUtil.formatRelativeDate(Integer.valueOf((System.currentTimeMillis() / 1000) + ""), jobBean.getnTime()));
		
		// A missing salary shows the job_face_talk text instead of an empty field.
		if (TextUtils.isEmpty(jobBean.getStrSalary())) {
			salary_tv.setText(mContext.getString(R.string.job_face_talk));
		}else {
			salary_tv.setText(jobBean.getStrSalary());
		}
		
		// Needed head count followed by the person suffix, e.g. 3 becomes "3" plus
		// R.string.person.
		delivery_num_tv.setText(jobBean.getnPeopleneed() + getString(R.string.person));
		education_tv.setText(jobBean.getStrEducaTionName());
		// With no class text, the field shows the experience and job_peopleneed strings joined
		// together.
		worktime_tv.setText(TextUtils.isEmpty(jobBean.getStrClass()) ? (getString(R.string.experience) + getString(R.string.job_peopleneed)) : jobBean.getStrClass());
		LogUtil.verbose("data", "sendstatus =" + jobBean.getnSendStatus());
		// An already-sent job gets a gray, unclickable button. This runs after the generated code
		// attaches the click listener, which would otherwise make the view clickable again.
		if (jobBean.getnSendStatus() == 1) {
			tv_send.setClickable(false);
			tv_send.setBackgroundResource(R.drawable.bg_half_gray);
			tv_send.setText(mContext.getString(R.string.job_sended));
		}
		// An already-collected job shows a full star, and its button is grayed and disabled so it
		// cannot be collected twice.
		if (jobBean.getnCollectStatus() == 1) {
			collection.setBackgroundResource(R.drawable.star_full);
			collection_rl.setBackgroundResource(R.drawable.bg_half_gray);
			collection_rl.setEnabled(false);
		}
		// Null or empty address, detail and demand are shown as empty text rather than passed
		// through.
		tv_area_details.setText(TextUtils.isEmpty(jobBean.getStrAddress()) ?"" : jobBean.getStrAddress());
		tv_job_description.setText(TextUtils.isEmpty(jobBean.getStrDetail()) ?"": jobBean.getStrDetail());
		tv_job_demand.setText(TextUtils.isEmpty(jobBean.getStrDemand())?"": jobBean.getStrDemand());
		
		// The company photo is loaded only when a URL is present; otherwise the view keeps its
		// layout default.
		if(jobBean.getStrCompanyPhoto()!=null){
			ImageLoader.loadUri(Uri.parse(jobBean.getStrCompanyPhoto()), iv_job_pic);
		}
		
		tv_tp_name.setText(jobBean.getCompanyname());
		
		tv_location.setText(jobBean.getStrAreaName());
		tv_trade.setText(jobBean.getStrTradename());
		// A new list and adapter are built on every call, so a repeated call does not append
		// duplicate tags.
		ldataList = new ArrayList<SelectMoreModel>();
		addAdapter = new GridSelectMoreAdapter(mContext, ldataList,
				R.layout.griditem_career_plan_textview);
		gv.setAdapter(addAdapter);
		if(jobBean.getArrStrongpointList()!=null){
			List<StringModel> myTradeList = jobBean.getArrStrongpointList();
			for (int i = 0; i < myTradeList.size(); i++) {
				SelectMoreModel bean=new SelectMoreModel();
				bean.setName(myTradeList.get(i).getStrName() );
				ldataList.add(bean);
			}
			// An empty strong-point list hides both tag containers, while a null list leaves them
			// as the layout set them.
			if(myTradeList.size()==0){
				gvll.setVisibility(View.GONE);
				mWelfareSignLlyt.setVisibility(View.GONE);
			}
		}
		addAdapter.notifyDataSetChanged();
		
		// Creating the share dialog here is what enables the share button.
		shareToFourDialog = new ShareDialog(mContext,
				new JobShareClickListener(JobDetailFragment.this));
	}


	
	// 收藏
	@Click(R.id.collection_rl)
	public void setCollection_rl() {
		// The loading dialog is shown only when it is not already up, so rapid taps don't stack
		// show calls.
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		  TreeMap<String, Serializable> map = new TreeMap<String, Serializable>();
		  // Sends postId when known, otherwise tradeId; with postId 0 and tradeId 57, the request
		  // carries 57.
		  map.put("nPositionID", postId != 0 ? postId : tradeId);
		  ApiClient.sendAsync(mContext, "Job.jobCollect", map, new CollectJobCallback(this));
		}
	// 立即申请
	@Click(R.id.tv_send)
	public void setTv_send() {
		// A user with no resume (0) or a resume below 80 percent complete gets the tips dialog and
		// no request is sent. For example, hasResume 1 and 75 percent shows the resume_tips text.
		int hasResume=UserPreferenceUtil.getInt(mContext, R.string.FlyApp_ishaveresume);
		int completePercent=UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nCompletePercent);
		if (hasResume==0||completePercent<80) {
			showSendDialog(hasResume);
			return;
		}
		
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		TreeMap<String, Serializable> map = new TreeMap<String, Serializable>();
		// The apply request carries both the current user id and the position id, chosen the same
		// way as in collect.
		map.put("nUserID", FlyApp.getUserId(mContext));
		map.put("nPositionID", postId != 0 ? postId : tradeId);
		ApiClient.sendAsync(mContext, "Job.send", map, new SendJobCallback(
				JobDetailFragment.this));
	}

	// 发简历
	public void showSendDialog() {
		// The dialog and its child views are built once and cached in fields. Its width is the
		// saved screen width minus twice what DensityUtil.dip2px returns for 20; if that is 60, a
		// width of 1080 gives 960.
		if (sendResumeSuccessDialog == null) {
			dialog = inflater.inflate(
					R.layout.dialog_send_resume_success_layout, null);
			sendResumeSuccessDialog = DialogUtil.createDialogWithWidth(
							mContext,
							dialog,
							((FlyApp) mContext.getApplicationContext())
									.getSavedScreenWidth()
									- DensityUtil.dip2px(mContext,
											20) * 2);
			
			dialog_iv_job_pic=(SimpleDraweeView)dialog.findViewById(R.id.dialog_iv_job_pic);
			tv_job_name=(TextView)dialog.findViewById(R.id.tv_job_name);
			tv_job_type=(TextView)dialog.findViewById(R.id.tv_job_type);
			tv_company=(TextView)dialog.findViewById(R.id.tv_company);
			dialog_iv_job_pic2=(SimpleDraweeView)dialog.findViewById(R.id.dialog_iv_job_pic2);
			tv_job_name2=(TextView)dialog.findViewById(R.id.tv_job_name2);
			tv_job_type2=(TextView)dialog.findViewById(R.id.tv_job_type2);
			tv_company2=(TextView)dialog.findViewById(R.id.tv_company2);
			people_gridview = (GridViewCompatibleScollView) dialog
					.findViewById(R.id.people_gridview);
			sendContentLlyt=(LinearLayout)dialog.findViewById(R.id.dialog_send_llyt_content);
			sendCampanyContentLlyt=(LinearLayout)dialog.findViewById(R.id.dialog_sent_llyt_content);
			dont_show_page_send = (CheckBox) dialog
					.findViewById(R.id.dont_show_page);
			dont_show_page_send
					.setOnCheckedChangeListener(new JobDetailCheckedListener(JobDetailFragment.this));
			okBtn = (Button) dialog.findViewById(R.id.ok_btn);
			okBtn.setOnClickListener(new SendResumeCompanyClickListener(JobDetailFragment.this));
			dismiss = (ImageView) dialog.findViewById(R.id.dismiss_dialog);
			dismiss.setOnClickListener(new SendResumeDismissListener(JobDetailFragment.this));
			jobItem=(RelativeLayout)dialog.findViewById(R.id.job_item);
			jobItem2=(RelativeLayout)dialog.findViewById(R.id.job_item2);
			
		}

		// Rows are looked up again on every call because showCollectDialog may have pointed
		// jobItem and jobItem2 at its own dialog's rows.
		jobItem=(RelativeLayout)sendResumeSuccessDialog.findViewById(R.id.job_item);
		jobItem2=(RelativeLayout)sendResumeSuccessDialog.findViewById(R.id.job_item2);
		// Fills only when the dialog is not already visible, so an open dialog is not refilled.
		if (!sendResumeSuccessDialog.isShowing()) {
			setSendDialogValue();
			sendResumeSuccessDialog.show();
		}

	}
	
	/**
	 * hasResume 0 picks the no_resume text with a go_create button; any other value picks
	 * resume_tips with go_perfect. Both listeners are replaced each time, since the dialog is
	 * shared.
	 */
	public void showSendDialog(int hasResume) {
		if (sendJobDialog == null) {
			dialogSend = inflaterSend.inflate(R.layout.dialog_tips_common,null);
			sendJobDialog = DialogUtil.createDialog(mContext,dialogSend);
		}
		TextView et_content=(TextView)dialogSend.findViewById(R.id.et_content);
		String tips_content=getString(R.string.resume_tips);
		String cancelText=getString(R.string.go_perfect);
		if (hasResume==0){
			tips_content=getString(R.string.no_resume);
			cancelText=getString(R.string.go_create);
		}
		et_content.setText(tips_content);
		Button  cancel=(Button)dialogSend.findViewById(R.id.cancel);
		Button confirm=(Button)dialogSend.findViewById(R.id.confirm);
		confirm.setText(cancelText);
		cancel.setOnClickListener(new SendJobDismissListener(this));
		confirm.setOnClickListener(new SendJobOpenListener(this));
		sendJobDialog.show();
	}
	
	/**
	 * Reuses the shared tips dialog, replacing its message, both button labels and both listeners
	 * with the auth variants.
	 */
	public void showAuthDialog() {
		if (sendJobDialog == null) {
			dialogSend = inflaterSend.inflate(R.layout.dialog_tips_common,null);
			sendJobDialog = DialogUtil.createDialog(mContext,dialogSend);
		}
		TextView et_content=(TextView)dialogSend.findViewById(R.id.et_content);
		String content=getString(R.string.auth_content);
		String goText=getString(R.string.auth_go);
		String waitText=getString(R.string.auth_wait);
		et_content.setText(content);
		Button  cancel=(Button)dialogSend.findViewById(R.id.cancel);
		Button confirm=(Button)dialogSend.findViewById(R.id.confirm);
		confirm.setText(goText);
		cancel.setText(waitText);
		cancel.setOnClickListener(new SendJobCancelListener(this));
		confirm.setOnClickListener(new SendJobFragmentOpenListener(this));
		sendJobDialog.show();
	}

	
	/**
	 * Replaces headPicModelList each time and shows at most the first two entries of jobList; any
	 * further jobs are ignored.
	 */
	private void setSendDialogValue() {
		headPicModelList = new ArrayList<HeadPicModel>();
		if(jobList!=null&&jobList.size()>0){
			sendCampanyContentLlyt.setVisibility(View.VISIBLE);
			if(jobList.size()>=1){
				jobItem.setVisibility(View.VISIBLE);
			if(jobList.get(0).getStrCompanyPhoto()!=null){
				ImageLoader.loadUri(Uri.parse(jobList.get(0).getStrCompanyPhoto()),dialog_iv_job_pic);
			}
			tv_job_name.setText(jobList.get(0).getStrPositionName());
			tv_job_type.setText(ResourceMapper.getJobTypeText(mContext,jobList.get(0).getnType()));
			tv_job_type.setBackgroundResource(ResourceMapper.getJobTypeBackground(jobList.get(0).getnType()));
			Drawable drawable =mContext.getResources().getDrawable(ResourceMapper.getTagDrawable(jobList.get(0).getnType()));
			tv_job_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
			tv_company.setText(jobList.get(0).getCompanyname());
			}
			if(jobList.size()>=2){
				jobItem2.setVisibility(View.VISIBLE);
				if(jobList.get(1).getStrCompanyPhoto()!=null){
					ImageLoader.loadUri(Uri.parse(jobList.get(1).getStrCompanyPhoto()),dialog_iv_job_pic2);
				}
				tv_job_name2.setText(jobList.get(1).getStrPositionName());
				tv_job_type2.setText(ResourceMapper.getJobTypeText(mContext,jobList.get(1).getnType()));
				tv_job_type2.setBackgroundResource(ResourceMapper.getJobTypeBackground(jobList.get(1).getnType()));
				Drawable drawable =mContext.getResources().getDrawable(ResourceMapper.getTagDrawable(jobList.get(1).getnType()));
				tv_job_name2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
				tv_company2.setText(jobList.get(1).getCompanyname());
			}
		}
		
		// Each user becomes a HeadPicModel of type 0 built from nickname, numeric user id and
		// picture, and a new adapter is set on the send dialog's grid.
		if(userList!=null&&userList.size()>0){
			sendContentLlyt.setVisibility(View.VISIBLE);
		for (int i = 0; i < userList.size(); i++) {
			HeadPicModel headPicModel = new HeadPicModel();
			headPicModel.setName(userList.get(i).getNickname());
			headPicModel.setId(Integer.valueOf(userList.get(i)
					.getUserid()));
			headPicModel.setPicUrl(userList.get(i).getPicture());
			headPicModel.setType(0);
			headPicModelList.add(headPicModel);
		}
		peopleAdapter = new HeadPicAdapter(mContext, headPicModelList,
				R.layout.item_group_people);
		people_gridview.setAdapter(peopleAdapter);
		peopleAdapter.notifyDataSetChanged();
		}

		// Row listeners are attached on each fill, replacing earlier ones, even when jobList left
		// the rows hidden.
		jobItem.setOnClickListener(new FirstJobResumeClickListener(this));
		jobItem2.setOnClickListener(new SecondJobResumeClickListener(this));
	}

	// 收藏

	public void showCollectDialog() {
		// Built once, like the send dialog, but it reassigns the shared fields dialog and dismiss
		// to this dialog's views.
		if (collectResumeSuccessDialog == null) {
			dialog = inflater.inflate(
					R.layout.dialog_collect_resume_success_layout, null);
			collectResumeSuccessDialog = DialogUtil
					.createDialogWithWidth(
							mContext,
							dialog,
							((FlyApp) mContext.getApplicationContext())
									.getSavedScreenWidth()
									- DensityUtil.dip2px(mContext,
											20) * 2);
			dialog_iv_job_pic_for_collect=(SimpleDraweeView)dialog.findViewById(R.id.dialog_iv_job_pic);
			tv_job_name_for_collect=(TextView)dialog.findViewById(R.id.tv_job_name);
			tv_job_type_for_collect=(TextView)dialog.findViewById(R.id.tv_job_type);
			tv_company_for_collect=(TextView)dialog.findViewById(R.id.tv_company);
			dialog_iv_job_pic2_for_collect=(SimpleDraweeView)dialog.findViewById(R.id.dialog_iv_job_pic2);
			tv_job_name2_for_collect=(TextView)dialog.findViewById(R.id.tv_job_name2);
			tv_job_type2_for_collect=(TextView)dialog.findViewById(R.id.tv_job_type2);
			tv_company2_for_collect=(TextView)dialog.findViewById(R.id.tv_company2);
			people_gridview_for_collect = (GridViewCompatibleScollView) dialog
					.findViewById(R.id.people_gridview_for_collect);
			dont_show_page_collect = (CheckBox) dialog
					.findViewById(R.id.dont_show_page);
			dialog_collect_llyt_content=(LinearLayout)dialog.findViewById(R.id.dialog_collect_llyt_content);
			company_llyt_content=(LinearLayout)dialog.findViewById(R.id.company_llyt_content);
			dont_show_page_collect
					.setOnCheckedChangeListener(new JobDetailCheckListener(JobDetailFragment.this));
			okBtn_for_collect = (Button) dialog.findViewById(R.id.ok_btn);
			okBtn_for_collect.setOnClickListener(new CollectCompanyClickListener(this));
			dismiss = (ImageView) dialog.findViewById(R.id.dismiss_dialog);
			dismiss.setOnClickListener(new CollectDialogDismissListener(this));
			// After this runs, jobItem and jobItem2 refer to this dialog's rows. showSendDialog
			// points them back at its own rows before refilling.
			jobItem=(RelativeLayout)dialog.findViewById(R.id.job_item);
			jobItem2=(RelativeLayout)dialog.findViewById(R.id.job_item2);
		}
		// Fetched from the collect dialog on every call so the rows are correct after
		// showSendDialog has switched them.
		jobItem=(RelativeLayout)collectResumeSuccessDialog.findViewById(R.id.job_item);
		jobItem2=(RelativeLayout)collectResumeSuccessDialog.findViewById(R.id.job_item2);
		// As with the send dialog, an open dialog is not refilled.
		if (!collectResumeSuccessDialog.isShowing()) {
			setCollectDialogValue();
			collectResumeSuccessDialog.show();
		}
	}

	/**
	 * Users are turned into HeadPicModel entries as in the send dialog, but they go into the
	 * collect dialog's own grid, and the company container is shown only when at least one user
	 * exists.
	 */
	private void setCollectDialogValue() {
		headPicModelList = new ArrayList<HeadPicModel>();
		headPicModelListForCompany = new ArrayList<HeadPicModel>();
		if(userList!=null){
			if(userList.size()>0){
				company_llyt_content.setVisibility(View.VISIBLE);
			}
		for (int i = 0; i < userList.size(); i++) {
			HeadPicModel headPicModel = new HeadPicModel();
			headPicModel.setName(userList.get(i).getNickname());
			headPicModel.setId(Integer.valueOf(userList.get(i)
					.getUserid()));
			headPicModel.setPicUrl(userList.get(i).getPicture());
			headPicModel.setType(0);
			headPicModelList.add(headPicModel);
		}
		 peopleAdapter = new HeadPicAdapter(mContext, headPicModelList,
		 R.layout.item_group_people);
		 people_gridview_for_collect.setAdapter(peopleAdapter);
		 peopleAdapter.notifyDataSetChanged();
		}
	
	// Same two-row fill as the send dialog, using the collect dialog's own views; only the first
	// two jobs are used.
	if(jobList!=null&&jobList.size()>0){
		dialog_collect_llyt_content.setVisibility(View.VISIBLE);
		if(jobList.size()>=1){
			jobItem.setVisibility(View.VISIBLE);
			if(jobList.get(0).getStrCompanyPhoto()!=null){
				ImageLoader.loadUri(Uri.parse(jobList.get(0).getStrCompanyPhoto()),dialog_iv_job_pic_for_collect);
			}
			tv_job_name_for_collect.setText(jobList.get(0).getStrPositionName());
			tv_job_type_for_collect.setText(ResourceMapper.getJobTypeText(mContext,jobList.get(0).getnType()));
			tv_job_type_for_collect.setBackgroundResource(ResourceMapper.getJobTypeBackground(jobList.get(0).getnType()));
			Drawable drawable =mContext.getResources().getDrawable(ResourceMapper.getTagDrawable(jobList.get(0).getnType()));
			tv_job_name_for_collect.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
			tv_company_for_collect.setText(jobList.get(0).getCompanyname());
		}
		if(jobList.size()>=2){
			jobItem2.setVisibility(View.VISIBLE);
			if(jobList.get(1).getStrCompanyPhoto()!=null){
				ImageLoader.loadUri(Uri.parse(jobList.get(1).getStrCompanyPhoto()),dialog_iv_job_pic2_for_collect);
			}
			tv_job_name2_for_collect.setText(jobList.get(1).getStrPositionName());
			tv_job_type2_for_collect.setText(ResourceMapper.getJobTypeText(mContext,jobList.get(1).getnType()));
			tv_job_type2_for_collect.setBackgroundResource(ResourceMapper.getJobTypeBackground(jobList.get(1).getnType()));
			Drawable drawable =mContext.getResources().getDrawable(ResourceMapper.getTagDrawable(jobList.get(1).getnType()));
			tv_job_name2_for_collect.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
			tv_company2_for_collect.setText(jobList.get(1).getCompanyname());
		  }
		}
	// Collect-specific row listeners replace any earlier ones on the currently referenced rows.
	jobItem.setOnClickListener(new CollectFirstJobClickListener(this));
	jobItem2.setOnClickListener(new CollectSecondJobClickListener(this));
	}
	
	/**
	 * Used when no Job argument was given: requests the position with id tradeId, and
	 * JobInfoCallback receives the reply.
	 */
	public void getJobInfoData() {
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		TreeMap<String, Serializable> map = new TreeMap<String, Serializable>();
		map.put("nPositionID", tradeId);
		ApiClient.sendAsync(mContext, "Job.getJobInfo", map, new JobInfoCallback(this));
	}
}
