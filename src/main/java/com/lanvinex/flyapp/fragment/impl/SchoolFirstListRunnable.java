package com.lanvinex.flyapp.fragment.impl;

import java.util.List;

/**
 * Passes the list to superGetProvince with the fragment when run. The list is held as given, so later
 * changes show up.
 */
class SchoolFirstListRunnable implements Runnable {

    final SelectSchoolFragment_ fragment;
    final List list;

    SchoolFirstListRunnable(SelectSchoolFragment_ fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        SelectSchoolFragment_.superGetProvince(fragment, list);
    }
}
