/*
 * Applies one page of a company-group reply to MyCompanyGroupListFragment. Group rows are cleared
 * on a first load (refresh false), then appended, and rfLL's load-more flag is set from the page
 * numbers; a null or empty group list hides rl. Banners are rebuilt only on a first load. Errors
 * and failures are toasted, and onFinish ends rfLL's loading.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.lanvinex.flyapp.model.Banner;
import com.lanvinex.flyapp.model.GroupCircle;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.ViewPagerModel;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.List;

class CompanyListCallback extends ApiCallbackAdapter {

	final MyCompanyGroupListFragment fragment;
	final boolean refresh;

	CompanyListCallback(MyCompanyGroupListFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(Result<Object> result) {
		// A reply whose nFlag is -1 leaves every list and view as it was.
		if (result.getnFlag() != -1) {

			List<GroupCircle> myCircleList = result.getMyCircleList();
			List<Banner> adList = result.getAdList();

			if (myCircleList != null) {
				// 判断是否是刷新
				if (!refresh) {
					fragment.companyList.clear();
				}

				fragment.companyList.addAll(myCircleList);
				fragment.companyCircleAdapter.notifyDataSetChanged();

				// 获取当前页码
				fragment.curPage = result.getnCurPage();
				// 获得最大页
				int maxPage = result.getnMaxPage();
				// More pages load only while curPage is below maxPage, e.g. 1 of 2 yes, 2 of 2 no.
				fragment.rfLL.setLoadDataEnable(fragment.curPage < maxPage);

				if (myCircleList.size() == 0) {
					fragment.rl.setVisibility(View.GONE);
				}
			}

			if (myCircleList == null) {
				fragment.rl.setVisibility(View.GONE);
			}

			if (adList != null) {
				// 设置广告数据
				if (!refresh) {
					// Paged loads (refresh true) leave the banner list untouched, so banners come
					// only from a first load; each banner's picture, id and url are copied into a
					// fresh ViewPagerModel.
					fragment.viewPagerModels.clear();
					for (int i = 0; i < adList.size(); i++) {
						ViewPagerModel model = new ViewPagerModel();
						model.setImageUrl(adList.get(i).getPicture());
						model.setId(adList.get(i).getnId());
						model.setUrl(adList.get(i).getUrl());
						fragment.viewPagerModels.add(model);
					}

					// The adapter is told of every change; the indicator is refreshed only when
					// at least one banner exists.
					fragment.headPagerAdapter.notifyDataSetChanged();
					if (!fragment.viewPagerModels.isEmpty()) {
						fragment.viewPagerIndicator.reset();
						// Setting the offscreen limit to the banner count keeps every banner page
						// retained instead of recreated while swiping.
						fragment.viewPager.setOffscreenPageLimit(fragment.viewPagerModels.size());
					}
				}
			}
		}
	}

	@Override
	public void onError(String errorMessage) {
		ToastUtil.show(fragment.getActivity(), errorMessage);
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		ToastUtil.show(fragment.getActivity(), errorNo+"---"+strMsg);
	}

	@Override
	public void onFinish() {
		fragment.rfLL.finishLoading();
	}

}
