/*
 * Handles the reply to sending a saved job. On success, while the fragment has a context, it marks
 * the job at the stored position as sent (status 1), shows a toast and refreshes the list. Error
 * and failure show the message as a toast, and the loading dialog is dismissed when the request
 * ends.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class SendJobCallback extends ApiCallbackAdapter {
	final MyCollectFlyPlanJobFragment fragment;
	final int position;
	
	SendJobCallback(MyCollectFlyPlanJobFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onSuccess(Result<Object> result) {
		if (fragment.mContext != null) {
			// position is the dataList index taken when the request started; the row must still be
			// at that index when the reply arrives.
			fragment.dataList.get(position).setnSendStatus(1);
			ToastUtil.show(fragment.mContext, fragment.getString(R.string.job_succ_send));
			fragment.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onError(String strMsg) {
		super.onError(strMsg);
		ToastUtil.show(fragment.mContext, strMsg);
	}

	@Override
	public void onCancel() {
		super.onCancel();
	}

	@Override
	public void onFailure(int errorCode, String strMsg) {
		super.onFailure(errorCode, strMsg);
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
