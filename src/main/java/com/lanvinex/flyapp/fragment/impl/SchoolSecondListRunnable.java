package com.lanvinex.flyapp.fragment.impl;

import java.util.List;

/**
 * Passes the list to superGetCity with the fragment when run. The list is held as given, so later
 * changes show up.
 */
class SchoolSecondListRunnable implements Runnable {

    final SelectSchoolFragment_ fragment;
    final List list;

    SchoolSecondListRunnable(SelectSchoolFragment_ fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        SelectSchoolFragment_.superGetCity(fragment, list);
    }
}
