/*
 * Builds four collection-list fragments, pairs each with a tab title, and shows them in a
 * ViewPager driven by a tab strip once the injected views are ready. A page listener records the
 * current page position in index, and the header delete button uses that position to pick which
 * fragment's clearCollect runs.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.SimplePageAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_my_collect)
public class MyCollectFragment extends SubBasicFragment {
    /**
     * Holds the four child fragments in tab order; the setup loop reads it by the same position as
     * titles.
     */
    List<Fragment> fgs;
    /**
     * Each map carries a "title" and a "frag" entry and is handed to SimplePageAdapter as one
     * page.
     */
    ArrayList<Map<String, Object>> frags;
    MyCollectJobFragment mMyCollectJobFragment;
    MyCollectEnterpriseFragment mMyCollectEnterpriseFragment;
    MyCollectJobFairFragment mMyCollectJobFairFragment;
    MyCollectJobFairFragment mMyCollectBriefingFragment;
    SimplePageAdapter mSimplePageAdapter;
    @ViewById(R.id.frag_my_collect_tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @ViewById(R.id.frag_my_collect_vp)
    ViewPager viewPager;
    private String[] titles = {"职位", "企业","宣讲会","招聘会"};
    /**
     * Current page position, written only by onPageScrolled and read by clean; it starts at 0,
     * matching the first page selected in init.
     */
    int index = 0;
    private boolean isHide = true;


    @AfterViews
    void init() {
        mMyCollectJobFragment = MyCollectJobFragment_.builder().build();
        mMyCollectEnterpriseFragment = MyCollectEnterpriseFragment_.builder().build();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("nType", 3);
        // The same fragment class is built twice, differing only by the nType argument (3 here, 4
        // below).
        mMyCollectJobFairFragment = MyCollectJobFairFragment_.builder().arg(bundle1).build();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("nType", 4);
        mMyCollectBriefingFragment = MyCollectJobFairFragment_.builder().arg(bundle2).build();
        frags = new ArrayList<>();
        fgs = new ArrayList<>();
        fgs.add(mMyCollectJobFragment);
        fgs.add(mMyCollectEnterpriseFragment);
        fgs.add(mMyCollectJobFairFragment);
        fgs.add(mMyCollectBriefingFragment);
        // Loops over titles.length, so fgs must hold at least as many fragments as there are
        // titles, or get(i) throws.
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", titles[i]);
            map.put("frag", fgs.get(i));
            frags.add(map);
        }
        mSimplePageAdapter = new SimplePageAdapter(getChildFragmentManager(), frags);
        viewPager.setAdapter(mSimplePageAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 20 exceeds the four pages, so the pager keeps every page alive instead of
        // destroying off-screen ones.
        viewPager.setOffscreenPageLimit(20);
        mPagerSlidingTabStrip.setShouldExpand(true);
        mPagerSlidingTabStrip.setViewPager(viewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The position passed here is the first page being displayed, so mid-swipe from
                // page 0 to 1 index stays 0 until page 1 fills the view.
                index = i;
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Click(R.id.header_frag_del_resume_back)
    void back() {
        onBackPressed();
    }

    /*清空收藏*/
    @Click(R.id.header_frag_del_resume_delete)
    void clean() {
        // Adding one maps positions 0 to 3 onto cases 1 to 4, for example index 2 gives case 3 and
        // clears mMyCollectJobFairFragment; any other value does nothing.
        switch (index + 1) {
            case 1:
                mMyCollectJobFragment.clearCollect();
                break;
            case 2:
                mMyCollectEnterpriseFragment.clearCollect();
                break;
            case 3:
                mMyCollectJobFairFragment.clearCollect();
                break;
            case 4:
                mMyCollectBriefingFragment.clearCollect();
                break;
            default:
                break;
        }
    }
}
