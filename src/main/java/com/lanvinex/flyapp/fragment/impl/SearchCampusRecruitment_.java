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
 * Subclass that inflates fragment_search_campus_recruitment, binds the annotated views and clicks
 * of SearchCampusRecruitment, reads its fragment arguments and then runs its @AfterViews method.
 * Create it through builder().
 */
public final class SearchCampusRecruitment_
    extends SearchCampusRecruitment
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
            contentView_ = inflater.inflate(R.layout.fragment_search_campus_recruitment, container, false);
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

    public static SearchCampusRecruitment_.FragmentBuilder_ builder() {
        return new SearchCampusRecruitment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.findViewById(R.id.frag_search_campus_recruitment_lv));
        rll = ((RefreshLoadLayout) hasViews.findViewById(R.id.frag_search_campus_recruitment_rll));
        historyLv = ((ListView) hasViews.findViewById(R.id.frag_search_campus_recruitment_lv_history));
        historyLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_search_campus_recruitment_llyt_history));
        emptyTipsTv = ((TextView) hasViews.findViewById(R.id.empty_tips));
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.empty_view_layout));
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_search_campus_recruitment_lv));
            if (view!= null) {
                view.setOnItemClickListener(new SearchCampusRecruitmentItemClickListener(this));
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_search_campus_recruitment_lv_history));
            if (view!= null) {
                view.setOnItemClickListener(new SearchCampusRecruitmentHistoryClickListener(this));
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
        extends FragmentBuilder<SearchCampusRecruitment_.FragmentBuilder_, SearchCampusRecruitment>
    {


        @Override
        public SearchCampusRecruitment build() {
            SearchCampusRecruitment_ fragment_ = new SearchCampusRecruitment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
