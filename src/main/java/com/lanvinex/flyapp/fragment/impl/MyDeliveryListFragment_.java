/*
 * Extends MyDeliveryListFragment with the view lookup and wiring that its annotations describe.
 * onCreate makes its own OnViewChangedNotifier current while init_ registers this fragment, then
 * restores the previous one. onCreateView keeps the root in contentView_, inflating
 * fragment_recommend_work if the parent returns none. onViewCreated notifies, so onViewChanged
 * assigns lv, emptyView and p2rv, attaches the item click listener and calls afterView.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

public final class MyDeliveryListFragment_ extends MyDeliveryListFragment implements org.androidannotations.api.view.HasViews,
        org.androidannotations.api.view.OnViewChangedListener {

    private View contentView_;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned is restored through replaceNotifier once super.onCreate has finished.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run while this fragment's notifier is current, since registration targets the
        // current one.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before the view exists and after onDestroyView.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Same layout as in the parent's annotation, inflated without attaching to container.
            contentView_ = inflater.inflate(R.layout.fragment_recommend_work, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static DeliveryListFragmentBuilder builder() {
        return new DeliveryListFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        lv = (ListView) hasViews.findViewById(R.id.frag_find_work_lv);
        emptyView = (LinearLayout) hasViews.findViewById(R.id.empty_view_layout);
        p2rv = (RefreshLoadLayout) hasViews.findViewById(R.id.frag_find_work_p2rv);
        // The item listener is attached only when the list was found.
        if (lv != null) {
            lv.setOnItemClickListener(new DeliveryItemClickListener(this));
        }
        // afterView runs after every field here has been set, since it uses lv and p2rv.
        afterView();
    }

    public static class DeliveryListFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<DeliveryListFragmentBuilder, MyDeliveryListFragment> {

        public MyDeliveryListFragment build() {
            // Builds the subclass with the builder's arguments and returns it typed as the base
            // fragment.
            MyDeliveryListFragment_ fragment_ = new MyDeliveryListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
