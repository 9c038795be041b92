/*
 * Click handler for the four platform buttons of the share dialog. It builds the share text from
 * string resources, then configures the ShareManager singleton with the company photo, the
 * position id and a URL that buildUrl makes from the user id and a per-platform code. It shares to
 * the platform that matches the clicked view and then closes the dialog. Nothing happens while
 * jobBean is null.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.share.ShareManager;

class RecommendJobShareDialogClickListener implements View.OnClickListener {
    final RecommendJobDetailFragment fragment;

    RecommendJobShareDialogClickListener(RecommendJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.jobBean != null) {
            // The singleton is kept in the fragment's share field, and the chained setters below
            // configure it before share is called.
            this.fragment.share = ShareManager.getInstance();
            String target = this.fragment.getString(R.string.job_detail);
            int id = this.fragment.jobBean.getnPositionID();
            // share_text is a format string filled with three resource strings: the app name,
            // job_share and go_to_together.
            String content = String.format(this.fragment.mContext.getString(R.string.share_text), new Object[]{this.fragment.mContext.getString(R.string.app_name), this.fragment.getString(R.string.job_share), this.fragment.getString(R.string.go_to_together)});
            switch (v.getId()) {
                case R.id.tv_wxfriend:
                    // The WEIXIN and WEIXIN_CIRCLE branches send the tagged target as content, the
                    // formatted text as title and the built URL as target URL.
                    this.fragment.share.setShareContent("#" + target + "#").setTitle(content).setImageUrl(this.fragment.jobBean.getStrCompanyPhoto()).setNewsId(id).setShareType(0).setTargetUrl(this.fragment.share.buildUrl(ApiClient.getUserId(), "2")).share(this.fragment.mContext, SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.tv_wxcircle:
                    this.fragment.share.setShareContent("#" + target + "#").setTitle(content).setImageUrl(this.fragment.jobBean.getStrCompanyPhoto()).setNewsId(id).setShareType(0).setTargetUrl(this.fragment.share.buildUrl(ApiClient.getUserId(), "1")).share(this.fragment.mContext, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.tv_weibo:
                    // The SINA and RENREN branches set no title or target URL; the built URL is
                    // appended to the formatted text instead.
                    this.fragment.share.setNewsId(id).setShareType(0).setShareContent(content + this.fragment.share.buildUrl(ApiClient.getUserId(), "4")).setImageUrl(this.fragment.jobBean.getStrCompanyPhoto()).share(this.fragment.mContext, SHARE_MEDIA.SINA);
                    break;
                case R.id.tv_renren:
                    this.fragment.share.setNewsId(id).setShareType(0).setShareContent(content + this.fragment.share.buildUrl(ApiClient.getUserId(), "3")).setImageUrl(this.fragment.jobBean.getStrCompanyPhoto()).share(this.fragment.mContext, SHARE_MEDIA.RENREN);
                    break;
            }
            // Any other view id shares nothing, yet the dialog is still dismissed.
            this.fragment.shareToFourDialog.dismiss();
        }
    }
}
