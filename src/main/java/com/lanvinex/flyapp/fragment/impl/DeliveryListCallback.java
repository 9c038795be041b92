/*
 * Loads pages of delivered jobs into MyDeliveryListFragment. Success shows p2rv, clears dataList
 * when refresh is false, appends the page, shows the empty view when nothing is listed and sets
 * whether p2rv may load more. Success, cancel, error and failure each end p2rv's loading, and
 * errors and failures are also toasted.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

class DeliveryListCallback extends ApiCallbackAdapter {

	final MyDeliveryListFragment fragment;
	final boolean refresh;

	DeliveryListCallback(MyDeliveryListFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(Result<Object> result) {
		// Every handler checks p2rv first; when it is null the reply is ignored.
		if (fragment.p2rv != null) {
			fragment.emptyView.setVisibility(View.GONE);
			fragment.p2rv.setVisibility(View.VISIBLE);

			if (!refresh) {
				fragment.dataList.clear();
			}

			fragment.jobList = result.getArrJobList();

			// Shown only when this page is empty and no earlier rows are listed.
			if (fragment.jobList.size() == 0 && fragment.dataList.isEmpty()) {
				fragment.emptyView.setVisibility(View.VISIBLE);
			}

			// 显示数据
			fragment.dataList.addAll(fragment.jobList);

			// 获得当前页
			fragment.nPage = result.getnCurPage();
			// 获得最大页
			int maxPage = result.getnMaxPage();
			// nPage 1 of maxPage 3 keeps loading on; 3 of 3 turns it off.
			fragment.p2rv.setLoadDataEnable(fragment.nPage < maxPage);

			if (null != fragment.adapter) {
				fragment.adapter.notifyDataSetChanged();
			}
			fragment.p2rv.finishLoading();
		}
	}

	@Override
	public void onError(String errorMessage) {
		super.onError(errorMessage);
		if (fragment.p2rv != null) {
			ToastUtil.show(fragment.mContext, errorMessage);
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
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		if (fragment.p2rv != null) {
			ToastUtil.show(fragment.mContext, strMsg);
			fragment.p2rv.finishLoading();
		}
	}

}
