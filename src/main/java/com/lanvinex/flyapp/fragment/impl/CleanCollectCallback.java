/*
 * Handles the reply to a request that clears every collected job. Success empties
 * fragment.dataList, redraws the adapter and shows the empty view in place of rll without looking
 * at paging. Errors are toasted, and onFinish dismisses the loading dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

class CleanCollectCallback extends ApiCallbackAdapter {

	final MyCollectJobFragment fragment;

	CleanCollectCallback(MyCollectJobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Result<Object> result) {		
		ToastUtil.show(fragment.mContext, fragment.mContext.getString(R.string.clean_collect_success));
		
		fragment.dataList.clear();
		fragment.adapter.notifyDataSetChanged();
		fragment.emptyView.setVisibility(View.VISIBLE); 
		fragment.rll.setVisibility(View.GONE); 
	}
	
	@Override
	public void onError(String errorMessage) {	
		ToastUtil.show(fragment.mContext, errorMessage);
		super.onError(errorMessage);
		
	}
	
	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		
	}
	
	@Override
	public void onFinish() {		
		// The loading dialog is dismissed only while the fragment still holds a context.
		if(fragment.mContext!=null){
			fragment.mLoadingDialog.dismiss();
		}
		super.onFinish();
	}

}
