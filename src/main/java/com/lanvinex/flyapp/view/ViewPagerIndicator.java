/*
 * Compound view made of a pager, a row of dot indicators and an optional auto-advance timer. Page
 * selections redraw the dots. When auto scroll is on and there are at least two pages, a Timer
 * fires every 8 seconds and its task messages scrollHandler; handleMessage then advances one page
 * on the view's thread, wrapping from the last page to the first. A touch pauses the timer and
 * lifting the finger restarts it, and attaching to or detaching from a window starts or stops it.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvinex.flyapp.R;

import java.util.Timer;

public class ViewPagerIndicator extends LinearLayout implements Handler.Callback, ViewPager.OnPageChangeListener {

	private ConflictViewPager viewPager;
	private boolean autoScrollEnabled = false;
	private Timer scrollTimer;
	private static final long SCROLL_INTERVAL_MS = 8000;
	/**
	 * Created on the constructing thread, normally the UI thread, with this view as its callback,
	 * so timer ticks are handled there.
	 */
	Handler scrollHandler = new Handler(this);

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ViewPagerIndicator(Context context) {
		super(context);
		initView();
	}

	protected void initView() {
		inflate(getContext(), R.layout.view_pager_indicator, this);
		// The pager is looked up right after inflation; later methods assume it is non-null.
		viewPager = (ConflictViewPager) findViewById(R.id.view_pager_indicator_viewpager);
		bindPageListener();
	}
	
	protected void bindPageListener() {
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (viewPager != null && viewPager.getAdapter() != null) {
			updateIndicator(viewPager.getAdapter(), position);
		}
	}

	// Called on the UI thread by the timer task to advance the page.
	@Override
	public boolean handleMessage(Message msg) {
		scrollToNext();
		// Returning false lets the Handler's own handleMessage run, which does nothing for a plain
		// Handler.
		return false;
	}
	

	private void updateIndicator(final PagerAdapter pageAdapter,
			final int curIndex) {
		if (pageAdapter == null) {
			return;
		}

		LinearLayout indicator = (LinearLayout) findViewById(R.id.view_pager_indicator_indicator);

		if (indicator == null) {
			return;
		}
		indicator.removeAllViews();
		
		// Reads the count from the pager's adapter, not from pageAdapter. With one page or fewer
		// the dots stay cleared and none are drawn.
		if(getViewPager().getAdapter().getCount()<=1){
			return;
		}
		// Each dot is 10x10 pixels with 6-pixel margins on every side, and all dots share this one
		// params object.
		LayoutParams params = new LayoutParams(10, 10);
		params.setMargins(6, 6, 6, 6);

		// Example: with 3 pages and curIndex 1 the dots are gray, blue-green, gray.
		for (int i = 0; i < pageAdapter.getCount(); i++) {
			View view = new View(getContext());
			view.setLayoutParams(params);

			if (curIndex == i) {
				view.setBackgroundResource(R.drawable.bg_circle_blue_green);
			} else {
				view.setBackgroundResource(R.drawable.bg_circle_gray);
			}

			indicator.addView(view);
		}
	}

	
	private void startAutoScroll() {
		// Any running timer is cancelled first, so repeated starts never leave two timers firing.
		stopAutoScroll();
		if (autoScrollEnabled && viewPager.getAdapter() != null
				&& viewPager.getAdapter().getCount() > 1) {
			// A fresh Timer is needed on every start, because a cancelled Timer cannot schedule
			// tasks again.
			scrollTimer = new Timer();
			IndicatorTimerTask scrollTask = new IndicatorTimerTask(ViewPagerIndicator.this);
			scrollTimer.schedule(scrollTask, SCROLL_INTERVAL_MS,
					SCROLL_INTERVAL_MS);
		}
	}

	private void stopAutoScroll() {
		if (scrollTimer != null) {
			// The field keeps the cancelled timer until the next start replaces it; cancelling it
			// a second time has no effect.
			scrollTimer.cancel();
		}
	}

	private void scrollToNext() {
		// If auto scroll was turned off after the timer started, a pending tick cancels the timer
		// instead of moving the page.
		if (!autoScrollEnabled) {
			stopAutoScroll();
		} else if (viewPager != null && viewPager.getAdapter() != null
				&& viewPager.getAdapter().getCount() > 1) {
			// Example: with 4 pages, current page 3 gives 4, which wraps to 0 and jumps there
			// without animation; current page 1 moves to 2 with default scrolling.
			int next = viewPager.getCurrentItem() + 1;

			// Wrap around to the first page without animation.
			if (next == viewPager.getAdapter().getCount()) {
				next = 0;
			}
			if (next == 0) {
				viewPager.setCurrentItem(next, false);
			} else {
				viewPager.setCurrentItem(next);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only the timer reacts to the touch, and the event is passed on unchanged. ACTION_UP or
		// ACTION_CANCEL restarts the timer with a full 8-second delay.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			stopAutoScroll();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startAutoScroll();
			break;
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Consumes every touch that reaches this view itself, so those events do not pass on to
		// its parents.
		return true;
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	/**
	 * Redraws the dots with the first page marked and restarts the timer; it does not move the
	 * pager to page 0.
	 */
	public void reset() {
		updateIndicator(viewPager.getAdapter(), 0);
		startAutoScroll();
	}
	
	public void setInLayoutParam(RelativeLayout.LayoutParams params) {
		// Null params are ignored; other params replace the layout params of the container inside
		// the inflated layout.
		if (params != null) {
			RelativeLayout container = (RelativeLayout) findViewById(R.id.view_pager_indicator_container);
			container.setLayoutParams(params);
			this.invalidate();
		}
	}
	
	public void setInVisible(boolean visible) {
	}
	
	/**
	 * true only sets the flag; the timer then starts on the next attach, touch release or reset.
	 * false also cancels any running timer at once.
	 */
	public void setAutoScroll(boolean autoScroll){
		autoScrollEnabled = autoScroll;
		
		if(!autoScroll){
			stopAutoScroll();
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		// Cancels the timer when the view leaves its window, so the timer sends no further ticks.
		stopAutoScroll();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		// Starting here only takes effect if auto scroll is already enabled and the adapter has at
		// least two pages.
		startAutoScroll();
		super.onAttachedToWindow();
	}
	
	
}
