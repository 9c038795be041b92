package com.lanvinex.flyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 抽屉：打开时内容从上方滑入，关闭时收起并通知监听者。
 * The drawer starts closed (its content hidden).
 */
public class MultiDirectionSlidingDrawer extends FrameLayout {

    private static final long ANIMATION_DURATION = 250;

    /**
     * Told when the drawer has closed.
     */
    public interface OnDrawerCloseListener {
        void onDrawerClosed();
    }

    private boolean opened;
    private OnDrawerCloseListener closeListener;

    public MultiDirectionSlidingDrawer(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        if (opened) {
            return;
        }
        opened = true;
        setVisibility(VISIBLE);
        TranslateAnimation slideIn = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        slideIn.setDuration(ANIMATION_DURATION);
        startAnimation(slideIn);
    }

    public void close() {
        if (!opened) {
            return;
        }
        opened = false;
        clearAnimation();
        setVisibility(GONE);
        if (closeListener != null) {
            closeListener.onDrawerClosed();
        }
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
        this.closeListener = listener;
    }
}
