/*
 * Handles the reply to sending one collected job: on success the row at position gets send status
 * 1 and the list is redrawn, errors and failures are toasted, and onFinish dismisses the loading
 * dialog while a context is held.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

class MyCollectJobSendCallback extends ApiCallbackAdapter{
	final MyCollectJobFragment fragment;
	/**
	 * Index into fragment.dataList of the row whose job was sent.
	 */
	final int position;
    MyCollectJobSendCallback(MyCollectJobFragment fragment,int position)
    {
    	this.fragment = fragment;
    	this.position = position;
    }
    
    @Override
    public void onSuccess(Result<Object> result){
    	// Without a context the reply is dropped, so the row keeps its old status.
    	if(fragment.mContext != null){
    		fragment.dataList.get(position).setnSendStatus(1);
    		ToastUtil.show(fragment.mContext,
                    fragment.getString(R.string.job_succ_send));
    		fragment.adapter.notifyDataSetChanged();
    	}
    }
    
    @Override
	public void onError(String errorMessage) {
		super.onError(errorMessage);
		// 提示用户错误
		ToastUtil.show(fragment.mContext, errorMessage);

	}

	@Override
	public void onCancel() {
		super.onCancel();

	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ToastUtil.show(fragment.mContext, strMsg);

	}

	@Override
	public void onFinish() {
		if (fragment.mContext != null) {
			fragment.mLoadingDialog.dismiss();
		}
		super.onFinish();
	}
}
