/*
 * Applies one page of saved jobs to MyCollectFlyPlanJobFragment. A fresh load clears the list and
 * caches the whole result as JSON in preferences, under a key made of a string resource plus the
 * user id; a load-more appends to the list instead. It then toggles the empty view, stores the
 * current and max page, allows further loading only while pages remain, refreshes the adapter and
 * records the topic id and name. onFinish stops the refresh layout's loading indicator.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.view.View;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.api.JsonParser;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.TopicData;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class CollectListCallback extends ApiCallbackAdapter {
	final MyCollectFlyPlanJobFragment fragment;
	final boolean isLoadMore;
	
	CollectListCallback(MyCollectFlyPlanJobFragment fragment, boolean isLoadMore) {
		this.fragment = fragment;
		this.isLoadMore = isLoadMore;
	}

	@Override
	public void onSuccess(Result<Object> result) {
		// Does nothing at all when the refresh layout is not bound or the result is null.
		if (fragment.rll != null&&result!=null) {
			fragment.jobList = result.getArrJobList();
			if (!isLoadMore) {
				fragment.dataList.clear();
				PreferenceUtil.putString(fragment.mContext, fragment.mContext
						.getResources().getString(R.string.collect_job)
						+ ApiClient.getUserId(), JsonParser.toJson(result));
			}
			
			fragment.dataList.addAll(fragment.jobList);
			
			// nPage has not yet been updated below, so the request type decides: the empty view
			// appears only after a fresh load that added no rows.
			if(!isLoadMore&&fragment.dataList.size()<1)
			{
				fragment.emptyView.setVisibility(View.VISIBLE);
				fragment.rll.setVisibility(View.GONE);
			}else
			{
				fragment.emptyView.setVisibility(View.GONE);
				fragment.rll.setVisibility(View.VISIBLE);
			}
			fragment.nPage = result.getnCurPage();
			fragment.maxPage = result.getnMaxPage();
			// Example: page 2 of 3 keeps loading more enabled, while page 3 of 3 turns it off.
			if (fragment.nPage < fragment.maxPage) {
				fragment.rll.setLoadDataEnable(true);
			} else {
				fragment.rll.setLoadDataEnable(false);
			}
			// The adapter may not exist yet on the first reply; dataList is still filled, so the
			// rows appear once the adapter is set.
			if(fragment.adapter!=null){
				fragment.adapter.notifyDataSetChanged();
			}
			TopicData td = result.getTopicData();
			if (td != null) {
				fragment.nTopicId = td.getnTopicID();
				// A missing topic name keeps the previous strTopicName, whereas nTopicId is
				// overwritten whenever topic data is present.
				if (td.getnTopicName() != null) {
					fragment.strTopicName = td.getnTopicName();
				}
			}
		}
	}

	@Override
	public void onError(String strMsg) {
		super.onError(strMsg);
		ToastUtil.show(fragment.mContext, strMsg);
	}

	@Override
	public void onFailure(int errorCode, String strMsg) {
		super.onFailure(errorCode, strMsg);
	}

	@Override
	public void onFinish() {
		if (fragment.mContext != null) {
			fragment.rll.finishLoading();
		}
		super.onFinish();
	}
}
