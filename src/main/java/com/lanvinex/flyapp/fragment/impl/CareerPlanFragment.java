/*
 * Renders a career-plan dashboard and keeps it in sync with the server. The header (name, gender
 * icon, avatar) is read from shared preferences, and six section lists come from the
 * "Public.growUp" request. Each list is created once in viewInit, handed to its adapter, and then
 * cleared and refilled in place on every load, so the adapters always hold the same list objects.
 * A load starts through rll.postLoadingTask: at start-up, after a chooser returns RESULT_OK for
 * request codes 113 to 115, and on a RefreshCareerPlanEvent. After a successful load, delay() hops
 * through a worker thread to mHandler, which scrolls the page back to the top.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.activity.impl.ChooseMultiselectGridViewActivity_;
import com.lanvinex.flyapp.activity.impl.ChooseTradeActivity_;
import com.lanvinex.flyapp.adapter.impl.CareerPlanBooksAdapter;
import com.lanvinex.flyapp.adapter.impl.CareerPlanCompanyAdapter;
import com.lanvinex.flyapp.adapter.impl.CareerPlanIndustryAdapter;
import com.lanvinex.flyapp.adapter.impl.CareerPlanIndustryTalentAdapter;
import com.lanvinex.flyapp.adapter.impl.CareerPlanJobAdapter;
import com.lanvinex.flyapp.adapter.impl.CareerPlanResumeAdapter;
import com.lanvinex.flyapp.event.RefreshCareerPlanEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Book;
import com.lanvinex.flyapp.model.GrowData;
import com.lanvinex.flyapp.model.MyCompany;
import com.lanvinex.flyapp.model.MyJob;
import com.lanvinex.flyapp.model.MyResume;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.Talent;
import com.lanvinex.flyapp.model.TradeModel;
import com.lanvinex.flyapp.model.TransferModel;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.FileUtil;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.SharedPreferencesUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;
import com.lanvinex.flyapp.view.ListViewForScrollView;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * Listens for pull-to-refresh from rll; each refresh runs getData, which reloads both the header
 * and every section.
 */
@EFragment(R.layout.fragment_career_plan)
public class CareerPlanFragment extends SubBasicFragment implements
		RefreshLoadLayout.OnRefreshListener {
	@ViewById(R.id.frag_career_plan_resume_lv_content)
	ListViewForScrollView resumeLv;
	@ViewById(R.id.frag_career_plan_scroll)
	ScrollView scroll;
	@ViewById(R.id.frag_career_plan_company_cfl_content)
	CustomizeFlowLayout companyGv;
	@ViewById(R.id.frag_career_plan_industry_talent_cfl_content)
	CustomizeFlowLayout industryTalentGv;
	@ViewById(R.id.frag_career_plan_talent_books_cfl_content)
	CustomizeFlowLayout talentBooksGv;
	@ViewById(R.id.frag_career_plan_job_cfl_content)
	CustomizeFlowLayout jobGv;
	@ViewById(R.id.frag_career_plan_industry_cfl_content_content)
	CustomizeFlowLayout industryLv;
	@ViewById(R.id.frag_career_plan_industry_tv_industry_name)
	TextView industryTv;
	@ViewById(R.id.frag_career_plan_job_tv_job_name)
	TextView jobTv;
	@ViewById(R.id.frag_career_plan_company_tv_company_name)
	TextView companyTv;
	@ViewById(R.id.frag_top_sdv_avatar)
	SimpleDraweeView avatarSdv;
	@ViewById(R.id.frag_top_tv_name)
	TextView nameTv;
	@ViewById(R.id.frag_career_plan_rll)
	RefreshLoadLayout rll;
	@ViewById(R.id.frag_career_plan_industry_talent_iv_edit)
	ImageView talentIv;
	@ViewById(R.id.frag_career_plan_talent_books_iv_edit)
	ImageView talentBooksIv;
	@ViewById(R.id.frag_career_plan_tv_goto_practice)
	TextView practiceTv;
	@ViewById(R.id.frag_career_plan_tv_continue_study)
	TextView studyTv;
	/**
	 * The section lists start as null and are created in viewInit before any adapter is built;
	 * success() mutates them but never reassigns them, so adapter.notifyDataSetChanged sees the
	 * new rows.
	 */
	private List<MyResume> myResumes;
	private GrowData growData;
	private List<MyCompany> myCompanies;
	private List<MyJob> myJobs;
	/**
	 * Package-private, unlike the other lists, and also replaced wholesale by the tradeBook and
	 * tradePeople refresh buttons.
	 */
	List<Book> books;
	List<Talent> talents;
	private List<TradeModel> myTrades;
	private CareerPlanResumeAdapter mCareerPlanResumeAdapter;
	private CareerPlanCompanyAdapter mCareerPlanCompanyAdapter;
	private CareerPlanIndustryTalentAdapter mCareerPlanIndustryTalentAdapter;
	private CareerPlanJobAdapter mCareerPlanJobAdapter;
	private CareerPlanIndustryAdapter mCareerPlanIndustryAdapter;
	private CareerPlanBooksAdapter mCareerPlanBooksAdapter;
	/**
	 * Rebuilt from the current jobs or companies on each toJob or toCompany click and passed to
	 * the chooser as the existing selection.
	 */
	private List<SelectMoreModel> selectMoreList;
	LoadingDialog mLoadingDialog;
	private Intent mIntent;
	// 滚动回顶部
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			scroll.smoothScrollTo(0, 0);
			super.handleMessage(msg);
		}
	};

	@AfterViews
	public void viewInit() {
		// viewInit can run again whenever the views are re-injected, and EventBus throws if the
		// same subscriber registers twice, so registration is guarded.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		mIntent = new Intent();
		books = new ArrayList<Book>();
		myCompanies = new ArrayList<MyCompany>();
		talents = new ArrayList<Talent>();
		myJobs = new ArrayList<MyJob>();
		myResumes = new ArrayList<MyResume>();
		myTrades = new ArrayList<TradeModel>();
		// Each adapter gets the live list reference, which is why the lists must exist before this
		// point.
		mCareerPlanBooksAdapter = new CareerPlanBooksAdapter(mContext, books,
				R.layout.griditem_career_plan_textview);
		mCareerPlanCompanyAdapter = new CareerPlanCompanyAdapter(mContext,
				myCompanies, R.layout.griditem_career_plan_textview);
		mCareerPlanIndustryTalentAdapter = new CareerPlanIndustryTalentAdapter(
				mContext, talents, R.layout.griditem_career_plan_textview);
		mCareerPlanJobAdapter = new CareerPlanJobAdapter(mContext, myJobs,
				R.layout.griditem_career_plan_textview);
		mCareerPlanIndustryAdapter = new CareerPlanIndustryAdapter(mContext,
				myTrades, R.layout.griditem_career_plan_textview);
		mCareerPlanResumeAdapter = new CareerPlanResumeAdapter(mContext,
				myResumes, R.layout.listitem_career_plan);
		talentBooksGv.setAdapter(mCareerPlanBooksAdapter);
		companyGv.setAdapter(mCareerPlanCompanyAdapter);
		industryTalentGv.setAdapter(mCareerPlanIndustryTalentAdapter);
		jobGv.setAdapter(mCareerPlanJobAdapter);
		industryLv.setAdapter(mCareerPlanIndustryAdapter);
		resumeLv.setAdapter(mCareerPlanResumeAdapter);
		mLoadingDialog = new LoadingDialog(mContext);
		// Only pull-to-refresh is used; there is no paging or load-more for this screen.
		rll.setLoadDataEnable(false);
		rll.setOnRefreshListener(this);
		// Starts the first load; the same call is reused for every later reload.
		rll.postLoadingTask();
	}

	/**
	 * Sets the header from cached user data first, then requests the grow-up data, whose callback
	 * fills the sections and ends the refresh indicator.
	 */
	private void getData() {
		String strName = SharedPreferencesUtil.getString(mContext,
				R.string.FlyApp_username);// 用户昵称
		String photo = SharedPreferencesUtil.getString(mContext,
				R.string.FlyApp_picture);// 用户头像
		String sex = SharedPreferencesUtil.getString(mContext,
				R.string.FlyApp_sex);// 用户性别
		boolean isNullNickName = TextUtils.isEmpty(strName);
		boolean isNullPhoto = TextUtils.isEmpty(photo);
		nameTv.setText(isNullNickName ? "" : strName);
		nameTv.setVisibility(isNullNickName ? View.INVISIBLE : View.VISIBLE);
		// The sex preference maps "0" to the woman icon and any other number to the man icon; an
		// empty value keeps the man icon, while a non-numeric value makes Integer.valueOf throw
		// NumberFormatException.
		int genderID = R.drawable.icon_white_man;
		if (!TextUtils.isEmpty(sex)) {
			switch (Integer.valueOf(sex)) {
			case 0:
				genderID = R.drawable.icon_white_woman;
				break;
			case 1:
				genderID = R.drawable.icon_white_man;
				break;
			default:
				genderID = R.drawable.icon_white_man;
				break;
			}
		}
		if (isNullPhoto) {
			String uriStr = "";
			int LocalIcon = R.drawable.icon_avatar_defult_boy;
			if (!TextUtils.isEmpty(sex)) {
				switch (Integer.valueOf(sex)) {
				case 0:
					LocalIcon = R.drawable.icon_avatar_defult_girl;
					break;
				case 1:
					LocalIcon = R.drawable.icon_avatar_defult_boy;
					break;
				default:
					LocalIcon = R.drawable.icon_avatar_defult_boy;
					break;
				}
			}

			uriStr = "res" + "://" + getActivity().getPackageName().toString()
					+ "/" + LocalIcon;
			avatarSdv.setImageURI(Uri.parse(uriStr));
		} else {
			// A remote photo goes through a controller so that animated images start playing
			// automatically.
			ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
					Uri.parse(photo)).build();
			DraweeController controller = Fresco.newDraweeControllerBuilder()
					.setImageRequest(request).setAutoPlayAnimations(true)
					.build();
			avatarSdv.setController(controller);
		}
		// setCompoundDrawables draws with the bounds the drawable already has, so the bounds are
		// set to its minimum size first; otherwise the icon would have empty bounds and would not
		// show.
		Drawable drawable = getActivity().getResources().getDrawable(genderID);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		nameTv.setCompoundDrawables(null, null, drawable, null);
		// Sent with null parameters; onFinish stops the refresh spinner started by
		// postLoadingTask, and failures are shown as a short toast.
		HttpRequest.AsyncHttpRequest(mContext,
				"Public.growUp", null,
				new AsyncHttpResponseListener() {

					@Override
					public void onSuccess(Result<Object> result) {
						success(result);
					}

					@Override
					public void onFailure(String failureMsg) {
						ToastUtil.showToastShort(mContext, failureMsg);
						super.onFailure(failureMsg);
					}

					@Override
					public void onError(int statusCode, String errorMsg) {
						super.onError(statusCode, errorMsg);
					}

					@Override
					public void onFinish() {
						rll.finishLoading();
						super.onFinish();
					}

				});
	}

	/**
	 * A null result, or one without grow data, leaves every list and view as it was. Otherwise
	 * each section is cleared, then refilled only if the server sent it, so a missing section
	 * shows as empty rather than stale.
	 */
	void success(Result result) {
		if (result == null || result.getGrowData() == null) {
		} else {
			growData = result.getGrowData();
			// 我的教材
			books.clear();
			if (growData.getNiuBook() != null)
				books.addAll(growData.getNiuBook());
			// 我的公司
			myCompanies.clear();
			if (growData.getMyCompany() != null)
				myCompanies.addAll(growData.getMyCompany());
			// 行业牛人
			talents.clear();
			if (growData.getNiuMan() != null)
				talents.addAll(growData.getNiuMan());
			// 我的目标职位
			myJobs.clear();
			if (growData.getMyJob() != null)
				myJobs.addAll(growData.getMyJob());
			// 我的简历
			myResumes.clear();
			// The resume is a single object, so this list holds at most one entry.
			if (growData.getMyResume() != null)
				myResumes.add(growData.getMyResume());
			// 我的目标行业
			myTrades.clear();
			if (growData.getMyTrade() != null)
				myTrades.addAll(growData.getMyTrade());
			// All lists are filled before any adapter is notified, and the scroll to the top is
			// queued last.
			setTrades();
			setJobs();
			setCompany();
			setResumes();
			setTalent();
			setBooks();
			delay();
		}
	}

	/**
	 * Sleeps 500 ms on an executor thread, then messages mHandler, so the scroll happens on the
	 * handler's thread after the adapter notifications above.
	 */
	void delay() {
		FileUtil.getExecutor().execute(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Message msg = Message.obtain();
				mHandler.sendMessage(msg);
			}

		});
	}

	/**
	 * 设置简历完成度和投简历成功率
	 */
	private void setResumes() {
		// Stores the completion and offer percentages from the single resume under their
		// preference keys; with no resume, the previously stored values are kept.
		if (!myResumes.isEmpty()) {
			SharedPreferencesUtil.editInt(mContext, R.string.FlyApp_nCompletePercent,
					myResumes.get(0).getnCompletePercent());
			SharedPreferencesUtil.editInt(mContext, R.string.FlyApp_nOfferPercent,
					myResumes.get(0).getnOfferPercent());
		}
		mCareerPlanResumeAdapter.notifyDataSetChanged();
	}

	/**
	 * 设置我的目标行业
	 */
	private void setTrades() {
		mCareerPlanIndustryAdapter.notifyDataSetChanged();
	}

	/**
	 * 设置我的目标职位
	 */
	private void setJobs() {
		mCareerPlanJobAdapter.notifyDataSetChanged();
	}

	/**
	 * 设置学习相关的教材
	 */
	void setBooks() {
		mCareerPlanBooksAdapter.notifyDataSetChanged();
	}

	/**
	 * 设置我的公司
	 */
	private void setCompany() {
		mCareerPlanCompanyAdapter.notifyDataSetChanged();
	}

	/**
	 * 设置行业牛人
	 */
	void setTalent() {
		mCareerPlanIndustryTalentAdapter.notifyDataSetChanged();
	}

	@Click(R.id.frag_career_plan_tv_goto_practice)
	void goToPractic() {
		Bundle bundle = new Bundle();
		// Both values are read by SubActivity_ from the bundle to choose which fragment it hosts.
		bundle.putInt("fragmentType", 10);
		bundle.putInt("FragmentID", FragmentID.FINDPLAN_FINDWORK_FRAGMENT);
		SubActivity_.intent(this).bundle(bundle).start();
	}

	// 行业的加号
	@Click(R.id.frag_career_plan_industry_tv_industry_name)
	void toIndustry() {
		Bundle bundle = new Bundle();
		bundle.putInt("activityType", 1);
		bundle.putInt("saveSelectType", 0);
		Intent intent = new Intent();
		intent.putExtra("mBundle", bundle);
		intent.setClass(mContext, ChooseTradeActivity_.class);
		// Launched from the parent fragment with request code 113; a RESULT_OK under that code
		// reloads the page through setActivityForResultTrade.
		getParentFragment().startActivityForResult(intent, 113);
	}

	// 目标职位的加号
	@Click(R.id.frag_career_plan_job_tv_job_name)
	void toJob() {
		// Each saved job becomes a SelectMoreModel whose id is the position id converted with
		// Integer.valueOf, so the chooser opens with the current jobs preselected.
		selectMoreList = new ArrayList<SelectMoreModel>();
		for (MyJob mjob : myJobs) {
			SelectMoreModel selectMoreModel = new SelectMoreModel();
			selectMoreModel.setId(Integer.valueOf(mjob.getnPositionID()));
			selectMoreModel.setName(mjob.getStrPositionName());
			selectMoreList.add(selectMoreModel);
		}
		Bundle bundle = new Bundle();
		bundle.putInt("activityType", 3);
		bundle.putInt("saveSelectType", 0);
		Intent intent = new Intent();
		TransferModel transferModel = new TransferModel();
		transferModel.setSelectMoreModelList(selectMoreList);
		// The preselection travels as a Parcelable TransferModel inside "mBundle", the extra key
		// the chooser intents use in this class.
		bundle.putParcelable("transferModel", transferModel);
		intent.putExtra("mBundle", bundle);
		intent.setClass(mContext, ChooseMultiselectGridViewActivity_.class);
		getParentFragment().startActivityForResult(intent, 114);
	}

	// 目标公司 的加号
	@Click(R.id.frag_career_plan_company_tv_company_name)
	void toCompany() {
		// Same conversion as toJob, but from company id and company name.
		selectMoreList = new ArrayList<SelectMoreModel>();
		for (MyCompany myCompany : myCompanies) {
			SelectMoreModel selectMoreModel = new SelectMoreModel();
			selectMoreModel.setId(Integer.valueOf(myCompany.getCompanyid()));
			selectMoreModel.setName(myCompany.getCompanyname());
			selectMoreList.add(selectMoreModel);
		}
		Bundle bundle = new Bundle();
		// Type 4 selects companies; unlike toJob, no saveSelectType is put.
		bundle.putInt("activityType", 4);
		Intent intent = new Intent();
		TransferModel transferModel = new TransferModel();
		transferModel.setSelectMoreModelList(selectMoreList);
		bundle.putParcelable("transferModel", transferModel);
		intent.putExtra("mBundle", bundle);
		intent.setClass(mContext, ChooseMultiselectGridViewActivity_.class);
		getParentFragment().startActivityForResult(intent, 115);

	}

	// 添加行业
	@OnActivityResult(113)
	public void setActivityForResultTrade(int resultCode) {
		// Any other result code, such as a cancel, leaves the page unchanged; the new trades are
		// taken from the reload, not from the returned intent.
		if (resultCode == Activity.RESULT_OK) {
			rll.postLoadingTask();
		}
	}

	// 添加职位
	@OnActivityResult(114)
	public void setActivityForResultJob(int resultCode, Intent data) {
		// The returned intent is not read; a RESULT_OK just triggers a full reload.
		if (resultCode == Activity.RESULT_OK) {
			rll.postLoadingTask();
		}
	}

	// 添加公司
	@OnActivityResult(115)
	public void setActivityForResultCompany(int resultCode, Intent data) {
		getActivity();
		// The result code alone decides: RESULT_OK reloads the page, anything else does nothing.
		if (resultCode == Activity.RESULT_OK) {
			rll.postLoadingTask();
		}

	}

	@Click(R.id.frag_career_plan_tv_continue_study)
	void study() {
		Bundle mBundle = new Bundle();
		mBundle.putInt("FragmentID", FragmentID.COMPANY_CIRCLE_LIST_FRAGMENT);
		SubActivity_.intent(mContext).bundle(mBundle).start();
	}

	@Click(R.id.frag_career_plan_industry_talent_iv_edit)
	void refreshIndustryTalent() {
		// The request is sent with an empty parameter map.
		TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
		// The dialog is shown before the request and dismissed in onFinish.
		mLoadingDialog.show();
		HttpRequest.AsyncHttpRequest(mContext, "Public.tradePeople",
				treeMap, new AsyncHttpResponseListener() {

					@Override
					public void onSuccess(Result<Object> result) {
						// Only the talents section is replaced, with the server's people list; the
						// other sections and the scroll position stay as they are.
						talents.clear();
						talents.addAll(result.getPeopleList());
						setTalent();
					}

					@Override
					public void onFinish() {
						mLoadingDialog.dismiss();
						super.onFinish();
					}

				});
	}

	@Click(R.id.frag_career_plan_talent_books_iv_edit)
	void refreshTalentBooks() {
		TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
		mLoadingDialog.show();
		HttpRequest.AsyncHttpRequest(mContext, "Public.tradeBook",
				treeMap, new AsyncHttpResponseListener() {

					@Override
					public void onSuccess(Result<Object> result) {
						// Only the books section is replaced, in place, so the books adapter keeps
						// the same list reference.
						books.clear();
						books.addAll(result.getBookList());
						setBooks();
					}

					@Override
					public void onFinish() {
						mLoadingDialog.dismiss();
						super.onFinish();
					}

				});
	}

	@Override
	public void onDetach() {
		// Cancels requests still pending for this context, so callbacks do not reach views that
		// are gone, and unregisters from EventBus to balance the registration in viewInit.
		HttpRequest.clearHttpRequest(mContext);
		EventBus.getDefault().unregister(this);
		super.onDetach();
	}

	@Override
	public void onRefresh() {
		// Called by rll for every refresh, including those started by postLoadingTask.
		getData();
	}
	/**
	 * EventBus finds this handler by the onEvent name and the RefreshCareerPlanEvent parameter
	 * type; every such event triggers a full reload.
	 */
	public void onEvent(RefreshCareerPlanEvent refreshCareerPlanEvent) {
		rll.postLoadingTask();
	}
}
