/*
 * Lets a ViewPager sit inside another horizontally scrolling parent. On touch down it asks the
 * parent not to intercept. During a move it hands the gesture back only when the user drags past
 * the first or last page, and canIntercept records for each gesture whether that release has
 * happened.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 解决viewpager嵌套的问题(解决左右划动的滑动冲突)
 */
public class ConflictViewPager extends ViewPager {
    private float downX;
    /**
     * 1 while the release check is still pending for the current gesture; 0 once the parent has
     * been allowed to intercept, which stops further checks until the next down.
     */
    private int canIntercept = 1;

    public ConflictViewPager(Context context) {
        super(context);
    }

    public ConflictViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float currentX;
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                //申请父层不要拦截触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                canIntercept = 1;
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:

                if (canIntercept == 1) {

                    currentX = ev.getX();

                    // Needs more than 5 px of rightward travel on page 0; for example, down at
                    // x=100 and a move to x=106 gives 6, so the parent may take the swipe.
                    if ((currentX - downX) > 5.0F && getCurrentItem() == 0) {

                        //在第一页 往右划
                        canIntercept = 0;

                        getParent().requestDisallowInterceptTouchEvent(false);

                    }

                    // The mirror case on the last page is leftward travel beyond 5 px, for example
                    // from x=100 to x=94.
                    if ((currentX - downX) < -5.0F && getCurrentItem() == (getAdapter().getCount() - 1)) {

                        //在最后一页，往左划
                        canIntercept = 0;
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        boolean ret = false;

        // Any exception from the ViewPager's own dispatch is printed and swallowed, and the event
        // is then reported as unhandled.
        try {
            ret = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }
}
