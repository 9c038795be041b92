/*
 * Switches the layout into its refreshing state first, and then calls the layout's refresh
 * listener if one is set, so the indicator already shows while the refresh work runs.
 */
package com.lanvinex.flyapp.view;

class RefreshLayoutRunnable
implements Runnable {
    final RefreshLoadLayout refreshLayout;

    RefreshLayoutRunnable(RefreshLoadLayout refreshLoadLayout) {
        this.refreshLayout = refreshLoadLayout;
    }

    @Override
    public void run() {
        this.refreshLayout.setRefreshing(true);
        if (this.refreshLayout.refreshListener != null) {
            this.refreshLayout.refreshListener.onRefresh();
        }
    }
}
