/*
 * Relays a message-list reply to MyMessageFragment: success hands the result and the refresh flag
 * to setData, errors are shown through ToastUtil.showMessage, and onFinish ends rll's loading.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

class MessageCallback extends ApiCallbackAdapter {

	final MyMessageFragment fragment;
	final boolean refresh;

	MessageCallback(MyMessageFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(Result<Object> result) {
		fragment.setData(result, refresh);
	}

	@Override
	public void onError(String errorMessage) {
		// The error message and the loading stop in onFinish both run only while the fragment
		// still has a context.
		if(fragment.mContext!=null){
			ToastUtil.showMessage(fragment.mContext, errorMessage);
		}
		super.onError(errorMessage);
	}
	
	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		
	}
	
	@Override
	public void onFinish() {	
		if(fragment.mContext!=null){
			fragment.rll.finishLoading();
		}
		super.onFinish();
	}
}
