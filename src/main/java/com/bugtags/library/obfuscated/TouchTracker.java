/*
 * Detects taps in an activity and reports the innermost view under them. onDispatchTouchEvent must
 * receive both the down and the up event of a gesture. An up at exactly the stored down
 * coordinates counts as a tap, and the decor view tree is then searched depth first for a
 * non-group view whose screen bounds contain the point. The listener receives that view, or null
 * if none matched.
 */
package com.bugtags.library.obfuscated;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 负责处理界面点击
 */
public class TouchTracker {
    private float downX;
    private float downY;

    private ViewTapListener listener;

    public void setListener(ViewTapListener listener) {
        this.listener = listener;
    }

    public void onDispatchTouchEvent(Activity activity, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float upX = event.getRawX();
            float upY = event.getRawY();
            // Uses exact float equality, so a touch that moves even a fraction of a pixel is not a
            // tap.
            if (downX == upX && downY == upY) {
                View touchedView = findTouchedView(activity.getWindow().getDecorView(), upX, upY);
                if (listener != null) {
                    listener.onViewTapped(touchedView);
                }
            }
        }
    }

    private View findTouchedView(View targetView, float touchX, float touchY) {
        View touchedView = null;
        int[] viewLocation = new int[2];
        targetView.getLocationOnScreen(viewLocation);
        if (isPointInside(touchX, touchY, viewLocation[0], viewLocation[1], targetView.getWidth(), targetView.getHeight())) {
            if (targetView instanceof ViewGroup) {
                // Children are tried in index order and the first hit wins. A group that contains
                // the point but has no child hit yields null, not the group itself.
                for (int i = 0; i < ((ViewGroup) targetView).getChildCount(); i++) {
                    touchedView = findTouchedView(((ViewGroup) targetView).getChildAt(i), touchX, touchY);
                    if (null != touchedView) {
                        return touchedView;
                    }
                }
            } else {
                touchedView = targetView;
            }
        }
        return touchedView;
    }

    private boolean isPointInside(float touchX, float touchY, int x, int y, int w, int h) {
        // Edges are inclusive, so a point exactly at x + w or y + h still counts as inside.
        if (touchX >= x && touchX <= x + w &&
                touchY >= y && touchY <= y + h) {
            return true;
        }
        return false;
    }

    public interface ViewTapListener {
        void onViewTapped(View view);
    }
}
