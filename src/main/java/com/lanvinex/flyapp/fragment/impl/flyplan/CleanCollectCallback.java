/*
 * Handles the reply to a request that clears every saved job. On success it empties the fragment's
 * list, refreshes the adapter and shows the empty view in place of the refresh layout; when the
 * request ends it dismisses the loading dialog while the fragment has a context.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.view.View;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class CleanCollectCallback extends ApiCallbackAdapter {
	final MyCollectFlyPlanJobFragment fragment;
	
	CleanCollectCallback(MyCollectFlyPlanJobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Result<Object> result) {
		ToastUtil.show(fragment.mContext, fragment.mContext.getString(R.string.clean_collect_success));
		fragment.dataList.clear();
		fragment.adapter.notifyDataSetChanged();
		// Unlike single removal, there is no page check here, because every row is gone.
		fragment.emptyView.setVisibility(View.VISIBLE);
		fragment.rll.setVisibility(View.GONE);
		
	}

	@Override
	public void onError(String strMsg) {
		ToastUtil.show(fragment.mContext, strMsg);
		super.onError(strMsg);
	}

	@Override
	public void onFailure(int errorCode, String strMsg) {
		super.onFailure(errorCode, strMsg);
	}

	@Override
	public void onFinish() {
		if (fragment.mContext != null) {
			fragment.mLoadingDialog.dismiss();
		}
		super.onFinish();
	}
}
