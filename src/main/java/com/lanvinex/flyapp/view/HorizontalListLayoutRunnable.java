/*
 * Requests a new layout of the owning HorizontalListView each time it runs, for example when
 * posted to its queue.
 */
package com.lanvinex.flyapp.view;

class HorizontalListLayoutRunnable
implements Runnable {
    final HorizontalListView owner;

    HorizontalListLayoutRunnable(HorizontalListView horizontalListView) {
        this.owner = horizontalListView;
    }

    @Override
    public void run() {
        this.owner.requestLayout();
    }
}
