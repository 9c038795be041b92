/*
 * Handles the reply to a request that removes one saved job. On success it shows a toast, drops
 * the row at the stored position from the fragment's list and refreshes the adapter; when the
 * request ends it dismisses the loading dialog.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.view.View;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class CancelCollectCallback extends ApiCallbackAdapter {
	final MyCollectFlyPlanJobFragment fragment;
	final int position;
	
	CancelCollectCallback(MyCollectFlyPlanJobFragment fragment, int position) {
		this.fragment = fragment;
		// position is the dataList index taken when the request started, and it must still point
		// at the same row when the reply arrives.
		this.position = position;
	}

	@Override
	public void onSuccess(Result<Object> result) {
		ToastUtil.show(fragment.mContext, fragment.mContext.getString(R.string.cancel_collect_success));
		fragment.dataList.remove(position);
		fragment.adapter.notifyDataSetChanged();
		// The empty view replaces the list only when no rows remain and the last page is already
		// loaded (nPage >= maxPage); before that, further pages could still fill the list.
		if(fragment.dataList.size()==0&&fragment.nPage>=fragment.maxPage){
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.rll.setVisibility(View.GONE);
		}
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
