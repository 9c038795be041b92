/*
 * Shares the job shown in JobDetailFragment through the ShareManager singleton, with the clicked
 * view's id choosing one of four targets. Each target gets the job's position id as news id, share
 * type 0 and the company photo. The two WEIXIN targets set a hashtag, a title and a separate
 * target URL, while RENREN and SINA append the URL to the text. The share dialog closes after any
 * click made while a job is loaded.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.share.ShareManager;

class JobShareClickListener implements View.OnClickListener {
    final JobDetailFragment fragment;
    JobShareClickListener(JobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no job loaded the click does nothing and the share dialog stays open.
        if(fragment.jobBean != null){
            fragment.share = ShareManager.getInstance();

            String shareTag = fragment.getString(R.string.job_detail);
            int targetId = fragment.jobBean.getnPositionID();
            // share_text takes three format arguments in this order: the app name, the job_share
            // text and the go_to_together text.
            String shareContent = String.format(fragment.mContext.getString(R.string.share_text),fragment.mContext.getString(R.string.app_name),fragment.getString(R.string.job_share),fragment.getString(R.string.go_to_together));

            // An id matching none of the cases shares nothing but still reaches the dismiss below.
            switch (v.getId()) {
                // The tag is wrapped in # marks, so a tag of X becomes #X#; the second buildUrl
                // argument is "1" here and "2", "3" and "4" in the later cases, giving each target
                // its own URL.
                case R.id.tv_wxcircle:
                    fragment.share
                            .setShareContent("#" + shareTag + "#")
                            .setTitle(shareContent)
                            .setImageUrl(fragment.jobBean.getStrCompanyPhoto())
                            .setNewsId(targetId)
                            .setShareType(0)
                            .setTargetUrl(fragment.share.buildUrl(com.lanvinex.flyapp.api.ApiClient.getUserId(), "1"))
                            .share(fragment.mContext, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                // Same content as the circle case; only the buildUrl argument and the SHARE_MEDIA
                // target differ.
                case R.id.tv_wxfriend:
                    fragment.share
                            .setShareContent("#" + shareTag + "#")
                            .setTitle(shareContent)
                            .setImageUrl(fragment.jobBean.getStrCompanyPhoto())
                            .setNewsId(targetId)
                            .setShareType(0)
                            .setTargetUrl(fragment.share.buildUrl(com.lanvinex.flyapp.api.ApiClient.getUserId(), "2"))
                            .share(fragment.mContext, SHARE_MEDIA.WEIXIN);
                    break;

                // No title or target URL is set here; the URL is joined straight onto the
                // formatted text with no separator.
                case R.id.tv_renren:
                    fragment.share
                            .setNewsId(targetId)
                            .setShareType(0)
                            .setShareContent(shareContent + fragment.share.buildUrl(com.lanvinex.flyapp.api.ApiClient.getUserId(), "3"))
                            .setImageUrl(fragment.jobBean.getStrCompanyPhoto())
                            .share(fragment.mContext,SHARE_MEDIA.RENREN);
                    break;
                // Same shape as the RENREN case, with "4" passed to buildUrl and SINA as the
                // target.
                case R.id.tv_weibo:
                    fragment.share
                            .setNewsId(targetId)
                            .setShareType(0)
                            .setShareContent(shareContent + fragment.share.buildUrl(com.lanvinex.flyapp.api.ApiClient.getUserId(),"4"))
                            .setImageUrl(fragment.jobBean.getStrCompanyPhoto())
                            .share(fragment.mContext, SHARE_MEDIA.SINA);
                    break;

            }

            // Closing after the switch means every case shares this single dismiss.
            fragment.shareToFourDialog.dismiss();
        }
    }
}
