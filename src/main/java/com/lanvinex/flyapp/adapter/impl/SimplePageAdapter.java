/*
 * Serves ViewPager pages from a list of maps, each holding a "title" for the tab and a "frag"
 * Fragment for the page.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanvinex.flyapp.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Map;

public class SimplePageAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.PageIconProvider {

	private ArrayList<Map<String, Object>> pages;
	private int selectedPosition = -1;
	
	private SimplePageAdapter(FragmentManager fm) {
		super(fm);
	}

	public SimplePageAdapter(FragmentManager fm, ArrayList<Map<String, Object>> pages) {
		super(fm);
		this.pages = pages;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Calls toString on the title entry, so every page map needs a non-null "title".
		return pages.get(position).get("title").toString();
	}

	@Override
	public Fragment getItem(int position) {
		return pages.get(position).get("frag") != null ? (Fragment) pages.get(position).get("frag") : null;
	}

	@Override
	public int getCount() {
		return pages != null ? pages.size() : 0;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
		// rebuilds them all.
		return POSITION_NONE;
	}
	
	@Override
	public int getPageIconResId(int position) {
		// -1 reports no icon for any tab.
		return -1;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

}
