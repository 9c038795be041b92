/*
 * Completes a briefing search request. Results go to the fragment's setData together with the
 * loadMore flag fixed at construction, errors appear as a long toast, and onFinish ends the
 * refresh layout's loading state.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class SearchBriefingRequestCallback extends ApiCallbackAdapter{

	final SearchBriefingFragment fragment;
	/**
	 * Set once for each request and passed unchanged to setData, which uses it to tell a next-page
	 * load from a fresh search.
	 */
	final boolean loadMore;
	
	SearchBriefingRequestCallback(SearchBriefingFragment fragment, boolean loadMore){
		this.fragment=fragment;
		this.loadMore=loadMore;
	}
	
	@Override
	public void onSuccess(Result<Object> result) {
		fragment.setData(result, loadMore);
	}
	
	@Override
	public void onError(String error) {
		ToastUtil.showLong(fragment.mContext,error);
		super.onError(error);
	}
	
	@Override
	public void onFailure(int statusCode, String error) {
		super.onFailure(statusCode, error);
	}
	
	@Override
	public void onFinish() {
		fragment.rll.finishLoading();
		super.onFinish();
	}
	
}
