/*
 * Extends MyCollectJobFragment with the view lookup and wiring that its annotations describe. In
 * onCreate it makes its own OnViewChangedNotifier current so that init_ registers this fragment
 * with it, then puts the old notifier back. onCreateView keeps the root view in contentView_,
 * inflating fragment_my_collection_sub_page when the parent returns none. onViewCreated then
 * notifies, which runs onViewChanged to fill the @ViewById fields, attach click listeners and call
 * init. findViewById searches only contentView_, which onDestroyView clears.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

public final class MyCollectJobFragment_ extends MyCollectJobFragment implements
        org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private View contentView_;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is handed back to replaceNotifier after super.onCreate, so it is put back
        // once this fragment's creation ends.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration goes to whichever notifier is current, so it has to happen between the two
        // replaceNotifier calls.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups made in
        // onViewChanged only work once the view exists.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The layout is inflated without attaching to container; the fragment manager adds the
            // returned view itself.
            contentView_ = inflater.inflate(R.layout.fragment_my_collection_sub_page, container, false);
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

    public static CollectJobFragmentBuilder builder() {
        return new CollectJobFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Any of these lookups may return null; only the two views that get listeners are checked
        // before use.
        gotoCollectTv = (TextView) hasViews.findViewById(R.id.empty_view_collection_collect);
        emptyView = (LinearLayout) hasViews.findViewById(R.id.empty_view_collection_layout);
        listView = (ListView) hasViews.findViewById(R.id.frag_my_collection_sub_page_lv);
        emptyTipsTv = (TextView) hasViews.findViewById(R.id.empty_view_collection_tips);
        rll = (RefreshLoadLayout) hasViews.findViewById(R.id.frag_my_collection_sub_page_rll);
        if (gotoCollectTv != null) {
            gotoCollectTv.setOnClickListener(new MyCollectJobGotoCollectClickListener(this));
        }
        if (listView != null) {
            listView.setOnItemClickListener(new CollectItemClickListener(this));
        }
        // init runs last because it dereferences listView, rll and emptyView, which are set just
        // above.
        init();
    }

    public static class CollectJobFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<CollectJobFragmentBuilder, MyCollectJobFragment> {

        public MyCollectJobFragment build() {
            // Builds the concrete subclass with the builder's collected arguments and returns it
            // as the base type.
            MyCollectJobFragment_ fragment_ = new MyCollectJobFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
