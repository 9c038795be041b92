/*
 * Shares the loaded part-time job through ShareManager according to which share-dialog option was
 * clicked, then dismisses the dialog. While jobBean is null nothing happens, not even dismissal.
 * The two WeChat targets get a hashtag-wrapped title as content and a target URL, while Renren and
 * Weibo get the link appended to the text itself; each passes the job id and company photo, and
 * buildUrl receives a different second argument per target.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.share.ShareManager;

class ShareDialogClickListener implements View.OnClickListener {

	final PartTimeDetailFragment fragment;

	ShareDialogClickListener(PartTimeDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (null != fragment.jobBean) {

			// The instance is kept on the fragment; its setters chain, so each case configures it
			// and ends with share.
			fragment.share = ShareManager.getInstance();

			String newsTitle = fragment.getString(R.string.parttime_detail);
			int newsId = fragment.jobBean.getnPositionID();

			String contentText = String.format(fragment.mContext.getString(R.string.share_text), 
					fragment.mContext.getString(R.string.app_name),
					fragment.getString(R.string.job_share),
					fragment.getString(R.string.go_to_together));

			// A click from any other view shares nothing but still closes the dialog.
			switch (v.getId()) {

			case R.id.tv_wxcircle:
				fragment.share.setShareContent("#" + newsTitle + "#")
						.setTitle(contentText)
						.setImageUrl(fragment.jobBean.getStrCompanyPhoto())
						.setNewsId(newsId)
						.setShareType(0)
						.setTargetUrl(fragment.share.buildUrl(ApiClient.getUserId(), "1"))
						.share(fragment.mContext, SHARE_MEDIA.WEIXIN_CIRCLE);
				break;

			case R.id.tv_wxfriend:
				fragment.share.setShareContent("#" + newsTitle + "#")
						.setTitle(contentText)
						.setImageUrl(fragment.jobBean.getStrCompanyPhoto())
						.setNewsId(newsId)
						.setShareType(0)
						.setTargetUrl(fragment.share.buildUrl(ApiClient.getUserId(), "2"))
						.share(fragment.mContext, SHARE_MEDIA.WEIXIN);
				break;

			case R.id.tv_renren:
				
				fragment.share.setNewsId(newsId)
						.setShareType(0)
						.setShareContent(contentText + fragment.share.buildUrl(ApiClient.getUserId(), "3"))
						.setImageUrl(fragment.jobBean.getStrCompanyPhoto())
						.share(fragment.mContext, SHARE_MEDIA.RENREN);
				break;

			case R.id.tv_weibo:
				
				fragment.share.setNewsId(newsId)
						.setShareType(0)
						.setShareContent(contentText + fragment.share.buildUrl(ApiClient.getUserId(), "4"))
						.setImageUrl(fragment.jobBean.getStrCompanyPhoto()).share(fragment.mContext, SHARE_MEDIA.SINA);
				break;

			}

			fragment.shareToFourDialog.dismiss();
		}
	}

}
