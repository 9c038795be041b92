/*
 * Shares the topic page through the fragment's ShareManager when one of four buttons in the share
 * dialog is clicked, then closes shareToFourDialog. Each case builds a target URL from the current
 * user id and a per-button code, sets the same image, news id -1 and share type 0, and calls share
 * with the matching SHARE_MEDIA. The dialog closes for any view id, including ids matching no
 * case.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.share.ShareManager;

class TopicShareDialogClickListener implements View.OnClickListener {

    final TopicShowFragment fragment;

    TopicShareDialogClickListener(TopicShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The instance is stored on the fragment and configured through chained setters, each case
        // setting the fields it needs before calling share.
        fragment.share = ShareManager.getInstance();

        String customizeContentS = fragment.getString(R.string.job_detail);
        // shareMsg fills the share_text format with the app name, job_share and go_to_together
        // strings; it is the title for the two WEIXIN cases and the content prefix for the other
        // two.
        String shareMsg = String.format(fragment.mContext.getString(R.string.share_text), fragment.mContext.getString(R.string.app_name), fragment.getString(R.string.job_share),
                fragment.getString(R.string.go_to_together));
        String targetUrl = "";
        // The job_detail text wrapped in # marks, e.g. Jobs becomes #Jobs#, is the content for the
        // two WEIXIN cases only.
        String customizeTitleS = "#" + customizeContentS + "#";
        String shareTitle = shareMsg;


        switch (v.getId()) {
            // Each button passes its own code, 1 to 4, to buildUrl alongside the user id, so links
            // differ per channel.
            case R.id.tv_wxcircle:
                targetUrl = fragment.share.buildUrl(ApiClient.getUserId(), "1");
                fragment.share.setShareContent(customizeTitleS).setTitle(shareTitle).
                        setImageUrl("http://www.jobshare.example/images/com-news/03-a.jpg").setNewsId(-1).setShareType(0).
                        setTargetUrl(targetUrl).share(fragment.mContext, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_wxfriend:
                targetUrl = fragment.share.buildUrl(ApiClient.getUserId(), "2");
                fragment.share.setShareContent(customizeTitleS).setTitle(shareTitle).
                        setImageUrl("http://www.jobshare.example/images/com-news/03-a.jpg").setNewsId(-1).setShareType(0).
                        setTargetUrl(targetUrl).share(fragment.mContext, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_renren:
                targetUrl = fragment.share.buildUrl(ApiClient.getUserId(), "3");
                // RENREN and SINA set no title or target URL; the link is appended to the content
                // text instead.
                fragment.share.setNewsId(-1).setShareType(0).setShareContent(shareTitle + targetUrl).setImageUrl("http://www.jobshare.example/images/com-news/03-a.jpg")
                        .share(fragment.mContext, SHARE_MEDIA.RENREN);
                break;
            case R.id.tv_weibo:
                targetUrl = fragment.share.buildUrl(ApiClient.getUserId(), "4");
                fragment.share.setNewsId(-1).setShareType(0).setShareContent(shareTitle + targetUrl).setImageUrl("http://www.jobshare.example/images/com-news/03-a.jpg")
                        .share(fragment.mContext, SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
        // This runs after the switch, so the dialog closes whether or not the clicked id matched a
        // case.
        fragment.shareToFourDialog.dismiss();

    }
}
