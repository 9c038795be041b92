package com.lanvinex.flyapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可吸顶的 ScrollView：tag 为 "sticky" 的子 View 滚出顶部后固定显示在顶部，
 * 直到下一个吸顶 View 把它推上去。
 */
public class StickyScrollView extends ScrollView {

    public static final String STICKY_TAG = "sticky";

    private final List<View> stickyViews = new ArrayList<View>();
    View stickingView;
    /** 0 or negative: how far the next sticky view pushes the sticking one up. */
    float stickyTopOffset;
    private final Runnable invalidateRunnable = new StickyScrollRunnable(this);

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        stickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateStickingView();
    }

    private void findStickyViews(View view) {
        if (STICKY_TAG.equals(view.getTag())) {
            stickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStickingView();
    }

    /**
     * The sticking view is the last sticky view scrolled past the top; the one after it, once it
     * reaches the sticking view's bottom, pushes it up.
     */
    private void updateStickingView() {
        View candidate = null;
        View next = null;
        for (View view : stickyViews) {
            if (getTopForView(view) - getScrollY() <= 0) {
                candidate = view;
            } else if (next == null || getTopForView(view) < getTopForView(next)) {
                next = view;
            }
        }
        if (candidate != null) {
            stickyTopOffset = next == null ? 0
                    : Math.min(0, getTopForView(next) - getScrollY() - candidate.getHeight());
            if (stickingView == null) {
                post(invalidateRunnable);
            }
            stickingView = candidate;
        } else if (stickingView != null) {
            stickingView = null;
            removeCallbacks(invalidateRunnable);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stickingView != null) {
            canvas.save();
            canvas.translate(getLeftForView(stickingView), getScrollY() + stickyTopOffset);
            canvas.clipRect(0, 0, stickingView.getWidth(), stickingView.getHeight());
            stickingView.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(invalidateRunnable);
        super.onDetachedFromWindow();
    }

    /** Left of the view in this scroll view's content coordinates. */
    int getLeftForView(View view) {
        int left = view.getLeft();
        while (view.getParent() != getChildAt(0) && view.getParent() instanceof View && view.getParent() != this) {
            view = (View) view.getParent();
            left += view.getLeft();
        }
        return left;
    }

    /** Top of the view in this scroll view's content coordinates. */
    int getTopForView(View view) {
        int top = view.getTop();
        while (view.getParent() != getChildAt(0) && view.getParent() instanceof View && view.getParent() != this) {
            view = (View) view.getParent();
            top += view.getTop();
        }
        return top;
    }

    int getRightForView(View view) {
        return getLeftForView(view) + view.getWidth();
    }
}
