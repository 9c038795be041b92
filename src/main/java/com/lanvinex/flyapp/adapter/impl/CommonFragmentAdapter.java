/*
 * Pager adapter that serves fragments from the list given at construction; a null list counts as
 * zero pages.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return (fragments == null) ? null : fragments.get(i);
    }

    @Override
    public int getCount() {
        return (fragments == null) ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // all pages are recreated from the current list.
        return POSITION_NONE;
    }
}
