/*
 * Hosts three tabbed child lists, for delivered, saved and agreement jobs, in a ViewPager with a
 * sliding tab strip. After the views are bound, init builds the three child fragments through
 * their builders and pairs each one with a title in a list of maps for SimplePageAdapter. It then
 * binds the strip to the pager, and the pager's page listener tracks the current tab in index. The
 * top-bar right button opens a help URL, and the back button defers to onBackPressed.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageButton;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.SimplePageAdapter;
import com.lanvinex.flyapp.config.ResourceMapper;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.util.link.UrlRouter;
import com.lanvinex.flyapp.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * self-define view of me pagers in find job
 * 
 * 
 */
@EFragment(R.layout.fragment_my_flyplan_job_list_layout)
public class MyFlyPlanJobFragment extends SubBasicFragment {

	MyDeliveryFlyPlanListFragment mMyDeliveryListFragment;
	MyCollectFlyPlanJobFragment mMyCollectFlyPlanJobFragment;
	MyAgreementListFragment nMyAgreementListFragment;
	/**
	 * Matched with titles by index: tab i shows titles[i] and fgs.get(i), so both must keep the
	 * same order.
	 */
	List<Fragment> fgs;
	/**
	 * Each map holds the keys "title" and "frag", the form that SimplePageAdapter receives.
	 */
	ArrayList<Map<String, Object>> frags;

	@ViewById(R.id.frag_search_vp)
	ViewPager viewPager;

	@ViewById(R.id.bt_top_bar_right)
	public Button rightBtn;

	@ViewById(R.id.ibt_top_bar_back)
	public ImageButton backBtn;

	@ViewById(R.id.frag_search_tabs)
	PagerSlidingTabStrip mPagerSlidingTabStrip;
	private String[] titles;

	/**
	 * Written by PageChangeListener as pages scroll; starts at the first tab.
	 */
	int index = 0;
	SimplePageAdapter mSimplePageAdapter;

	private boolean isHide = true;

	@AfterViews
	void init() {
		// 初始化显示的内容
		titles = new String[3];
		titles[0] = mContext.getString(R.string.my_deliver_text);
		titles[1] = mContext.getString(R.string.personal_center_mycollect_text);
		titles[2] = mContext.getString(R.string.personal_center_myagreement);
		// Built through the subclass builders so that each child gets its view binding.
		mMyDeliveryListFragment = MyDeliveryFlyPlanListFragment_.builder().build();

		mMyCollectFlyPlanJobFragment = MyCollectFlyPlanJobFragment_.builder()
				.build();
		nMyAgreementListFragment = MyAgreementListFragment_.builder().build();
		frags = new ArrayList<Map<String, Object>>();
		fgs = new ArrayList<Fragment>();
		fgs.add(mMyDeliveryListFragment);
		fgs.add(mMyCollectFlyPlanJobFragment);
		fgs.add(nMyAgreementListFragment);
		// Loops over titles.length (3), which must not exceed the size of fgs or get(i) would
		// throw.
		for (int i = 0; i < titles.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("title", titles[i]);
			map.put("frag", fgs.get(i));
			frags.add(map);
		}
		// The child fragment manager keeps the tab fragments owned by this fragment rather than by
		// the activity.
		mSimplePageAdapter = new SimplePageAdapter(getChildFragmentManager(),
				frags);
		viewPager.setAdapter(mSimplePageAdapter);
		viewPager.setCurrentItem(0);
		// A limit of 20 exceeds the three pages, so every tab stays alive once created and each
		// list keeps its state when swiped away.
		viewPager.setOffscreenPageLimit(20);

		// Bind the tabs to the ViewPager
		mPagerSlidingTabStrip.setShouldExpand(true);
		// Must come after setAdapter, since the strip reads its tabs from the pager's adapter.
		mPagerSlidingTabStrip.setViewPager(viewPager);
		mPagerSlidingTabStrip
				.setOnPageChangeListener(new PageChangeListener(this));
		
	}

	@Click(R.id.ibt_top_bar_right)
	public void setRightBtn() {
		// Skipped when the fragment has no context, for example when it is detached.
		if (mContext != null) {
			UrlRouter.openUrl(mContext, ResourceMapper.HELP_URL);
		}
	}

	@Click(R.id.ibt_top_bar_back)
	public void onBackClick() {
		onBackPressed();
	}
}
