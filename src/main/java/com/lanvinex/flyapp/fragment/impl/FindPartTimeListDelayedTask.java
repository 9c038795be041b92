/*
 * Runnable that, once posted and run, calls the part-time list fragment's static setvalue helper
 * with the fragment it holds.
 */
package com.lanvinex.flyapp.fragment.impl;

class FindPartTimeListDelayedTask implements Runnable {

    private FindPartTimeListFragment_ fragment;

    FindPartTimeListDelayedTask(FindPartTimeListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // runs the fragment's original, non-overridden implementation
        FindPartTimeListFragment_.setvalue(fragment);
    }

}
