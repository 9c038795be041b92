/*
 * Hosts a two-tab pager: tab 0 shows the recommended-jobs list and tab 1 the deliveries list. Both
 * child fragments are paired with their titles in maps and given to SimplePageAdapter. The tab
 * strip is bound to the pager and records the scrolled position in index. The top-bar right button
 * opens SubActivity on the job-preference editing fragment, and the back button leaves.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageButton;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.SimplePageAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.view.PagerSlidingTabStrip;
import com.lanvinex.flyapp.util.FragmentID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * description ：My Job List Fragment
 */
@EFragment(R.layout.fragment_my_job_list_layout)
public class MyJobFragment extends SubBasicFragment
{

	@ViewById(R.id.frag_search_vp)
	ViewPager viewPager;
	@ViewById(R.id.frag_search_tabs)
	PagerSlidingTabStrip mPagerSlidingTabStrip;
	@ViewById(R.id.ibt_top_bar_back)
	public ImageButton backBtn;
	@ViewById(R.id.bt_top_bar_right)
	public Button rightBtn;

	MyDeliveryListFragment mMyDeliveryListFragment;
	RecommendWorkListFragment mRecommendWorkListFragment;
	SimplePageAdapter mSimplePageAdapter;

	/**
	 * Tab titles
	 */
	private String[] titles;

	List<Fragment> fgs;

	ArrayList<Map<String, Object>> frags;
	/**
	 * Holds the last position reported by onPageScrolled, which fires during a drag as well as on
	 * selection.
	 */
	int index = 0;
	private boolean isHide = true;

	@AfterViews
	void init()
	{
		// titles and fgs must keep the same order and length, because the loop below pairs
		// titles[i] with fgs.get(i).
		titles = new String[2];
		titles[0] = mContext.getString(R.string.my_recommend);
        titles[1] = mContext.getString(R.string.my_deliver);

		mRecommendWorkListFragment = RecommendWorkListFragment_.builder().build();
		mMyDeliveryListFragment = MyDeliveryListFragment_.builder().build();


		frags = new ArrayList<>();
		fgs = new ArrayList<>();
		fgs.add(mRecommendWorkListFragment);
        fgs.add(mMyDeliveryListFragment);

		// The loop is bounded by titles.length, so a title without a matching fragment would make
		// fgs.get(i) throw IndexOutOfBoundsException.
		for(int i = 0; i < titles.length; i++){
			Map<String, Object> map = new HashMap<>();
			map.put("title", titles[i]);
			map.put("frag", fgs.get(i));
			frags.add(map);
		}

		// The child fragment manager is used because these pages are nested inside this fragment
		// rather than attached to the activity.
		mSimplePageAdapter = new SimplePageAdapter(getChildFragmentManager(), frags);
		viewPager.setAdapter(mSimplePageAdapter);
		viewPager.setCurrentItem(0);
		// A limit of 20 is far above the two pages, so both list fragments stay alive once created
		// instead of being rebuilt on swipe.
		viewPager.setOffscreenPageLimit(20);
		mPagerSlidingTabStrip.setShouldExpand(true);
		mPagerSlidingTabStrip.setViewPager(viewPager);
		// The listener is registered on the tab strip rather than on the pager, which the strip is
		// already bound to.
		mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
				index = position;
			}

			@Override
			public void onPageSelected(int position)
			{

			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});
	}

	@Click(R.id.bt_top_bar_right)
	public void setRightBtn()
	{
		Bundle bundle = new Bundle();
		// The bundle tells SubActivity which fragment to show, under the key "FragmentID".
		bundle.putInt("FragmentID", FragmentID.PERSONAL_EDIT_JOB_PREFERENCE_FRAGMENT);
		SubActivity_.intent(mContext).bundle(bundle).start();
	}

	@Click(R.id.ibt_top_bar_back)
	public void onBackClick()
	{
		onBackPressed();
	}
}
