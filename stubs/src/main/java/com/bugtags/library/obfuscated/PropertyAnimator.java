// Stand-in for the Bugtags SDK's PropertyAnimator: animates one float property of a view, over
// android.animation.ObjectAnimator.
package com.bugtags.library.obfuscated;

import android.animation.ObjectAnimator;
import android.view.View;

public class PropertyAnimator {
    private final ObjectAnimator animator;

    private PropertyAnimator(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static PropertyAnimator of(View target, String property, float... values) {
        return new PropertyAnimator(ObjectAnimator.ofFloat(target, property, values));
    }

    public PropertyAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void start() {
        animator.start();
    }
}
