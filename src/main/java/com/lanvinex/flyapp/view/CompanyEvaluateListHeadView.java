/*
 * Header for a company's evaluation list. It shows the company logo, name and description, a
 * follow button and, when the company has open positions, a button whose text highlights the
 * position count. bindData runs once the views are bound and again from setCompany. The follow
 * button posts "Resumenew.payattention" through ApiClient with a CompanyEvaluateListCallback. The
 * other button opens SubActivity_ on the company job list fragment.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ImageLoader;

import java.io.Serializable;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EViewGroup(R.layout.fragment_company_circle_detail_head)
public class CompanyEvaluateListHeadView extends LinearLayout {
	@ViewById(R.id.iv_logo_company_circle_detail)
	SimpleDraweeView logoView;

	@ViewById(R.id.tv_name_company_circle_detail)
	TextView nameView;

	@ViewById(R.id.tv_desc_company_circle_detail)
	TextView descView;

	@ViewById(R.id.bt_follow_company_circle_detail)
	Button followButton;

	@ViewById(R.id.bt_other_company_circle_detail)
	Button otherButton;

	@StringRes(R.string.the_company_has)
	String companyHasText;

	@StringRes(R.string.position_in_the_job)
	String positionText;

	/**
	 * Null for the XML constructors until setCompany is called; bindData then does nothing. The
	 * click handlers dereference it without a check, so it must be set before the buttons can be
	 * tapped.
	 */
	Company company;

	public CompanyEvaluateListHeadView(Context context, Company company) {
		super(context, null);
		this.company = company;
	}

	public CompanyEvaluateListHeadView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CompanyEvaluateListHeadView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@AfterViews
	public void bindData() {
		if (company != null) {
			String logoUrl = company.getLogo();
			String name = company.getCompanyname();
			String desc = company.getStrDescription();
			String position = company.getnPositionCount();
			// Followed only when the attention flag is exactly 1.
			boolean isFollow = company.getbIsAttention() == 1;

			if (!TextUtils.isEmpty(logoUrl)) {
				ImageLoader.loadUri(Uri.parse(logoUrl), logoView);
			}

			if (!TextUtils.isEmpty(name)) {
				nameView.setText(name);
			}

			if (!TextUtils.isEmpty(position)) {
				// For example, "12" makes the button visible with the text companyHasText + "12" +
				// positionText, with the "12" coloured. A value of 0 or less leaves the visibility
				// unchanged, and a non-numeric value throws NumberFormatException.
				if (Integer.parseInt(position) > 0) {
					otherButton.setVisibility(View.VISIBLE);

					SpannableString spannableString = new SpannableString(
							position);
					// The span covers the whole count string and is exclusive at both ends, so the
					// text appended after it stays uncoloured.
					spannableString.setSpan(
							new ForegroundColorSpan(getResources().getColor(
									R.color.bg_top_bar)), 0, position.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					SpannableStringBuilder builder = new SpannableStringBuilder();
					builder.append(companyHasText)
							.append(spannableString)
							.append(positionText);

					otherButton.setText(builder);
				}
			}

			if (!TextUtils.isEmpty(desc)) {
				descView.setText(desc);
			}

			// A followed company shows the user_list_attention string; any other flag value shows
			// menu_cancel.
			followButton
					.setText(isFollow ? R.string.user_list_attention
							: R.string.menu_cancel);
		}
	}

	@Click(R.id.bt_follow_company_circle_detail)
	public void onFollowClick() {
		// Requests the opposite of the current flag: 1 gives false, and any other value gives
		// true.
		requestAttention(company.getbIsAttention() != 1);
	}

	@Click(R.id.bt_other_company_circle_detail)
	public void onOtherClick() {
		String companyId = company.getCompanyid();
		if (!TextUtils.isEmpty(companyId)) {
			Bundle bundle = new Bundle();
			// The id is passed as an int, so a non-numeric company id throws
			// NumberFormatException.
			bundle.putInt("companyId", Integer.parseInt(companyId));
			bundle.putInt("FragmentID", FragmentID.COMPANY_JOB_LIST_FRAGMENT);
			SubActivity_.builderForContext(getContext()).withBundle(bundle)
					.start();
		}
	}

	private void requestAttention(boolean isFollow) {
		// The params carry no follow or unfollow flag; the wanted state reaches only the
		// CompanyEvaluateListCallback.
		TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
		params.put("companyid", company.getCompanyid());
		params.put("userid", ApiClient.getUserId());

		ApiClient.sendAsync(getContext(), "Resumenew.payattention", params,
				new CompanyEvaluateListCallback(this, isFollow));
	}

	public void setCompany(Company company) {
		this.company = company;
		// Rebinds at once. Values that are empty in the new company keep the text left by the
		// previous one.
		bindData();
	}
}
