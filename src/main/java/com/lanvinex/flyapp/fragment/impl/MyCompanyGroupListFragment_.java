/*
 * Extends MyCompanyGroupListFragment with the view lookup and wiring that its annotations
 * describe. onCreate makes its own OnViewChangedNotifier current while init_ registers this
 * fragment, then restores the previous one. onCreateView keeps the root in contentView_, inflating
 * fragment_my_company_group_list if the parent supplies none. onViewCreated notifies, so
 * onViewChanged assigns the list, back button and refresh layout, attaches the search, back and
 * item listeners, and then calls initView.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

public final class MyCompanyGroupListFragment_ extends MyCompanyGroupListFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private View contentView_;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is passed back to replaceNotifier after super.onCreate, so it is restored once
        // creation is done.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration goes to the notifier that is current at this point, so it must sit between
        // the two replaceNotifier calls.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView clears contentView_.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching; the fragment manager adds the returned view to
            // container.
            contentView_ = inflater.inflate(R.layout.fragment_my_company_group_list, container, false);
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

    public static CompanyGroupListFragmentBuilder builder() {
        return new CompanyGroupListFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        lvCompany = (ListView) hasViews.findViewById(R.id.lv_company_circle_list);
        backBtn = (ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back);
        rfLL = (RefreshLoadLayout) hasViews.findViewById(R.id.rfl_company_circle_list);
        // The search view has no field. It is looked up only to attach its click listener and is
        // skipped when absent.
        View view_tv_top_bar_search = hasViews.findViewById(R.id.tv_top_bar_search);
        if (view_tv_top_bar_search != null) {
            view_tv_top_bar_search.setOnClickListener(new MyCompanyGroupSearchClickListener(this));
        }
        if (backBtn != null) {
            backBtn.setOnClickListener(new MyCompanyGroupBackClickListener(this));
        }
        if (lvCompany != null) {
            lvCompany.setOnItemClickListener(new CompanyItemClickListener(this));
        }
        // initView comes after all fields are set, since it uses lvCompany and rfLL.
        initView();
    }

    public static class CompanyGroupListFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<CompanyGroupListFragmentBuilder, MyCompanyGroupListFragment> {

        public MyCompanyGroupListFragment build() {
            // Returns the subclass, typed as the base fragment, with the builder's arguments.
            MyCompanyGroupListFragment_ fragment_ = new MyCompanyGroupListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
