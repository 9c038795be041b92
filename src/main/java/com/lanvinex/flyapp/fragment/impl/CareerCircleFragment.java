/*
 * Lists the career-circle entries. After view binding it puts an adapter over careerCircleList on
 * the list view and starts the refresh layout's loading. Each refresh rebuilds the list locally
 * from the three background drawables. Clicking a company-type entry opens SubActivity_ for it;
 * other types do nothing.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.CareerCircleAdapter;
import com.lanvinex.flyapp.fragment.base.BaseFragment;
import com.lanvinex.flyapp.model.CareerCircle;
import com.lanvinex.flyapp.view.RefreshLoadLayout;
import com.lanvinex.flyapp.util.FragmentID;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * 职场圈页面列表
 */
@EFragment(R.layout.fragment_career_circle)
public class CareerCircleFragment extends BaseFragment implements RefreshLoadLayout.OnRefreshListener {

	@ViewById(R.id.rfl_career_circle)
	RefreshLoadLayout rfLL;

	@ViewById(R.id.lv_career_circle)
	ListView lv;

	/**
	 * These match entry types, which getCareerCircleList assigns as the index into drawableIds.
	 */
	private final int CIRCLE_COMPANY = 0;
	private final int CIRCLE_BOOK = 1;
	private final int CIRCLE_PEOPLE = 2;

	/**
	 * 各列表项的背景图
	 */
	private int[] drawableIds = { R.drawable.circle_company_bg, R.drawable.circle_talenter_bg, R.drawable.circle_read_bg };
	private CareerCircleAdapter careerCicleAdapter;
	private List<CareerCircle> careerCircleList = new ArrayList<CareerCircle>();

	/**
	 * 创建适配器，加载列表数据
	 */
	@Override
	@AfterViews
	public void initView() {
		rfLL.setLoadDataEnable(true);
		rfLL.setOnRefreshListener(this);
		// On refresh the same careerCircleList instance is cleared and refilled in place, then
		// notifyDataSetChanged is sent to this adapter.
		careerCicleAdapter = new CareerCircleAdapter(getActivity().getApplicationContext(), careerCircleList, R.layout.item_career_circle);
		lv.setAdapter(careerCicleAdapter);
		rfLL.postLoadingTask();
		
	}

	@Override
	public void onRefresh() {
		getCareerCircleList();
	}

	/**
	 * 点击列表项，打开对应页面
	 * 
	 * @param data
	 *            被点击的列表项
	 */
	@ItemClick(R.id.lv_career_circle)
	public void onItemClickListener(CareerCircle data) {
		if (null != data) {
			switch (data.getType()) {
			// Only type 0 is handled. The entry goes into the bundle as a Parcelable under "data",
			// next to the target fragment id.
			case CIRCLE_COMPANY:
				Bundle circleBookBundle = new Bundle();
				circleBookBundle.putParcelable("data", data);
				circleBookBundle.putInt("FragmentID", FragmentID.COMPANY_CIRCLE_LIST_FRAGMENT);
				SubActivity_.builderForContext(mContext).withBundle(circleBookBundle).start();
				break;
			default:
				break;

			}
		}

	}

	private void getCareerCircleList() {
		
		rfLL.setRefreshing(true);

		careerCircleList.clear();
		for (int i = 0; i < drawableIds.length; i++) {
			/** 封装list里面的内容 */
			CareerCircle careerCircleEntity = new CareerCircle();
			careerCircleEntity.setType(i);
			careerCircleEntity.setName(Integer.toString(i));
			careerCircleEntity.setImageUrl("res://com.lanvinex.flyapp/" + drawableIds[i]);
			careerCircleList.add(careerCircleEntity);
		}
		careerCicleAdapter.notifyDataSetChanged();
		rfLL.finishLoading();
	}

}
