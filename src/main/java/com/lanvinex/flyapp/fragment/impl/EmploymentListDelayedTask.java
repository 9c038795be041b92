/*
 * Runnable that, once posted and run, calls the employment list fragment's static setvalue helper
 * with the fragment it holds.
 */
package com.lanvinex.flyapp.fragment.impl;

class EmploymentListDelayedTask implements Runnable {

    private EmploymentListFragment_ fragment;

    EmploymentListDelayedTask(EmploymentListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // runs the fragment's original, non-overridden implementation
        EmploymentListFragment_.setvalue(fragment);
    }

}
