package com.lanvinex.flyapp.fragment.impl;

import java.util.List;

/**
 * Passes the list to access$101 with the fragment when run. The list is held as given, so later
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
        SelectAddressFragment_.access$101(fragment, list);
    }
}
