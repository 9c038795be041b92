/*
 * Merges a company search response into the fragment's companyList, replacing it on a fresh search
 * and appending to it on load-more, then updates paging. Errors and failures are shown as short
 * toasts, and onFinish ends the refresh layout's loading state. None of these handlers call the
 * ApiCallbackAdapter methods they override.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.List;

class SearchCompanyListRequestCallback extends ApiCallbackAdapter{

	final SearchCompanyListFragment fragment;
	final boolean loadMore;
	
	SearchCompanyListRequestCallback(SearchCompanyListFragment fragment, boolean loadMore){
		this.fragment=fragment;
		this.loadMore=loadMore;
	}
	
	@Override
	public void onSuccess(Result<Object> result) {
		// An nFlag of -1 or a null company list leaves the list, the adapter and the paging state
		// unchanged.
		if (result.getnFlag() != -1) {
			List<Company> tempList = result.getCompanyData();
			if(tempList != null){
				if(!loadMore){
					fragment.companyList.clear();
				}
				fragment.companyList.addAll(tempList);
				fragment.companyCircleAdapter.notifyDataSetChanged();
				fragment.curPage = result.getnCurPage();
				// Loading stays enabled while the current page is below the maximum: page 2 of 5
				// enables it, and page 5 of 5 disables it.
				fragment.rfLL.setLoadDataEnable(fragment.curPage < result.getnMaxPage());
				
			}
		}
	}
	
	@Override
	public void onError(String error) {
		ToastUtil.showShort(fragment.getActivity(), error);
	}
	
	@Override
	public void onFailure(int statusCode, String error) {
		// The status code, three dashes and then the error text, for example 500---message.
		ToastUtil.showShort(fragment.getActivity(),statusCode+"---"+error);
	}
	
	@Override
	public void onFinish() {
		fragment.rfLL.finishLoading();
	}
	
}
