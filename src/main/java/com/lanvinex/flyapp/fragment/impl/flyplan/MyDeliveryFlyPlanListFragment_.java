/*
 * Subclass that binds MyDeliveryFlyPlanListFragment to its views through the AndroidAnnotations
 * view-change notifier. In onCreate it installs its own notifier so that init_ registers this
 * fragment there, then restores the previous notifier. onCreateView inflates the fallback layout
 * when the superclass returns no view, and onViewCreated fires the notifier, whose onViewChanged
 * looks up the empty view, list and refresh layout, sets the row click listener and calls
 * afterView. findViewById searches only the kept content view.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyDeliveryFlyPlanListFragment_ extends MyDeliveryFlyPlanListFragment
		implements HasViews, OnViewChangedListener {

	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap must surround init_ so that the registration goes into this fragment's own
		// notifier; restoring the previous notifier afterwards leaves any outer notifier as it
		// was.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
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
		// The fallback layout is used only when the superclass builds no view.
		if (contentView_ == null) {
			contentView_ = inflater.inflate(
					R.layout.fragment_flyplan_recommend_work, container, false);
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
		// Must follow super so the view is in place before the lookups in onViewChanged run.
		onViewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		emptyView = (LinearLayout) hasViews
				.findViewById(R.id.empty_view_layout);
		lv = (ListView) hasViews.findViewById(R.id.frag_find_work_lv);
		p2rv = (RefreshLoadLayout) hasViews.findViewById(R.id.frag_find_work_p2rv);
		// With no list in the layout, no click listener is set, but afterView still runs.
		if (lv != null) {
			lv.setOnItemClickListener(new DeliveryItemClickListener(this));
		}
		afterView();
	}

	public static class Builder extends org.androidannotations.api.builder.FragmentBuilder<Builder, MyDeliveryFlyPlanListFragment> {

		/**
		 * Creates the subclass, so the view binding above takes effect; args holds the arguments
		 * collected by the builder base.
		 */
		public MyDeliveryFlyPlanListFragment build() {
			MyDeliveryFlyPlanListFragment_ fragment_ = new MyDeliveryFlyPlanListFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}

}
