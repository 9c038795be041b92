/*
 * Gesture callbacks for HorizontalListView. Down and fling events go straight to the list. Scrolls
 * add the finger's movement to the list's scrollOffsetX and ask for a new layout. Taps and long
 * presses are hit-tested in screen coordinates against the visible children. The first child hit
 * is reported to the list's listeners with an adapter position counted from leftViewIndex.
 */
package com.lanvinex.flyapp.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontalListView list;

	HorizontalGestureListener(HorizontalListView horizontalListView) {
		this.list = horizontalListView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return list.onDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
	                       float velocityY) {
		return list.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
	                        float distanceY) {
		synchronized(list){
			// distanceX is the movement since the previous scroll event and is positive when the
			// finger drags left. The update is locked on the list object, and requestLayout then
			// asks the list to lay out its children again.
			list.scrollOffsetX += (int)distanceX;
		}
		list.requestLayout();

		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		for(int i=0;i<list.getChildCount();i++) {
			View child = list.getChildAt(i);
			if (isTouchInView(e,child)) {
				if (list.onItemClickListener != null) {
					// Child i maps to adapter position leftViewIndex + 1 + i: with leftViewIndex
					// -1 the first visible child is position 0, and with leftViewIndex 4 child 2
					// is position 7.
					list.onItemClickListener.onItemClick(list, child, list.leftViewIndex + 1 + i, list.adapter
					.getItemId(list.leftViewIndex + 1 + i));
				}
				if (list.onItemSelectedListener != null) {
					list.onItemSelectedListener.onItemSelected(list, child, list.leftViewIndex + 1 + i,
						list.adapter.getItemId(list.leftViewIndex + 1 + i));
				}
				// Only the first child containing the point is reported; true is returned even
				// when no child was hit, so the tap is always consumed.
				break;
			}
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		int childCount = list.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = list.getChildAt(i);
			if (isTouchInView(e, child)) {
				if (list.onItemLongClickListener != null) {
					list.onItemLongClickListener.onItemLongClick(list, child, list.leftViewIndex + 1 + i,
							list.adapter.getItemId(i + (list.leftViewIndex + 1)));
				}
				break;
			}
		}
	}

	/*
	  * 判断手势点击事件是否在传入view的范围之内。
	  */
	private boolean isTouchInView(MotionEvent e, View contaniner) {
		Rect mRect=new Rect();

		int[] location = new int[2];
		
		contaniner.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		mRect.set(x, y, x + contaniner.getWidth(), y
				+ contaniner.getHeight());

		// Raw coordinates are used because the child's rectangle is in screen coordinates too;
		// Rect.contains counts the left and top edges but not the right and bottom ones.
		if (mRect.contains((int) e.getRawX(), (int) e.getRawY())) {
			return true;
		} else {
			return false;
		}
		
	}

}
