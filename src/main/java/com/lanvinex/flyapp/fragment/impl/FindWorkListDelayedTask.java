/*
 * Runnable that, once posted and run, calls the work list fragment's static setvalue helper with
 * the fragment it holds.
 */
package com.lanvinex.flyapp.fragment.impl;

class FindWorkListDelayedTask implements Runnable {

    private FindWorkListFragment_ fragment;

    FindWorkListDelayedTask(FindWorkListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // runs the fragment's original, non-overridden implementation
        FindWorkListFragment_.setvalue(fragment);
    }

}
