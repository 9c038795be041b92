package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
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
 * Subclass that inflates fragment_search_special_job, binds the annotated views and clicks of
 * SearchSpecialJobFragment, reads its fragment arguments and then runs its @AfterViews method.
 * Create it through builder().
 */
public final class SearchSpecialJobFragment_
    extends SearchSpecialJobFragment
    implements HasViews, OnViewChangedListener
{

    public final static String N_TOPIC_ID_ARG = "nTopicId";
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
            contentView_ = inflater.inflate(R.layout.fragment_search_special_job, container, false);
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

    public static SearchSpecialJobFragment_.FragmentBuilder_ builder() {
        return new SearchSpecialJobFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rll = ((RefreshLoadLayout) hasViews.findViewById(R.id.frag_search_intership_rll));
        listView = ((ListView) hasViews.findViewById(R.id.frag_search_intership_lv));
        historyLv = ((ListView) hasViews.findViewById(R.id.frag_search_intership_lv_history));
        historyLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_search_intership_llyt_history));
        hotLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_search_intership_llyt_hot_point));
        hotGcsv = ((GridViewCompatibleScollView) hasViews.findViewById(R.id.frag_search_intership_gvcs_hot_point));
        historyOrHotLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_search_intership_llyt_hot_or_history));
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.empty_view_layout));
        searchEt = ((EditText) hasViews.findViewById(R.id.et_search_bar));
        searchTv = ((TextView) hasViews.findViewById(R.id.tv_search_content));
        {
            View view = hasViews.findViewById(R.id.iv_back);
            if (view!= null) {
                view.setOnClickListener(new SpecialJobBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.search_btn);
            if (view!= null) {
                view.setOnClickListener(new SpecialJobSearchClickListener(this));
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_search_intership_lv));
            if (view!= null) {
                view.setOnItemClickListener(new SpecialJobItemClickListener(this));
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_search_intership_lv_history));
            if (view!= null) {
                view.setOnItemClickListener(new SpecialJobHistoryClickListener(this));
            }
        }
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(N_TOPIC_ID_ARG)) {
                nTopicId = args_.getInt(N_TOPIC_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SearchSpecialJobFragment_.FragmentBuilder_, SearchSpecialJobFragment>
    {


        @Override
        public SearchSpecialJobFragment build() {
            SearchSpecialJobFragment_ fragment_ = new SearchSpecialJobFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
