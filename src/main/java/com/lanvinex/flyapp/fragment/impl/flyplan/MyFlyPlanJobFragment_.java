/*
 * Subclass that binds MyFlyPlanJobFragment to its views through the AndroidAnnotations view-change
 * notifier. In onCreate it installs its own notifier so that init_ registers this fragment there,
 * then restores the previous notifier. onCreateView inflates the fallback layout when the
 * superclass returns no view, and onViewCreated fires the notifier. onViewChanged then assigns the
 * pager, buttons and tab strip, sets the top-bar click listeners and calls init. findViewById
 * searches only the kept content view, which onDestroyView clears.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.PagerSlidingTabStrip;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyFlyPlanJobFragment_ extends MyFlyPlanJobFragment
		implements HasViews, OnViewChangedListener {

	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		// Registration must happen while this fragment's own notifier is installed, or
		// onViewCreated would have no listener to notify.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View findViewById(int id) {
		// Returns null before onCreateView and after onDestroyView.
		return (contentView_ == null) ? null : contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container,
				savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(
					R.layout.fragment_my_flyplan_job_list_layout, container,
					false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		// Cleared so that later lookups return null instead of reaching a destroyed view tree.
		contentView_ = null;
		super.onDestroyView();
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		viewPager = (ViewPager) hasViews.findViewById(R.id.frag_search_vp);
		rightBtn = (Button) hasViews.findViewById(R.id.bt_top_bar_right);
		backBtn = (ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back);
		mPagerSlidingTabStrip = (PagerSlidingTabStrip) hasViews
				.findViewById(R.id.frag_search_tabs);
		// The click target uses ibt_top_bar_right, an id separate from rightBtn's; if the layout
		// lacks it, no listener is set.
		View view_bt_top_bar_right = hasViews
				.findViewById(R.id.ibt_top_bar_right);
		if (view_bt_top_bar_right != null) {
			view_bt_top_bar_right
					.setOnClickListener(new RightBtnClickListener(this));
		}
		// The back listener is set only when the back button exists in the layout.
		if (backBtn != null) {
			backBtn.setOnClickListener(new BackClickListener(this));
		}
		// Runs last because init uses viewPager and mPagerSlidingTabStrip, which are assigned
		// above.
		init();
	}

	public static class Builder extends org.androidannotations.api.builder.FragmentBuilder<Builder, MyFlyPlanJobFragment> {

		public MyFlyPlanJobFragment build() {
			// Creates the subclass so the view binding takes effect; args holds the arguments
			// collected by the builder base.
			MyFlyPlanJobFragment_ fragment_ = new MyFlyPlanJobFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}

}
