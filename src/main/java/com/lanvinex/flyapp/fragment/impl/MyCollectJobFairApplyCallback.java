/*
 * Handles the result of applying to a collected job fair at the position given at construction:
 * success toasts a notice, sets that item's apply status to 1 and refreshes the adapter; errors
 * are toasted; finishing dismisses the loading dialog when a context exists.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

class MyCollectJobFairApplyCallback extends ApiCallbackAdapter {
  private final MyCollectJobFairFragment fragment;
  final int position;
  MyCollectJobFairApplyCallback(MyCollectJobFairFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onSuccess(Result<Object> result) {
    ToastUtil.showShort(fragment.mContext, fragment.mContext.getString(R.string.warn_union_activity_apply));
    // The row stays in the list and only its status field changes, so the adapter must be notified
    // to redraw it.
    fragment.dataList.get(position).setnApplyStatus(1);
    fragment.adapter.notifyDataSetChanged();
  }

  @Override
  public void onError(String errorMsg) {
    ToastUtil.showShort(fragment.mContext, errorMsg);
    super.onError(errorMsg);
  }

  @Override
  public void onFailure(int errorNo, String strMsg) {
    super.onFailure(errorNo, strMsg);
  }

  @Override
  public void onFinish() {
    super.onFinish();
    if (fragment.mContext != null) {
      fragment.mLoadingDialog.dismiss();
    }
  }
}
