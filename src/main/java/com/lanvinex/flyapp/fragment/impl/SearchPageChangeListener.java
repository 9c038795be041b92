/*
 * Watches the search ViewPager and updates the search field's hint as pages scroll. Page 3 shows
 * the input_keyword hint, and every other page shows job_or_keyword. The state-change and
 * selection callbacks do nothing.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.support.v4.view.ViewPager;

import com.lanvinex.flyapp.R;

class SearchPageChangeListener implements ViewPager.OnPageChangeListener{

	final SearchFragment fragment;
	SearchPageChangeListener(SearchFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		int resId=R.string.job_or_keyword;
		// Updated on every scroll callback, so index follows the leftmost visible page during a
		// drag as well as when the pager is settled.
		fragment.index = arg0; //page index
		// While swiping from page 3 back to page 2, scroll callbacks report position 2, so the
		// hint switches before the page settles.
		switch (arg0) {
		case 3:
			resId=R.string.input_keyword;
			break;
		default:
			break;
		}
		fragment.searchEt.setHint(resId);
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	
	@Override
	public void onPageSelected(int arg0) {
		
	}

}
