/*
 * Fills the collected-enterprise list from one page of results. A refresh clears the list and
 * caches the response JSON under a per-user key, a load-more appends; both update paging and the
 * adapter, and finishing stops the list's loading indicator.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.api.JsonParser;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.List;

class MyCollectEnterpriseLoadCallback extends ApiCallbackAdapter {
  private final MyCollectEnterpriseFragment fragment;
  final boolean loadMore;
  MyCollectEnterpriseLoadCallback(MyCollectEnterpriseFragment fragment, boolean loadMore) {
    this.fragment = fragment;
    this.loadMore = loadMore;
  }

  @Override
  public void onSuccess(Result<Object> result) {
    // Does nothing if rll is null, so a response arriving without the list view is dropped
    // entirely.
    if (fragment.rll != null) {
      if (!loadMore) {//下拉刷新才缓存第一页
        fragment.dataList.clear();
        PreferenceUtil.saveString(fragment.mContext, fragment.mContext.getResources().getString(R.string.collect_enterprise) + ApiClient.getUserId(), JsonParser.toJson(result));
      }
      List<Company> results = result.getArrCompanyList();
      if (results != null) {
        fragment.dataList.addAll(results);
        // Only a refresh with zero results switches to the empty view; an empty load-more page
        // leaves the existing rows shown.
        if (!loadMore && fragment.dataList.size() < 1) {
          fragment.emptyView.setVisibility(View.VISIBLE);
          fragment.rll.setVisibility(View.GONE);
        }
        fragment.nPage = result.getnCurPage();
        fragment.maxPage = result.getnMaxPage();
        // Load-more stays enabled only while pages remain, e.g. nPage 2 of maxPage 5 allows it, 5
        // of 5 turns it off.
        fragment.rll.setLoadDataEnable(fragment.nPage < fragment.maxPage);
        if (fragment.adapter != null) {
          fragment.adapter.notifyDataSetChanged();
        }

      }
    }
  }

  @Override
  public void onError(String errorMsg) {
    super.onError(errorMsg);
    ToastUtil.showShort(fragment.mContext, errorMsg);
  }

  @Override
  public void onFailure(int errorNo, String strMsg) {
    super.onFailure(errorNo, strMsg);
    ToastUtil.showShort(fragment.mContext, strMsg);
  }

  @Override
  public void onFinish() {
    if (fragment.mContext != null) {
      fragment.rll.finishLoading();
    }
    super.onFinish();
  }
}
