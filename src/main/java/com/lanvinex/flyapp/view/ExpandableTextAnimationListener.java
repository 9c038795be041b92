/*
 * Animation listener for an ExpandableTextView. At start it applies the owner's stored start value
 * to the text view. At end it clears the animation and resets the owner's animating flag, which
 * reopens the view to new toggles.
 */
package com.lanvinex.flyapp.view;

import android.view.animation.Animation;

class ExpandableTextAnimationListener
implements Animation.AnimationListener {
    final ExpandableTextView owner;

    ExpandableTextAnimationListener(ExpandableTextView expandableTextView) {
        this.owner = expandableTextView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.clearAnimation();
        this.owner.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ExpandableTextView.applyStartAnimation(this.owner.textView, this.owner.animationStartValue);
    }
}
