/*
 * Adapter observer for HorizontalListView. A change sets dataChanged while holding the owner's
 * lock, and an invalidation calls reset on the owner. Both cases then invalidate the view and
 * request a new layout.
 */
package com.lanvinex.flyapp.view;

import android.database.DataSetObserver;

class HorizontalListDataObserver
extends DataSetObserver {
    final HorizontalListView owner;

    HorizontalListDataObserver(HorizontalListView horizontalListView) {
        this.owner = horizontalListView;
    }

    public void onChanged() {
        // The flag is written under the owner's monitor, so code that reads it while synchronized
        // on the owner sees the write.
        synchronized (this.owner) {
            this.owner.dataChanged = true;
        }
        this.owner.invalidate();
        this.owner.requestLayout();
    }

    public void onInvalidated() {
        this.owner.reset();
        this.owner.invalidate();
        this.owner.requestLayout();
    }
}
