/*
 * Hosts two pages in a ViewPager, the career plan page and the career circle page, switched by
 * swiping or by two tab buttons. setCurrentItem keeps the pager and the buttons in step. Activity
 * results are forwarded to the plan page.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.CommonFragmentAdapter;
import com.lanvinex.flyapp.fragment.base.BaseFragment;
import com.lanvinex.flyapp.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EFragment(R.layout.fragment_career_growth)
public class CareerGrowthFragment extends BaseFragment  implements ViewPager.OnPageChangeListener{

	
	@ViewById(R.id.bt_career_growth)
	Button btCareerPlan;
	@ViewById(R.id.bt_career_circle)
	Button btCareerCircle;
	@ViewById(R.id.vp_career_growth)
	ViewPager viewPager;
	
	@ColorRes(R.color.bg_top_bar)
	int green;
	@ColorRes(R.color.white)
	int white;
	
	private CommonFragmentAdapter careerPagerAdapter;
	/**
	 * Kept in a field so onActivityResult can pass results on to the plan page.
	 */
	CareerPlanFragment careerPlanFragment;
	
	/** viewpager加载的页面 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	@AfterViews
	public void initView() {
		
		careerPlanFragment =  CareerPlanFragment_.builder().build();
		
		// initView runs on every view binding and adds two pages each time, so clearing first
		// stops a recreated view from getting four.
		fragments.clear();
		fragments.add(careerPlanFragment);
		fragments.add(CareerCircleFragment_.builder().build());
		careerPagerAdapter = new CommonFragmentAdapter(getChildFragmentManager(), fragments);
		
		viewPager.setAdapter(careerPagerAdapter);
		// A limit of 2 keeps both pages alive while the other is shown, so neither is rebuilt on
		// switching.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setOnPageChangeListener(this);
		
	}
	
	@Click(R.id.bt_career_growth)
	public void onCareerPlanClick(){
		setCurrentItem(0);
	}
	
	@Click(R.id.bt_career_circle)
	public void onCareerCircleClick(){
		setCurrentItem(1);
	}
	
	private void setCurrentItem(int index) {
		// The pager moves, without animation, only when it holds exactly two pages. The active
		// button gets the green text color and a white background, and the other gets the white
		// color on a transparent style.
		if (viewPager.getAdapter().getCount() == 2)
			viewPager.setCurrentItem(index,false);
		btCareerPlan.setTextColor(index == 0 ? green : white);
		btCareerPlan.setBackgroundResource(index == 0 ? R.drawable.bg_left_corner_white_white
				: R.drawable.bg_left_corner_tran_white);
		btCareerCircle.setTextColor(index == 1 ? green : white);
		btCareerCircle.setBackgroundResource(index == 1 ? R.drawable.bg_right_corner_white_white
				: R.drawable.bg_right_corner_tran_white);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		// Swipes arrive here, so the buttons follow the page the user swiped to.
		setCurrentItem(index);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.error("data", "onActivityResult");
		careerPlanFragment.onActivityResult(requestCode, resultCode, data);
	};


}
