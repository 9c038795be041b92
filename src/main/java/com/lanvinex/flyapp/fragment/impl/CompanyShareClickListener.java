/*
 * Shares the company shown by CompanyDetailFragment to one of four social targets, picked by the
 * id of the clicked view. It builds one share text from string resources, then configures the
 * ShareManager singleton with the company logo, the company id as the news id, share type 3 and a
 * target URL built from the current user id. WeChat targets carry the text as the title and the
 * URL as the target, while Weibo and Renren get the URL appended to the text. After any click with
 * a valid company, the fragment's share dialog is dismissed.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.text.TextUtils;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.share.ShareManager;

class CompanyShareClickListener implements View.OnClickListener {
	final CompanyDetailFragment fragment;

	CompanyShareClickListener(CompanyDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// With no company or an empty id, the method returns before dismissing, so the share
		// dialog stays open.
		if (fragment.company == null
				|| TextUtils.isEmpty(fragment.company.getCompanyid()))
			return;
		fragment.share = ShareManager.getInstance();
		String title = fragment.getString(R.string.company_detail);
		// The id string must parse as a decimal int; a value such as "12a" throws
		// NumberFormatException here.
		int nId = Integer.valueOf(fragment.company.getCompanyid()).intValue();
		String shareText = String.format(fragment.mContext.getString(R.string.share_text),
				new Object[] { fragment.mContext.getString(R.string.app_name),
						fragment.getString(R.string.company_share),
						fragment.getString(R.string.go_to_sign_in) });
		switch (view.getId()) {
		case R.id.tv_wxfriend:
			// The content is the page title wrapped in '#', e.g. "#Title#"; each target passes its
			// own second argument to buildUrl.
			fragment.share.setShareContent("#" + title + "#").setTitle(shareText)
					.setImageUrl(fragment.company.getLogo()).setNewsId(nId)
					.setShareType(3)
					.setTargetUrl(fragment.share.buildUrl(ApiClient.getUserId(), "2"))
					.share(this.fragment.mContext, SHARE_MEDIA.WEIXIN);
			break;
		case R.id.tv_wxcircle:
			fragment.share.setShareContent("#" + title + "#").setTitle(shareText)
					.setImageUrl(fragment.company.getLogo()).setNewsId(nId)
					.setShareType(3)
					.setTargetUrl(fragment.share.buildUrl(ApiClient.getUserId(), "1"))
					.share(this.fragment.mContext, SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.tv_weibo:
			// Here the share text and the URL are joined with no separator, e.g. text "abc" and
			// URL "u" become "abcu".
			fragment.share.setNewsId(nId).setShareType(3)
					.setShareContent((shareText + fragment.share.buildUrl(ApiClient.getUserId(), "4")))
					.setImageUrl(fragment.company.getLogo())
					.share(this.fragment.mContext, SHARE_MEDIA.SINA);
			break;
		case R.id.tv_renren:
			fragment.share.setNewsId(nId).setShareType(3)
					.setShareContent((shareText + fragment.share.buildUrl(ApiClient.getUserId(), "3")))
					.setImageUrl(fragment.company.getLogo())
					.share(this.fragment.mContext, SHARE_MEDIA.RENREN);
			break;
		default:
			break;
		}
		// Reached for every view id, including ones matched by no case.
		fragment.shareToFourDialog.dismiss();
	}
}
