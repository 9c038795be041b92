/*
 * Hands each successful job-fair page to the fragment's setData along with the
 * refresh-or-load-more flag fixed at construction; errors are shown as a long toast, and finishing
 * stops the list's loading indicator when the fragment has a context, before the base finish
 * handling.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

class MyCollectJobFairLoadCallback extends ApiCallbackAdapter {
  private final MyCollectJobFairFragment fragment;
  final boolean loadMore;
  MyCollectJobFairLoadCallback(MyCollectJobFairFragment fragment, boolean loadMore) {
    this.fragment = fragment;
    this.loadMore = loadMore;
  }

  @Override
  public void onSuccess(Result<Object> result) {
    fragment.setData(result, loadMore);
  }

  @Override
  public void onError(String errorMsg) {
    ToastUtil.showLong(fragment.mContext, errorMsg);
    super.onError(errorMsg);
  }

  @Override
  public void onFailure(int errorNo, String strMsg) {
    super.onFailure(errorNo, strMsg);
  }

  @Override
  public void onFinish() {
    if (fragment.mContext != null) {
      fragment.rll.finishLoading();
    }
    super.onFinish();
  }
}
