/*
 * Handles the result of clearing every collected job fair: success toasts a confirmation, empties
 * the list, refreshes the adapter and swaps the list for the empty view regardless of paging;
 * errors are toasted; finishing dismisses the loading dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

class MyCollectJobFairCleanCallback extends ApiCallbackAdapter {
  private final MyCollectJobFairFragment fragment;
  MyCollectJobFairCleanCallback(MyCollectJobFairFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Result<Object> result) {
    // All success work, including the toast that needs a context, is skipped when the fragment's
    // mContext is null.
    if (fragment.mContext != null) {
      ToastUtil.showShort(fragment.mContext, fragment.mContext.getString(R.string.clean_collect_success));
      fragment.dataList.clear();
      fragment.adapter.notifyDataSetChanged();
      fragment.emptyView.setVisibility(View.VISIBLE);
      fragment.rll.setVisibility(View.GONE);
    }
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
