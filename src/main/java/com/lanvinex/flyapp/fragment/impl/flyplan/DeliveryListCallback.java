/*
 * Applies one page of delivered jobs to MyDeliveryFlyPlanListFragment. A fresh load clears the
 * list and a load-more appends to it. It then records the current page, allows loading more only
 * while that page is below the maximum, refreshes the adapter and ends the loading indicator.
 * Error, cancel and failure also end loading, with a toast on error and failure, but only when the
 * refresh layout is bound.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.view.View;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class DeliveryListCallback extends ApiCallbackAdapter {
	final MyDeliveryFlyPlanListFragment fragment;
	final boolean isLoadMore;
	
	DeliveryListCallback(MyDeliveryFlyPlanListFragment fragment, boolean isLoadMore) {
		this.fragment = fragment;
		this.isLoadMore = isLoadMore;
	}

	@Override
	public void onSuccess(Result<Object> result) {
		if (fragment.p2rv != null) {
			// Starts by showing the list. The check below may show the empty view again, but the
			// refresh layout stays visible either way.
			fragment.emptyView.setVisibility(View.GONE);
			fragment.p2rv.setVisibility(View.VISIBLE);
			if(!isLoadMore)
				fragment.dataList.clear();
			
			fragment.jobList = result.getArrJobList();
			// An empty page shows the empty view only when no earlier rows are listed.
			if(fragment.jobList.size()==0&&fragment.dataList.isEmpty())
				fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.dataList.addAll(fragment.jobList);
			
			fragment.nPage = result.getnCurPage();
			
			// Example: nCurPage 1 with nMaxPage 1 disables loading more; with nMaxPage 2 it stays
			// enabled.
			if (fragment.nPage < result.getnMaxPage()) {
				fragment.p2rv.setLoadDataEnable(true);
			} else {
				fragment.p2rv.setLoadDataEnable(false);
			}
			
			if(fragment.adapter!=null)
				fragment.adapter.notifyDataSetChanged();
			
			// Called here on success because this callback has no onFinish override.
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
