/*
 * Runs about every 16 ms once posted, roughly one frame at 60 Hz, and keeps posting itself until
 * it is removed from the owner's queue. With no sticking view it only reschedules.
 */
package com.lanvinex.flyapp.view;

// Repeatedly invalidates the area of the sticking view, then reschedules itself.
class StickyScrollRunnable
implements Runnable {
    final StickyScrollView owner;

    StickyScrollRunnable(StickyScrollView stickyScrollView) {
        this.owner = stickyScrollView;
    }

    public void run() {
        if (this.owner.stickingView != null) {
            int left = this.owner.getLeftForView(this.owner.stickingView);
            int top = this.owner.getTopForView(this.owner.stickingView);
            int right = this.owner.getRightForView(this.owner.stickingView);
            // Bottom equals scrollY plus the sticking view's height plus stickyTopOffset,
            // truncated to int; for example, 300 + 80 + 12.5 gives 392.
            int bottom = (int)((float)(this.owner.getScrollY() + this.owner.stickingView.getHeight()) + this.owner.stickyTopOffset);
            this.owner.invalidate(left, top, right, bottom);
        }
        this.owner.postDelayed((Runnable)this, 16);
    }
}
