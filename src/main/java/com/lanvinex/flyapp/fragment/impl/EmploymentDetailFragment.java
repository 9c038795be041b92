/*
 * Shows the detail screen for one fair entry, filled either from a model passed in as an argument
 * or by fetching it by id through "Fair.getFairInfo". After the views are bound, init chooses the
 * source, and setData fills the views, builds the label flow layout and creates the share dialog.
 * Collect and join each send a request; on success they lock their button, post an AddFairEvent if
 * a list position was given, and show the shared tip dialog. The applied and collected flags let
 * each event also report the other action's status as reached on this screen.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.PositionFairListModel;
import com.lanvinex.flyapp.adapter.impl.StrongPointAdapter;
import com.lanvinex.flyapp.event.AddFairEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.StringModel;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.share.Share;
import com.lanvinex.flyapp.share.ShareImpl;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.DensityUtil;
import com.lanvinex.flyapp.util.DialogTool;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;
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
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_employment_detail)
public class EmploymentDetailFragment extends SubBasicFragment {
	/**
	 * List position of the entry; -1 means none was given, and then neither collect nor join posts
	 * an AddFairEvent.
	 */
	@FragmentArg("position")
	int position = -1;
	/**
	 * Id to fetch; when it is not -1, init fetches by id even if a model was also passed.
	 */
	@FragmentArg("nId")
	int nId = -1;
	/**
	 * Model passed in, or stored later by setData when it arrives from the fetch; collect, join
	 * and sharing all do nothing until it is non-null.
	 */
	@FragmentArg("PositionFairListModel")
	PositionFairListModel mPositionFairListModel;

	@ViewById(R.id.tv_top_bar_title)
	TextView titleTv;

	@ViewById(R.id.frag_employment_detail_tv_detail_tag)
	TextView detailTagTv;

	@ViewById(R.id.frag_employment_detail_tv_title)
	TextView employmentTitleTv;

	@ViewById(R.id.frag_employment_detail_llyt_school)
	LinearLayout schoolLlyt;

	@ViewById(R.id.frag_employment_detail_tv_school)
	TextView schoolTv;

	@ViewById(R.id.frag_employment_detail_tv_address)
	TextView addressTv;

	@ViewById(R.id.frag_employment_detail_tv_publish_time)
	TextView publishTimeTv;

	@ViewById(R.id.frag_employment_detail_tv_start_time)
	TextView startTimeTv;

	@ViewById(R.id.frag_employment_detail_cfl_point)
	CustomizeFlowLayout mCustomizeFlowLayout;

	@ViewById(R.id.frag_employment_detail_tv_detail_content)
	TextView detailContentTv;

	@ViewById(R.id.frag_employment_detail_llyt_company_introduce)
	LinearLayout companyIntroduceLlyt;

	@ViewById(R.id.enterprise_detail_tv)
	TextView enterpriseTv;

	@ViewById(R.id.expand_collapse_text)
	TextView expendTv;

	@ViewById(R.id.frag_employment_detail_iv_collect)
	ImageView collectIv;
	
	@ViewById(R.id.frag_employment_detail_tv_apply)
	TextView joinTv;
	
	/**
	 * True while the company text is expanded; expendOrHide flips it on each tap.
	 */
	private boolean isExpend = false;
	/**
	 * Line count of the company text taken at the end of setData, used as the baseline for
	 * deciding whether the expand toggle is worth showing.
	 */
	private int beforeLines = 0;
	private int afterLines = 0;

	/**
	 * Built only when the model has a non-empty label list; otherwise the flow layout keeps no
	 * adapter.
	 */
	private StrongPointAdapter strongPointAdapter;
	private List<SelectMoreModel> selectMoreModels;

	@ViewById(R.id.ibt_top_bar_right)
	ImageButton shareIb;

	Share share;
	/**
	 * Created in setData, so it stays null and share() does nothing until data has been shown.
	 */
	ShareToFourDialog shareToFourDialog;

	private LayoutInflater inflater;
	
	/**
	 * Created once on the first tip and reused; its content view is kept in dialog so later calls
	 * can change text and image.
	 */
	private Dialog sendJobDialog;
	
	private View dialog;
	
	/**
	 * Eight dp converted to pixels in init; reapplied after each background change below because a
	 * new background can replace the view's padding.
	 */
	int padding = 0;

	/**
	 * Set after a successful join so a later collect event reports the apply status as 1 even
	 * though the model still holds the old value.
	 */
	private boolean applied = false;

	/**
	 * Set after a successful collect so a later join event reports the collect status as 1.
	 */
	private boolean collected = false;

	@Click(R.id.bt_top_bar_left)
	void back() {
		onBackPressed();
	}

	@Click(R.id.ibt_top_bar_right)
	void share() {
		if (shareToFourDialog != null) {
			shareToFourDialog.show();
		}
	}

	@AfterViews
	void init() {
		// With neither a model nor an id there is nothing to show, so the screen is left at once.
		if (mPositionFairListModel == null && nId == -1) {
			onBackPressed();
		} else {
			inflater = LayoutInflater.from(mContext);
			padding = DensityUtil.dip2px(mContext, 8);
			// A model is used directly only when no id was given; an id always triggers a fresh
			// fetch.
			if (nId == -1 && mPositionFairListModel != null) {
				setData(mPositionFairListModel);
			} else if (nId != -1) {
				getEmploymentDetail();
			}
		}
	}

	private void setData(PositionFairListModel mPositionFairListModel) {
		// Keeps the first model seen; for a fetched entry the field is still null here, so storing
		// it enables collect, join and sharing.
		if (this.mPositionFairListModel == null) {
			this.mPositionFairListModel = mPositionFairListModel;
		}
		// Type 1 uses the briefing strings and every other type the job fair strings; type 1 also
		// hides the school row.
		detailTagTv.setText(mPositionFairListModel.getnType() == 1 ? getString(R.string.briefing_info_)
				: getString(R.string.job_fairs_info_));
		titleTv.setText(mPositionFairListModel.getnType() == 1 ? getString(R.string.briefing_detail)
				: getString(R.string.job_fairs_detail));
		schoolLlyt.setVisibility(mPositionFairListModel.getnType() == 1 ? View.GONE : View.VISIBLE);
		employmentTitleTv.setText(mPositionFairListModel.getStrTitle());
		schoolTv.setText(mPositionFairListModel.getSchoolname());
		addressTv.setText(mPositionFairListModel.getStrAddress());
		publishTimeTv.setText(DateUtil.formatTimestamp(mPositionFairListModel.getnPubdate(), "MM月dd日"));
		startTimeTv.setText(DateUtil.formatTimestamp(mPositionFairListModel.getnStartdate(), "yyyy年MM月dd日"));
		detailContentTv.setText(mPositionFairListModel.getStrPosition_detail());
		// The company section is made visible only for type 2; for other types it keeps whatever
		// visibility the layout gives it.
		if (mPositionFairListModel.getnType() == 2) {
			companyIntroduceLlyt.setVisibility(View.VISIBLE);
			enterpriseTv.setText(mPositionFairListModel.getStrCompany_detail());
		}
		// Collect status 1 shows a full star on a gray background and disables the button, the
		// same state collect() sets on success.
		collectIv.setImageResource(mPositionFairListModel.getnCollectStatus() == 1 ? R.drawable.star_full
				: R.drawable.star);
		collectIv.setBackgroundResource(mPositionFairListModel.getnCollectStatus() == 1 ? R.drawable.bg_half_gray
				: R.drawable.selector_bt_half_red);
		collectIv.setClickable(mPositionFairListModel.getnCollectStatus() == 1 ? false : true);
		collectIv.setEnabled(mPositionFairListModel.getnCollectStatus() == 1 ? false : true);
		collectIv.setPadding(padding, padding, padding, padding);
		// Apply status 1 shows the applied-count text and disables the button; any other value
		// shows the apply prompt.
		joinTv.setText(mPositionFairListModel.getnApplyStatus() == 1 ? getString(R.string.haved) + mPositionFairListModel.getnApplyCount() + getString(R.string.sign_up_simple) : getString(R.string.recommend_apply));
		joinTv.setBackgroundResource(mPositionFairListModel.getnApplyStatus() == 1 ? R.drawable.bg_half_gray : R.drawable.selector_bt_half_green);
		joinTv.setClickable(mPositionFairListModel.getnApplyStatus() == 1 ? false : true);
		joinTv.setEnabled(mPositionFairListModel.getnApplyStatus() == 1 ? false : true);
		joinTv.setPadding(padding, padding, padding, padding);
		// Each label name is copied into a SelectMoreModel for the adapter; a null or empty list
		// leaves the flow layout untouched.
		List<StringModel> strings = mPositionFairListModel.getArrLabel();
		if (strings != null && strings.size() > 0) {
			selectMoreModels = new ArrayList<SelectMoreModel>();
			for (StringModel object : strings) {
				SelectMoreModel model = new SelectMoreModel();
				model.setName(object.getStrName());
				selectMoreModels.add(model);
			}
			strongPointAdapter = new StrongPointAdapter(mContext, selectMoreModels, R.layout.griditem_career_plan_textview);
			mCustomizeFlowLayout.setAdapter(strongPointAdapter);
		}
		beforeLines = enterpriseTv.getLineCount();
		// A new share dialog is built on every setData call and replaces any earlier one.
		shareToFourDialog = new ShareToFourDialog(mContext, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (EmploymentDetailFragment.this.mPositionFairListModel != null) {
					share = ShareImpl.getInstance();
					// Share class is 2 for type 2 and 1 for every other type; the title follows
					// the same split.
					int shareClass = EmploymentDetailFragment.this.mPositionFairListModel.getnType() == 2 ? 2 : 1;
					String title = EmploymentDetailFragment.this.mPositionFairListModel.getnType() == 2 ? getString(R.string.job_fairs_detail)
							: getString(R.string.briefing_detail);
					int shareId = EmploymentDetailFragment.this.mPositionFairListModel.getnId();
					String shareText = mContext.getString(R.string.share_text);
					int shareStrId = R.string.briefing_share;
					if (EmploymentDetailFragment.this.mPositionFairListModel.getnType() == 2) {
						shareStrId = R.string.job_fairs_share;
					}
					// The share text format takes three arguments: app name, the type-specific
					// share phrase and a closing phrase.
					shareText = String.format(shareText, mContext.getString(R.string.app_name), getString(shareStrId),
							getString(R.string.go_to_together));
					// Each target asks for a short URL with its own channel code, "1" to "4"; the
					// two WeChat targets send the title wrapped in '#' as content with the text as
					// title, while Renren and Weibo append the URL to the text.
					switch (v.getId()) {
					case R.id.tv_wxcircle:
						share.setContent("#" + title + "#").setTitle(shareText).setShareId(shareId).setShareClass(shareClass)
								.setTargetUrl(share.generateShortUrl(HttpRequest.getUserID(), "1"))
								.shareSimple(mContext, SHARE_MEDIA.WEIXIN_CIRCLE);
						break;
					case R.id.tv_wxfriend:
						share.setContent("#" + title + "#").setTitle(shareText).setShareId(shareId).setShareClass(shareClass)
								.setTargetUrl(share.generateShortUrl(HttpRequest.getUserID(), "2"))
								.shareSimple(mContext, SHARE_MEDIA.WEIXIN);
						break;
					case R.id.tv_renren:
						share.setShareId(shareId).setShareClass(shareClass)
								.setContent(shareText + share.generateShortUrl(HttpRequest.getUserID(), "3"))
								.shareSimple(mContext, SHARE_MEDIA.RENREN);
						break;
					case R.id.tv_weibo:
						share.setShareId(shareId).setShareClass(shareClass)
								.setContent(shareText + share.generateShortUrl(HttpRequest.getUserID(), "4"))
								.shareSimple(mContext, SHARE_MEDIA.SINA);
						break;
					default:
						break;
					}
					// The dialog is dismissed only when a model exists; otherwise the tap is
					// ignored and the dialog stays open.
					shareToFourDialog.dismiss();
				}
			}
		});
	}

	private void getEmploymentDetail() {
		TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
		// The fetch keys the request by nId, while collect and join use the id from the model.
		treeMap.put("id", nId);
		HttpRequest.AsyncHttpRequest(mContext, "Fair.getFairInfo", treeMap, new AsyncHttpResponseListener() {
			@Override
			public void onSuccess(Result<Object> result) {
				setEmplomentDetail(result);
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
				super.onFinish();
			}
		});
	}

	void setEmplomentDetail(Result result) {
		// A null result or one without fair detail is ignored, leaving the screen empty.
		if (result != null && result.getFair_detail() != null) {
			this.setData(result.getFair_detail());
		}
	}

	@Click(R.id.expand_collapse_text)
	void expendOrHide() {
		// Starts with the collapse icon; the expand branch swaps it, so the icon always matches
		// the state being entered.
		int drawableId = R.drawable.ic_collapse_small_holo_light;
		if (isExpend) {
			// Collapsing limits the company text to 4 lines; expanding allows up to 50.
			enterpriseTv.setMaxLines(4);
			expendTv.setText(getString(R.string.expand));
		} else {
			enterpriseTv.setMaxLines(50);
			expendTv.setText(getString(R.string.company_detail_coll));
			drawableId = R.drawable.ic_expand_small_holo_light;
		}

		Drawable drawable = getResources().getDrawable(drawableId);
		// setCompoundDrawables draws using the drawable's bounds, so they are set to its natural
		// size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		expendTv.setCompoundDrawables(drawable, null, null, null);
		isExpend = !isExpend ? true : false;
		afterLines = enterpriseTv.getLineCount();
		// Hides the toggle when expanding added at most one line, e.g. beforeLines 3 and
		// afterLines 4 gives 3 <= 3; nothing here makes it visible again.
		if ((afterLines - 1) <= beforeLines) {
			expendTv.setVisibility(View.INVISIBLE);
		}
	}
	
	@Click(R.id.frag_employment_detail_iv_collect)
	void collect() {
		TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
		// Without a model there is no id to send, so no request is made.
		if (mPositionFairListModel == null) {
			return;
		}
		// Collect sends the entry id under "id", whereas join sends it under "fid".
		treeMap.put("id", mPositionFairListModel.getnId());
		HttpRequest.AsyncHttpRequest(mContext, "Collect.collect", treeMap, new AsyncHttpResponseListener() {
			@Override
			public void onSuccess(Result<Object> result) {
				// Matches the collected state that setData shows for collect status 1, so the star
				// cannot be tapped again.
				collectIv.setImageResource(R.drawable.star_full);
				collectIv.setBackgroundResource(R.drawable.bg_half_gray);
				collectIv.setClickable(false);
				collectIv.setEnabled(false);
				collected = true;
				collectIv.setPadding(padding, padding, padding, padding);
				// The event is posted only when the screen was opened with a list position. It
				// carries both statuses, and the apply status comes from this screen or the model.
				if (position != -1) {
					AddFairEvent addFairEvent = new AddFairEvent();
					addFairEvent.setPosition(position);
					addFairEvent.setnCollectStatus(1);
					addFairEvent.setnApplyStatus(applied ? 1 : mPositionFairListModel.getnApplyStatus());
					addFairEvent.setnType(mPositionFairListModel.getnType());
					EventBus.getDefault().post(addFairEvent);
				}
				// The tip is shown whether or not an event was posted.
				showSendDialog(ActionType.COLLECT);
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
				super.onFinish();
			}
		});
	}
	
	@Click(R.id.frag_employment_detail_tv_apply)
	void join() {
		TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
		if (mPositionFairListModel == null) {
			return;
		}
		// The join request keys the entry id as "fid".
		treeMap.put("fid", mPositionFairListModel.getnId());
		HttpRequest.AsyncHttpRequest(mContext, "Job.addFair", treeMap, new AsyncHttpResponseListener() {
			@Override
			public void onSuccess(Result<Object> result) {
				// The applied count comes from the join response, not from the model, so it
				// includes this sign-up.
				joinTv.setText(getString(R.string.haved) + result.getnApplyCount() + getString(R.string.sign_up_simple));
				joinTv.setBackgroundResource(R.drawable.bg_half_gray);
				joinTv.setClickable(false);
				joinTv.setEnabled(false);
				applied = true;
				joinTv.setPadding(padding, padding, padding, padding);
				if (position != -1) {
					AddFairEvent addFairEvent = new AddFairEvent();
					addFairEvent.setPosition(position);
					// The collect status comes from this screen or the model.
					addFairEvent.setnApplyStatus(1);
					addFairEvent.setnCollectStatus(collected ? 1 : mPositionFairListModel.getnCollectStatus());
					addFairEvent.setnType(mPositionFairListModel.getnType());
					EventBus.getDefault().post(addFairEvent);
				}
				// Shows the sign-up variant of the shared tip dialog.
				showSendDialog(ActionType.SIGN_UP);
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
				super.onFinish();
			}
		});
	}
	
	/**
	 * Selects which text and image showSendDialog puts in the shared tip dialog.
	 */
	enum ActionType {
		SIGN_UP, COLLECT
	}
	
	/**
	 * 显示发送就业的对话框
	 */
	public void showSendDialog(ActionType tips_type) {
		// The layout is inflated only on the first call; later calls reuse the same dialog and
		// view and change only their content.
		if (sendJobDialog == null) {
			dialog = inflater.inflate(R.layout.dialog_employment, null);
			sendJobDialog = DialogTool.createCustomDialog(mContext, dialog);
		}
		TextView contentTv = ((TextView) dialog.findViewById(R.id.dialog_employment_tv));
		ImageView tipsIv = ((ImageView) dialog.findViewById(R.id.dialog_employment_iv));
		String strTips = getString(R.string.sign_up_success_tips);
		int imageId = R.drawable.icon_sign_up_tips;
		// Sign-up text and image are the default; COLLECT replaces both.
		if (tips_type == ActionType.COLLECT) {
			strTips = getString(R.string.collect_success_tips);
			imageId = R.drawable.collect_pic;
		}
		tipsIv.setImageResource(imageId);
		contentTv.setText(strTips);
		sendJobDialog.show();
	}
}
