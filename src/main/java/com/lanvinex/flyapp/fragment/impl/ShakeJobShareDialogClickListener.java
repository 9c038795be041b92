/*
 * Shares the job held in the fragment's jobBean to one of four social targets, chosen by which
 * view in the share dialog was clicked, and then dismisses that dialog. It fills the ShareManager
 * singleton's builder with the job's position id, the company photo and a formatted title. It also
 * adds a link built from the current user id and a channel code. With no jobBean loaded, the click
 * does nothing and the dialog stays open.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.share.ShareManager;

class ShakeJobShareDialogClickListener implements View.OnClickListener {

    final ShakeJobDetailFragment fragment;

    ShakeJobShareDialogClickListener(ShakeJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.jobBean != null) {
            fragment.share = ShareManager.getInstance();
            String type_title = fragment.getString(R.string.job_detail);
            int id = fragment.jobBean.getnPositionID();
            // The title is the share_text format string filled, in order, with the app name, the
            // job-share text and the go-together text.
            String title = String.format(fragment.mContext.getString(R.string.share_text), fragment.mContext.getString(R.string.app_name), fragment.getString(R.string.job_share), fragment.getString(R.string.go_to_together));
            switch (v.getId()) {
                // The two WeChat targets take the hashtag text as content, the title separately
                // and the link as the target URL, with channel code "1" here and "2" below.
                case R.id.tv_wxcircle://朋友圈
                    fragment.share.setShareContent("#" + type_title + "#")
                            .setTitle(title)
                            .setImageUrl(fragment.jobBean.getStrCompanyPhoto())
                            .setNewsId(id)
                            .setShareType(0)
                            .setTargetUrl(fragment.share.buildUrl(ApiClient.getUserId(), "1"))
                            .share(fragment.mContext, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.tv_wxfriend://微信
                    fragment.share.setShareContent("#" + type_title + "#")
                            .setTitle(title)
                            .setImageUrl(fragment.jobBean.getStrCompanyPhoto())
                            .setNewsId(id)
                            .setShareType(0)
                            .setTargetUrl(fragment.share.buildUrl(ApiClient.getUserId(), "2"))
                            .share(fragment.mContext, SHARE_MEDIA.WEIXIN);
                    break;
                // Renren and Weibo get no separate title or target URL; the title and link are
                // joined into the content, with channel codes "3" and "4".
                case R.id.tv_renren://人人
                    fragment.share.setNewsId(id)
                            .setShareType(0)
                            .setShareContent(title + fragment.share.buildUrl(ApiClient.getUserId(), "3"))
                            .setImageUrl(fragment.jobBean.getStrCompanyPhoto())
                            .share(fragment.mContext, SHARE_MEDIA.RENREN);
                    break;
                case R.id.tv_weibo://微博
                    fragment.share.setNewsId(id)
                            .setShareType(0)
                            .setShareContent(title + fragment.share.buildUrl(ApiClient.getUserId(), "4"))
                            .setImageUrl(fragment.jobBean.getStrCompanyPhoto())
                            .share(fragment.mContext, SHARE_MEDIA.SINA);
                    break;
            }
            // This runs for any clicked view, including one that matches no case, so the dialog
            // closes even when nothing was shared.
            fragment.shareToFourDialog.dismiss();
        }
    }
}
