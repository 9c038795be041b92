// Stand-in for TUIKit TUIGift's TUIGiftHeartLayout: the like-hearts layer of a live room. Each addFavor counts one like
// and floats a heart up from the bottom of the layout, which fades out and is removed at the top.
package com.tencent.qcloud.tuikit.tuigift.view.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TUIGiftHeartLayout extends FrameLayout {

    private static final int[] COLORS = {0xFFFF4D6A, 0xFFFF9F1C, 0xFF2EC4B6, 0xFF9B5DE5, 0xFFF15BB5};
    private static final long DURATION = 2000;

    private int favorCount;

    public TUIGiftHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A root layout is hosted on its own (by React Native) rather than inside a player view; it does not take touches.
     */
    public void setRoot(boolean root) {
        setClickable(!root);
    }

    public void addFavor() {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(24);
        heart.setTextColor(COLORS[favorCount % COLORS.length]);
        favorCount++;
        addView(heart, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        float rise = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().density * 200;
        heart.animate()
                .translationY(-rise)
                .alpha(0f)
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(heart);
                    }
                })
                .start();
    }
}
