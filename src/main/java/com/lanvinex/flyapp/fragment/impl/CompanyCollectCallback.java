/*
 * Handles the response of a company collect request for the company detail fragment. Each of the
 * four outcomes dismisses the fragment's loading dialog. On success it stores the related company
 * and comment lists, marks the company collected, and shows either the collect dialog or a toast
 * depending on a saved preference, then switches the star and row to their collected look. Errors
 * and failures show their message as a toast.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class CompanyCollectCallback extends ApiCallbackAdapter {

    CompanyCollectCallback(CompanyDetailFragment companyDetailFragment) {
        this.fragment = companyDetailFragment;
    }

    CompanyDetailFragment fragment;

    @Override
    public void onSuccess(Result<Object> result) {
        fragment.loadingDialog.dismiss();
        // 获取更多公司关注列表
        fragment. companyList = result.getMoreLikeComs();
        // 获取评论关注列表
        fragment.userList = result.getPlList();
        // Status 1 records on the model that this company is now collected.
        fragment.  company.setnCollectStatus(1);
        // DontShowPageCheckListener writes this key; false, also the default when unset, means the
        // collect dialog is shown.
        boolean isShowing = PreferenceUtil.get(fragment.mContext, fragment. mContext.getString(R.string.FlyApp_dont_show_page), false);
        if (!isShowing) {
            fragment.showCollectDialog();
        } else {
            ToastUtil.show(fragment.mContext, fragment.getString(R.string.collect_success_tips));
        }
        fragment. collection.setBackgroundResource(R.drawable.star_full);
        fragment. collection_rl.setBackgroundResource(R.drawable.bg_half_gray);
        // A disabled row no longer receives clicks, so the same company cannot be collected twice
        // from this screen.
        fragment.  collection_rl.setEnabled(false);
    }

    @Override
    public void onError(String msg) {
        // Each override calls super first so the adapter's default handling runs before the dialog
        // is closed.
        super.onError(msg);
        fragment.loadingDialog.dismiss();
        ToastUtil.show(fragment.mContext, msg);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        fragment. loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        fragment.loadingDialog.dismiss();
        ToastUtil.show(fragment.mContext, msg);
    }
}
