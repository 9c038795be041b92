/*
 * Detail header for a company evaluation post. It shows the publisher's avatar, name and relative
 * publish time, the advantage and disadvantage text, comment and like counts, the like icon state
 * and a row of liker avatars. The view is built either from a CompanyEvaluate or from an id alone.
 * init() runs once the views are bound: it binds the object directly, or it fetches
 * "Resumenew.getpldetail" through ApiClient. Detail and like responses go to
 * CompanyEvaluateDetailCallback and CompanyEvaluateLikeCallback, each of which is handed this
 * view.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.model.CompanyEvaluate;
import com.lanvinex.flyapp.model.Data;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ImageLoader;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

/**
 * 公司点评帖子详情header
 */
@EViewGroup(R.layout.layout_company_evaluate_detail_head)
public class CompanyEvaluateDetailHeadView extends LinearLayout {
	@ViewById(R.id.iv_publisher_company_evaluate_head)
	SimpleDraweeView publisherHead;

	@ViewById(R.id.tv_publisher_name_company_evaluate_head)
	TextView publisherName;

	@ViewById(R.id.tv_publish_time_company_evaluate_head)
	TextView publishTime;

	@ViewById(R.id.tv_advantage_company_evaluate_head)
	TextView advantageText;

	@ViewById(R.id.tv_disadvantage_company_evaluate_head)
	TextView disadvantageText;

	@ViewById(R.id.tv_reply_like_count_company_evaluate_detail)
	TextView replyLikeCountText;
	
	@ViewById(R.id.tv_comment_company_evaluate_head)
    TextView commentCountText;

	@ViewById(R.id.tv_like_company_evaluate_head)
	TextView likeCountText;

	@ViewById(R.id.hlv_reply_like_company_evaluate_detail)
	LinearLayout likeUserLayout;
	
	@ViewById(R.id.rl_reply_like_company_evaluate_detail)
	LinearLayout replyLikeLayout;

	@ViewById(R.id.iv_like_company_evaluate_head)
	ImageView likeIcon;
	
	@ViewById(R.id.divide_head_company_evaluate_detail)
	View divider;

	@StringRes(R.string.reply)
	String replyString;

	@StringRes(R.string.h_plus_plus)
	String plusPlusString;

	@StringRes(R.string.praise)
	String praiseString;

	/**
	 * Null when the view was built from an id alone; in that case onLikeClick returns without
	 * sending a request.
	 */
	CompanyEvaluate evaluate;
	private String evaluateId;

	/**
	 * evaluate must be non-null, since its id is read at once; keeping the id lets refresh work
	 * even if the id later goes missing from the object.
	 */
	public CompanyEvaluateDetailHeadView(Context context,
			CompanyEvaluate evaluate) {
		super(context, null);
		this.evaluate = evaluate;
		this.evaluateId = evaluate.getId();
	}

	public CompanyEvaluateDetailHeadView(Context context, String evaluateId) {
		super(context, null);
		this.evaluateId = evaluateId;
	}

	public CompanyEvaluateDetailHeadView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CompanyEvaluateDetailHeadView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Needs the bound view fields, because setData writes to them. The
	 * CompanyEvaluateDetailHeadView_ subclass calls it only after assigning them.
	 */
	@AfterViews
	public void init() {
		if (evaluate != null) {
			setData(evaluate);
		} else if (!TextUtils.isEmpty(evaluateId)) {
			loadDetail(evaluateId);
		}
	}

	@Click(R.id.iv_like_company_evaluate_head)
	public void onLikeClick() {
		likeEvaluate(evaluate);
	}

	private void loadDetail(final String plid) {
		TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
		// The server expects the evaluation id under the key "plid".
		params.put("plid", plid);

		ApiClient.sendAsync(getContext(), "Resumenew.getpldetail", params,
				new CompanyEvaluateDetailCallback(this));
	}

	private void likeEvaluate(final CompanyEvaluate evaluate) {
		// A like needs a known evaluation id; without one no request is sent.
		if (evaluate == null || TextUtils.isEmpty(evaluate.getId())) {
			return;
		}

		TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
		params.put("plid", evaluate.getId());
		params.put("userid", ApiClient.getUserId());

		ApiClient.sendAsync(getContext(), "Resumenew.likepl", params,
				new CompanyEvaluateLikeCallback(this, evaluate));
	}

	public void refresh() {
		// Prefers the id of the loaded object and falls back to the constructor id, so a view
		// built from an id alone can still refresh.
		if (evaluate != null && evaluate.getId() != null) {
			loadDetail(evaluate.getId());
		} else if (!TextUtils.isEmpty(evaluateId)) {
			loadDetail(evaluateId);
		}
	}

	/**
	 * Fields whose values are empty keep their previous text, so a later call with partial data
	 * does not clear them. The one exception is the publish time, which is always overwritten.
	 */
	final void setData(CompanyEvaluate evaluate) {
		String picture = evaluate.getUserpic();
		String userName = evaluate.getUsername();
		String advantage = evaluate.getGood();
		String disadvantage = evaluate.getNogood();
		String commentCount = evaluate.getCommentCount();
		String likeCount = evaluate.getLikeCount();
		int isLike = evaluate.getIsLike();
		List<Data> likeUserData = evaluate.getLikeUserList();

		String timeText = "";
		String timeStamp = evaluate.getCreatetime();
		if (!TextUtils.isEmpty(timeStamp)) {
			// Both arguments are Unix seconds: milliseconds divided by 1000 and cast to int, to
			// match createtime parsed as an int. A non-numeric createtime throws
			// NumberFormatException.
			int currentTime = (int) (System.currentTimeMillis() / 1000);
			timeText = DateUtil.formatRelativeDate(currentTime,
					Integer.parseInt(timeStamp));
		}

		if (!TextUtils.isEmpty(picture)) {
			ImageLoader.loadUri(Uri.parse(picture), publisherHead);
		}

		if (!TextUtils.isEmpty(userName)) {
			publisherName.setText(userName);
		}

		if (!TextUtils.isEmpty(advantage)) {
			advantageText.setText(advantage);
		}

		if (!TextUtils.isEmpty(disadvantage)) {
			disadvantageText.setText(disadvantage);
		}

		publishTime.setText(timeText);

        if (!TextUtils.isEmpty(commentCount)) {
            // Counts of 100 or more show plusPlusString instead: "99" is shown as is, while "100"
            // becomes the capped label. A non-numeric count throws NumberFormatException.
            commentCountText.setText(Integer.parseInt(commentCount) >= 100 ? plusPlusString
                    : commentCount);
        } else {
            commentCountText.setText("");
        }

		if (!TextUtils.isEmpty(likeCount)) {
			likeCountText.setText(Integer.parseInt(likeCount) >= 100 ? plusPlusString : likeCount);
		} else {
			likeCountText.setText("");
		}

		// Only the value 1 shows the checked icon; any other value shows the unchecked one.
		likeIcon.setImageResource(isLike == 1 ? R.drawable.icon_up_checked
				: R.drawable.icon_up_check_no);

		if (likeUserData != null && !likeUserData.isEmpty()) {
		    // Clears the earlier avatars so that rebinding on refresh does not duplicate them.
		    likeUserLayout.removeAllViews();
		    replyLikeLayout.setVisibility(View.VISIBLE);
		    divider.setVisibility(View.GONE);
			for (Data data : likeUserData) {
				View likeItemView = View.inflate(getContext(),
						R.layout.item_user_photo, null);
				SimpleDraweeView likeItemHeadPhoto = (SimpleDraweeView) likeItemView
						.findViewById(R.id.iv_user_photo_item);
				String url = data.getPicture();
				// An empty picture URL passes a null Uri to ImageLoader rather than parsing an
				// empty string.
				ImageLoader.loadUri(
						TextUtils.isEmpty(url) ? null : Uri.parse(url),
						likeItemHeadPhoto);
				likeUserLayout.addView(likeItemView);
			}

			// Built from the uncapped counts. For example, likeCount "5" and commentCount "3" give
			// "5" + praiseString + " 3" + replyString. With no like count, the text starts with
			// the space.
			StringBuilder builder = new StringBuilder();
			if (!TextUtils.isEmpty(likeCount)) {
				builder.append(likeCount).append(praiseString);
			}

			if (!TextUtils.isEmpty(commentCount)) {
				builder.append(" ").append(commentCount).append(replyString);
			}
			replyLikeCountText.setText(builder.toString());
		} else {
		    // With no likers, the avatar row is hidden and the plain divider is shown in its
		    // place.
		    replyLikeLayout.setVisibility(View.GONE);
		    divider.setVisibility(View.VISIBLE);
		}
	}
}
