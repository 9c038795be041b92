/*
 * Applies a campus recruitment search response to the fragment's list. A fresh search replaces
 * dataList and a load-more call appends to it, and then the paging state, adapter and refresh
 * layout are updated. Every handler checks the fragment's rll and leaves the list and views alone
 * when it is null.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class SearchCampusRecruitmentRequestCallback extends ApiCallbackAdapter{

	final SearchCampusRecruitment fragment;
	final boolean loadMore;

	SearchCampusRecruitmentRequestCallback(
			SearchCampusRecruitment fragment,boolean loadMore) {
		this.fragment = fragment;
		this.loadMore = loadMore;
	}

	@Override
	public void onSuccess(Result<Object> result) {
		// A null rll ends the handler before any list or view is changed.
		if(fragment.rll==null){
			return;
		}
		// A fresh search drops the earlier rows and calls addSearchStr before the new page is
		// added.
		if(loadMore==false){
			fragment.dataList.clear();
			fragment.addSearchStr();
		}
		fragment.jobList=result.getArrJobList();
		fragment.dataList.addAll(fragment.jobList);
		// nPage still holds the previous page number here. The empty view replaces the list only
		// when page 1 leaves no rows at all.
		if (fragment.nPage == 1 && fragment.dataList.size() < 1) {
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.rll.setVisibility(View.GONE);
		}
		// Loading more stops once the current page reaches the maximum; page 3 of 3, for example,
		// disables it. Nothing here enables it again.
		fragment.nPage=result.getnCurPage();
		if(fragment.nPage>=result.getnMaxPage()){
			fragment.rll.setLoadDataEnable(false);
		}
		
		if(fragment.adapter!=null){
			fragment.adapter.notifyDataSetChanged();
		}
		fragment.rll.finishLoading();
	}
	@Override
	public void onError(String error) {

		// super.onError runs even when rll is null; only the toast and finishLoading are skipped.
		super.onError(error);
		if(fragment.rll==null){
			return;
		}
		ToastUtil.showShort(fragment.mContext, error);
		fragment.rll.finishLoading();
	}
	
	@Override
	public void onCancel() {
		super.onCancel();
		if(fragment.rll==null){
			return;
		}
		fragment.rll.finishLoading();
	}
	
	@Override
	public void onFailure(int statusCode, String error) {
		super.onFailure(statusCode, error);
		if(fragment.rll==null){
			return;
		}
		ToastUtil.showShort(fragment.mContext, error);
		fragment.rll.finishLoading();
	}
}
