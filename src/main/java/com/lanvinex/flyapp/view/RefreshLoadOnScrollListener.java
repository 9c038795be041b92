/*
 * Extends the image loader's pause-on-scroll listener so that it notices when a list comes to rest
 * on its last row and then asks a RefreshLoadLayout to load more. onScroll records the last row's
 * index and screen y whenever that row is visible. When onScrollStateChanged reaches idle, it
 * compares the current last row against that record, calls refreshLoadState on a match, and clears
 * the record. An OnScrollStateChangedListener, if set, is told of every state change.
 */
package com.lanvinex.flyapp.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class RefreshLoadOnScrollListener extends PauseOnScrollListener {
	private int getLastVisiblePosition =0;
	private int lastVisiblePositionY =0;
	private int lastVisibleIndex;
	private RefreshLoadLayout p2rv;
	private ListView lv;
	public RefreshLoadOnScrollListener(ImageLoader imageLoader,boolean pauseOnScroll, boolean pauseOnFling) {
		super(imageLoader,pauseOnScroll,pauseOnFling);
	}
	public RefreshLoadOnScrollListener(ImageLoader imageLoader,boolean pauseOnScroll, boolean pauseOnFling,
			AbsListView.OnScrollListener customListener,RefreshLoadLayout p2rv) {
		super(imageLoader,pauseOnScroll,pauseOnFling,customListener);
		this.p2rv=p2rv;
	}

	public RefreshLoadOnScrollListener(ImageLoader imageLoader,boolean pauseOnScroll, boolean pauseOnFling, RefreshLoadLayout p2rv, OnScrollStateChangedListener ls) {
		super(imageLoader,pauseOnScroll,pauseOnFling);
		this.p2rv = p2rv;
		listener = ls;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		// For example, firstVisibleItem 10 and visibleItemCount 5 give index 14, which is the last
		// row when totalItemCount is 15.
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
		// Record the last row's position and screen y while it is on screen.
		if (visibleItemCount > 0 && lastVisibleIndex == totalItemCount - 1) {
			View last = view.getChildAt(view.getChildCount() - 1);
			if (last != null) {
				int[] location = new int[2];
				last.getLocationOnScreen(location);
				getLastVisiblePosition = lastVisibleIndex;
				lastVisiblePositionY = location[1];
			}
		}
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
		if (scrollState == SCROLL_STATE_IDLE) {
			// 停在最后一项时，比较其位置决定是否加载更多
			if (view.getLastVisiblePosition() == view.getCount()-1) {
				View v = view.getChildAt(view.getChildCount() - 1); 
				
				int[] location = new int[2];
				v.getLocationOnScreen(location);
				int y = location[1];
				// A match means the last row is at the same index and screen height that onScroll
				// recorded, so the list has settled with its final row in view.
				if(view.getLastVisiblePosition() == getLastVisiblePosition
						&& lastVisiblePositionY == y ){
					p2rv.refreshLoadState();
				}
			}
			// Clearing the record makes the next idle check depend on a fresh onScroll report.
			getLastVisiblePosition = 0;
			lastVisiblePositionY = 0;
		}

		if(listener != null){
			listener.onChanged();
		}
	}

	private OnScrollStateChangedListener listener;
	public  interface onScrollListener{
		public void onScrolld();
	}

	public interface OnScrollStateChangedListener{
		public void onChanged();
	}
}
