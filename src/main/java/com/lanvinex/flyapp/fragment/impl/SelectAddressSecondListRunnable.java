package com.lanvinex.flyapp.fragment.impl;

import java.util.List;

/**
 * Passes the list to superGetCity with the fragment when run. The list is held as given, so later
 * changes show up.
 */
class SelectAddressSecondListRunnable implements Runnable {

    final SelectAddressFragment_ fragment;
    final List list;

    SelectAddressSecondListRunnable(SelectAddressFragment_ fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        SelectAddressFragment_.superGetCity(fragment, list);
    }
}
