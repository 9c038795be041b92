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
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_search_parttime_job, binds the annotated views and clicks of
 * SearchPartTimeJobFragment, reads its fragment arguments and then runs its @AfterViews method.
 * Create it through builder().
 */
public final class SearchPartTimeJobFragment_
    extends SearchPartTimeJobFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_search_parttime_job, container, false);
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

    public static SearchPartTimeJobFragment_.FragmentBuilder_ builder() {
        return new SearchPartTimeJobFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rll = ((RefreshLoadLayout) hasViews.findViewById(R.id.frag_search_part_time_job_rll));
        listView = ((ListView) hasViews.findViewById(R.id.frag_search_part_time_job_lv));
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.empty_view_layout));
        emptyTipsTv = ((TextView) hasViews.findViewById(R.id.empty_tips));
        historyLv = ((ListView) hasViews.findViewById(R.id.frag_search_part_time_job_lv_history));
        historyLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_search_part_time_job_llyt_history));
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_search_part_time_job_lv));
            if (view!= null) {
                view.setOnItemClickListener(new PartTimeItemClickListener(this));
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_search_part_time_job_lv_history));
            if (view!= null) {
                view.setOnItemClickListener(new PartTimeHistoryClickListener(this));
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
        extends FragmentBuilder<SearchPartTimeJobFragment_.FragmentBuilder_, SearchPartTimeJobFragment>
    {


        @Override
        public SearchPartTimeJobFragment build() {
            SearchPartTimeJobFragment_ fragment_ = new SearchPartTimeJobFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
