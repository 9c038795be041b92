/*
 * Handles taps on the four targets of the share dialog for the item shown in
 * EmploymentDetailFragment. It builds a title from the app name and a type-specific string. It
 * then sets up the ShareManager singleton with the item id, the share type and a URL built from
 * the current user id, and shares to the tapped platform. The dialog closes after any tap that
 * passes the model check.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.share.ShareManager;

class EmploymentShareDialogClickListener implements View.OnClickListener {
    final EmploymentDetailFragment fragment;

    EmploymentShareDialogClickListener(EmploymentDetailFragment employmentDetailFragment) {
        this.fragment = employmentDetailFragment;
    }

    @Override
    public void onClick(View v) {
        // With no model loaded there is nothing to share, so the tap does nothing and the dialog
        // stays open.
        if (null == fragment.mPositionFairListModel) {
            return;
        }

        fragment.share = ShareManager.getInstance();
        // Type 2 gives share type 2 and the job fair strings. Any other type gives share type 1
        // and the briefing strings, so nType 3 yields share type 1 and briefing_detail.
        int shareType = fragment.mPositionFairListModel.getnType() == 2 ? 2 : 1;
        String shareTypeName = fragment.mPositionFairListModel.getnType() == 2 ? fragment
                .getString(R.string.job_fairs_detail) : fragment
                .getString(R.string.briefing_detail);
        int id = fragment.mPositionFairListModel.getnId();
        String share_text = fragment.mContext.getString(R.string.share_text);
        int share_resId = fragment.mPositionFairListModel.getnType() == 2 ? R.string.job_fairs_share
                : R.string.briefing_share;
        // share_text is a format string, filled in order with the app name, the type-specific
        // share string and go_to_together.
        String title = String.format(share_text,
                fragment.mContext.getString(R.string.app_name),
                fragment.getString(share_resId),
                fragment.getString(R.string.go_to_together));
        // The second argument to buildUrl differs by target: "1" for the WeChat circle, "2" for a
        // WeChat friend, "3" for Renren and "4" for Weibo.
        switch (v.getId()) {
            case R.id.tv_wxcircle:
                // The WeChat targets send a hashtag-wrapped type name as the content, with a
                // separate title and target URL.
                fragment.share
                        .setShareContent("#" + shareTypeName + "#")
                        .setTitle(title)
                        .setNewsId(id)
                        .setShareType(shareType)
                        .setTargetUrl(
                                fragment.share
                                        .buildUrl(ApiClient.getUserId(),
                                                "1")).share(
                        fragment.mContext,
                        SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_wxfriend:
                fragment.share
                        .setShareContent("#" + shareTypeName + "#")
                        .setTitle(title)
                        .setNewsId(id)
                        .setShareType(shareType)
                        .setTargetUrl(
                                fragment.share
                                        .buildUrl(ApiClient.getUserId(),
                                                "2")).share(
                        fragment.mContext, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_renren:
                // Renren and Weibo get no separate title or target URL. Their content is the title
                // with the built URL appended.
                fragment.share.setNewsId(id).setShareType(shareType)
                        .setShareContent(title + fragment.share.buildUrl(ApiClient.getUserId(), "3"))
                        .share(fragment.mContext, SHARE_MEDIA.RENREN);
                break;
            case R.id.tv_weibo:
                fragment.share.setNewsId(id).setShareType(shareType)
                        .setShareContent(title + fragment.share.buildUrl(ApiClient.getUserId(), "4"))
                        .share(fragment.mContext, SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }

        // The dismiss call sits after the switch, so an unmatched view id also closes the dialog.
        fragment.shareToFourDialog.dismiss();

    }
}
