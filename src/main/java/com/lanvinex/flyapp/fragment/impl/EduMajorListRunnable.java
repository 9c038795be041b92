package com.lanvinex.flyapp.fragment.impl;

import java.util.List;

/**
 * Passes the list to superShowMajors with the fragment when run. The list is held as given, so later
 * changes show up.
 */
class EduMajorListRunnable implements Runnable {

    final SelectEduMajorFragment_ fragment;
    final List list;

    EduMajorListRunnable(SelectEduMajorFragment_ fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        SelectEduMajorFragment_.superShowMajors(fragment, list);
    }
}
