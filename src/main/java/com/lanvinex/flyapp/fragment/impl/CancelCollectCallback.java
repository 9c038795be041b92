/*
 * Handles the reply to cancelling one collected job: success removes its row and redraws the list,
 * errors are toasted, and onFinish dismisses the loading dialog while the fragment holds a
 * context.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

class CancelCollectCallback extends ApiCallbackAdapter {

	final MyCollectJobFragment fragment;
	final int position;

	CancelCollectCallback(MyCollectJobFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onSuccess(Result<Object> result) {
		ToastUtil.show(fragment.mContext,
				fragment.mContext.getString(R.string.cancel_collect_success));

		fragment.dataList.remove(position);
		fragment.adapter.notifyDataSetChanged();
		// The empty view replaces rll only when no rows remain and no page is left to load: zero
		// rows at nPage 3 of maxPage 3 shows it, while zero rows at nPage 1 of 3 keeps rll.
		if (fragment.dataList.size() == 0 && fragment.nPage >= fragment.maxPage) {
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.rll.setVisibility(View.GONE);
		}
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
		if (fragment.mContext != null) {
			fragment.mLoadingDialog.dismiss();
		}
		super.onFinish();
	}

}
