/*
 * Runnable that calls refreshData on the generated list fragment when it runs.
 */
package com.lanvinex.flyapp.fragment.impl;

class RefreshRunnable implements Runnable {
    final RecommendJobListFragment_ fragment;

    RefreshRunnable(RecommendJobListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.refreshData();
    }
}
