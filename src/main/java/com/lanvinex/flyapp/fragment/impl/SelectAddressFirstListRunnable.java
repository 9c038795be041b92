package com.lanvinex.flyapp.fragment.impl;

import java.util.List;

/**
 * Passes the list to superGetProvince with the fragment when run. The list is held as given, so later
 * changes show up.
 */
class SelectAddressFirstListRunnable implements Runnable {

    final SelectAddressFragment_ fragment;
    final List list;

    SelectAddressFirstListRunnable(SelectAddressFragment_ fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        SelectAddressFragment_.superGetProvince(fragment, list);
    }
}
