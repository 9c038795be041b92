package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_enterprise_job_list, binds the annotated views and clicks of
 * CompanyJobListFragment, reads its fragment arguments and then runs its @AfterViews method. Create
 * it through builder().
 */
public final class CompanyJobListFragment_
    extends CompanyJobListFragment
    implements HasViews, OnViewChangedListener
{

    public final static String COMPANY_ID_ARG = "companyId";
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
            contentView_ = inflater.inflate(R.layout.fragment_enterprise_job_list, container, false);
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

    public static CompanyJobListFragment_.FragmentBuilder_ builder() {
        return new CompanyJobListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ibtBack = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        rfLL = ((RefreshLoadLayout) hasViews.findViewById(R.id.rfl_enterprise_job_list));
        lvJob = ((ListView) hasViews.findViewById(R.id.lv_enterprise_job_list));
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new JobListBackClickListener(this));
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.lv_enterprise_job_list));
            if (view!= null) {
                view.setOnItemClickListener(new JobListItemClickListener(this));
            }
        }
        initView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(COMPANY_ID_ARG)) {
                companyId = args_.getInt(COMPANY_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CompanyJobListFragment_.FragmentBuilder_, CompanyJobListFragment>
    {


        @Override
        public CompanyJobListFragment build() {
            CompanyJobListFragment_ fragment_ = new CompanyJobListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
