/*
 * Stores the owner's height minus its text view's height; both heights are 0 before layout, so the
 * result means something only after layout.
 */
package com.lanvinex.flyapp.view;

class ExpandableTextLayoutRunnable
implements Runnable {
    final ExpandableTextView owner;

    ExpandableTextLayoutRunnable(ExpandableTextView expandableTextView) {
        this.owner = expandableTextView;
    }

    @Override
    public void run() {
        this.owner.marginBetweenTextAndBottom = this.owner.getHeight() - this.owner.textView.getHeight();
    }
}
