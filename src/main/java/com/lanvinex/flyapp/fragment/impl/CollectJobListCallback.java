/*
 * Fills MyCollectJobFragment's list from one page of collected jobs. When refresh is false the
 * list is cleared, and the whole result is written as JSON through PreferenceUtil.putString under
 * a key made of the collect_job string plus the user id, before the page's jobs are appended. The
 * returned page numbers then decide whether rll may load more, and onFinish ends rll's loading
 * state while a context is held.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.api.JsonParser;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class CollectJobListCallback extends ApiCallbackAdapter {

	final MyCollectJobFragment fragment;
	final boolean refresh;

	CollectJobListCallback(MyCollectJobFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(Result<Object> result) {

		// When rll is null, or the result is null, the reply changes nothing.
		if (fragment.rll != null) {

			if (null != result) {

				fragment.jobList = result.getArrJobList();

				if (!refresh) {
					fragment.dataList.clear();
					
					 PreferenceUtil.putString(fragment.mContext,
                             fragment.mContext.getResources().getString(R.string.collect_job)+
                             ApiClient.getUserId(), JsonParser.toJson(result));
				}

				// 显示数据
				fragment.dataList.addAll(fragment.jobList);
				
				// Only a first-page response (refresh false) can leave the list empty.
				if (!refresh && (fragment.dataList.size() < 1)) {
					fragment.emptyView.setVisibility(View.VISIBLE);
					fragment.rll.setVisibility(View.GONE);
				}

				// 获得当前页
				fragment.nPage = result.getnCurPage();
				// 获得最大页
				fragment.maxPage = result.getnMaxPage();
				// Loading more stays enabled only while pages remain: nPage 2 of maxPage 3 allows
				// it, 3 of 3 turns it off.
				fragment.rll.setLoadDataEnable(fragment.nPage < fragment.maxPage);
				
				if(null != fragment.adapter){
					fragment.adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onError(String errorMessage) {
		super.onError(errorMessage);
		
		// 给出提示
		ToastUtil.show(fragment.mContext, errorMessage);
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
	}

	@Override
	public void onFinish() {
		// 取消加载数据
		if (fragment.mContext != null) {
			fragment.rll.finishLoading();
		}
		super.onFinish();
	}
}
