package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.GridViewCompatibleScollView;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_search_intership, binds the annotated views and clicks of
 * SearchInternshipFragment, reads its fragment arguments and then runs its @AfterViews method.
 * Create it through builder().
 */
public final class SearchInternshipFragment_
    extends SearchInternshipFragment
    implements HasViews, OnViewChangedListener
{

    public final static String FRAGMENT_TYPE_ARG = "fragmentType";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_search_intership, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SearchInternshipFragment_.FragmentBuilder_ builder() {
        return new SearchInternshipFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rll = ((RefreshLoadLayout) hasViews.findViewById(R.id.frag_search_intership_rll));
        historyLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_search_intership_llyt_history));
        listView = ((ListView) hasViews.findViewById(R.id.frag_search_intership_lv));
        historyLv = ((ListView) hasViews.findViewById(R.id.frag_search_intership_lv_history));
        hotLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_search_intership_llyt_hot_point));
        hotGcsv = ((GridViewCompatibleScollView) hasViews.findViewById(R.id.frag_search_intership_gvcs_hot_point));
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.empty_view_layout));
        emptyTipsTv = ((TextView) hasViews.findViewById(R.id.empty_tips));
        historyOrHotLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_search_intership_llyt_hot_or_history));
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_search_intership_lv));
            if (view!= null) {
                view.setOnItemClickListener(new InternshipItemClickListener(this));
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_search_intership_lv_history));
            if (view!= null) {
                view.setOnItemClickListener(new SearchInternshipHistoryClickListener(this));
            }
        }
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(FRAGMENT_TYPE_ARG)) {
                fragmentType = args_.getInt(FRAGMENT_TYPE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SearchInternshipFragment_.FragmentBuilder_, SearchInternshipFragment>
    {


        @Override
        public SearchInternshipFragment build() {
            SearchInternshipFragment_ fragment_ = new SearchInternshipFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
