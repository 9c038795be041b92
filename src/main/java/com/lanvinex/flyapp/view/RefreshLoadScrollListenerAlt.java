/*
 * Scroll listener that drives load-more for a RefreshLoadLayout. It ignores scroll progress and
 * reacts only when scrolling comes to rest. It then asks canLoadMore about the list given to its
 * constructor, not the list passed in with the event.
 */
package com.lanvinex.flyapp.view;

import android.widget.AbsListView;

class RefreshLoadScrollListenerAlt
implements AbsListView.OnScrollListener {
    final AbsListView listView;
    final RefreshLoadLayout refreshLayout;

    RefreshLoadScrollListenerAlt(RefreshLoadLayout refreshLoadLayout, AbsListView absListView) {
        this.refreshLayout = refreshLoadLayout;
        this.listView = absListView;
    }

    /**
     * Empty: scroll positions are not used; only the idle state matters.
     */
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Loading starts only after scrolling stops and canLoadMore
        // agrees. The load state is updated before the optional callback fires.
        if (scrollState == SCROLL_STATE_IDLE && this.refreshLayout.canLoadMore(this.listView)) {
            this.refreshLayout.refreshLoadState();
            if (this.refreshLayout.scrollCallback != null) {
                this.refreshLayout.scrollCallback.run();
            }
        }
    }
}
