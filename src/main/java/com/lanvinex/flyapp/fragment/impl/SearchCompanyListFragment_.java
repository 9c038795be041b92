package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_search_company, binds the annotated views and clicks of
 * SearchCompanyListFragment, reads its fragment arguments and then runs its @AfterViews method.
 * Create it through builder().
 */
public final class SearchCompanyListFragment_
    extends SearchCompanyListFragment
    implements HasViews, OnViewChangedListener
{

    public final static String SEARCH_TYPE_ARG = "search_type";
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
            contentView_ = inflater.inflate(R.layout.fragment_search_company, container, false);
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

    public static SearchCompanyListFragment_.FragmentBuilder_ builder() {
        return new SearchCompanyListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        etKeySearch = ((EditText) hasViews.findViewById(R.id.et_search_bar));
        rfLL = ((RefreshLoadLayout) hasViews.findViewById(R.id.rfl_company_search_result));
        lvResult = ((ListView) hasViews.findViewById(R.id.lv_company_search_result));
        {
            View view = hasViews.findViewById(R.id.iv_back);
            if (view!= null) {
                view.setOnClickListener(new SearchCompanyListBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(2131427512);
            if (view!= null) {
                view.setOnClickListener(new SearchCompanyListSearchClickListener(this));
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.lv_company_search_result));
            if (view!= null) {
                view.setOnItemClickListener(new SearchCompanyListItemClickListener(this));
            }
        }
        initView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(SEARCH_TYPE_ARG)) {
                searchType = ((SearchType) args_.getSerializable(SEARCH_TYPE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SearchCompanyListFragment_.FragmentBuilder_, SearchCompanyListFragment>
    {


        @Override
        public SearchCompanyListFragment build() {
            SearchCompanyListFragment_ fragment_ = new SearchCompanyListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
