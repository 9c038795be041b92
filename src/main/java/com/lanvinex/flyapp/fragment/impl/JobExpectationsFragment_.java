package com.lanvinex.flyapp.fragment.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_resume_job_expectations, binds the annotated views and clicks of
 * JobExpectationsFragment, reads its fragment arguments and then runs its @AfterViews method.
 * Create it through builder().
 */
public final class JobExpectationsFragment_
    extends JobExpectationsFragment
    implements HasViews, OnViewChangedListener
{

    public final static String RESUME_DATA_ARG = "resumeData";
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
            contentView_ = inflater.inflate(R.layout.fragment_resume_job_expectations, container, false);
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

    public static JobExpectationsFragment_.FragmentBuilder_ builder() {
        return new JobExpectationsFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRefreshLoadLayout = ((RefreshLoadLayout) hasViews.findViewById(R.id.rllt));
        mListView = ((ListView) hasViews.findViewById(R.id.common_lv));
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.common_lv));
            if (view!= null) {
                view.setOnItemClickListener(new ExpectationsItemClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.io_top_bar_left);
            if (view!= null) {
                view.setOnClickListener(new ExpectationsBackListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.submit);
            if (view!= null) {
                view.setOnClickListener(new ExpectationsSubmitListener(this));
            }
        }
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(RESUME_DATA_ARG)) {
                resumeData = ((ResumeData) args_.getParcelable(RESUME_DATA_ARG));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  24 :
                activityForResult(resultCode, data);
                break;
            case  25 :
                activityIndustryForResult(resultCode, data);
                break;
            case  26 :
                activityCareerForResult(resultCode, data);
                break;
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<JobExpectationsFragment_.FragmentBuilder_, JobExpectationsFragment>
    {


        @Override
        public JobExpectationsFragment build() {
            JobExpectationsFragment_ fragment_ = new JobExpectationsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
