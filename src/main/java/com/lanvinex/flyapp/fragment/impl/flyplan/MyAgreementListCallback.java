/*
 * Applies one page of agreement jobs to MyAgreementListFragment. A fresh load clears the list and
 * a load-more appends to it. The empty view shows in place of the list only when nothing is listed
 * and this page brings no jobs. Afterwards it stores the current page, allows loading more only
 * while that page is below the maximum, refreshes the adapter and ends loading. Error, cancel and
 * failure also end loading when the refresh layout is bound, with a toast on error and failure.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.view.View;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class MyAgreementListCallback extends ApiCallbackAdapter {
	final MyAgreementListFragment fragment;
	final boolean isLoadMore;
	
	MyAgreementListCallback(MyAgreementListFragment fragment, boolean isLoadMore) {
		this.fragment = fragment;
		this.isLoadMore = isLoadMore;
	}

	@Override
	public void onSuccess(Result<Object> result) {
		// Every step depends on the refresh layout, so an unbound view skips the whole update.
		if (fragment.p2rv != null) {
			fragment.emptyView.setVisibility(View.GONE);
			fragment.p2rv.setVisibility(View.VISIBLE);
			if(!isLoadMore)
				fragment.dataList.clear();
			
			fragment.jobList = result.getArrJobList();
			// nPage still holds the previously loaded page here. The empty view shows only if it
			// is 0 or the list was cleared, and this page has no jobs.
			if((fragment.nPage ==0||fragment.dataList.size()==0)&&fragment.jobList.size()==0)
			{
				fragment.emptyView.setVisibility(View.VISIBLE);
				fragment.p2rv.setVisibility(View.GONE);
			}else
			{
				fragment.emptyView.setVisibility(View.GONE);
				fragment.p2rv.setVisibility(View.VISIBLE);
			}
			fragment.dataList.addAll(fragment.jobList);
			
			fragment.nPage = result.getnCurPage();
			
			// Example: page 3 with nMaxPage 3 turns loading more off.
			if (fragment.nPage < result.getnMaxPage()) {
				fragment.p2rv.setLoadDataEnable(true);
			} else {
				fragment.p2rv.setLoadDataEnable(false);
			}
			
			if(fragment.adapter!=null)
				fragment.adapter.notifyDataSetChanged();
			
			fragment.p2rv.finishLoading();
		}
	}

	@Override
	public void onError(String strMsg) {
		super.onError(strMsg);
		if (fragment.p2rv != null) {
			ToastUtil.show(fragment.mContext, strMsg);
			fragment.p2rv.finishLoading();
		}
	}

	@Override
	public void onCancel() {
		super.onCancel();
		if (fragment.p2rv != null) {
			fragment.p2rv.finishLoading();
		}
	}

	@Override
	public void onFailure(int errorCode, String strMsg) {
		super.onFailure(errorCode, strMsg);
		if (fragment.p2rv != null) {
			ToastUtil.show(fragment.mContext, strMsg);
			fragment.p2rv.finishLoading();
		}
	}
}
