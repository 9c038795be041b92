package com.lanvinex.flyapp.fragment.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_resume_job_expectations, binds the annotated views and clicks of
 * EditJobPreferenceFragment and then runs its @AfterViews method. Create it through builder().
 */
public final class EditJobPreferenceFragment_
    extends EditJobPreferenceFragment
    implements HasViews, OnViewChangedListener
{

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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EditJobPreferenceFragment_.FragmentBuilder_ builder() {
        return new EditJobPreferenceFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        tv_joblike_area = ((TextView) hasViews.findViewById(R.id.fragment_resume_job_expectations_tv_address));
        tv_joblike_trade = ((TextView) hasViews.findViewById(R.id.fragment_resume_job_expectations_tv_industry));
        joblike_job_tag_time = ((TextView) hasViews.findViewById(R.id.fragment_resume_job_expectations_tv_post));
        tv_joblike_salary = ((TextView) hasViews.findViewById(R.id.salary_tv));
        tv_joblike_worktime = ((TextView) hasViews.findViewById(R.id.worktime_tv));
        {
            View view = hasViews.findViewById(R.id.fragment_resume_job_expectations_tv_address);
            if (view!= null) {
                view.setOnClickListener(new JobPrefAreaRowClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.fragment_resume_job_expectations_tv_industry);
            if (view!= null) {
                view.setOnClickListener(new JobPrefTradeRowClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.fragment_resume_job_expectations_tv_post);
            if (view!= null) {
                view.setOnClickListener(new JobPrefJobTagRowClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.salary_tv);
            if (view!= null) {
                view.setOnClickListener(new JobPrefSalaryRowClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.worktime_tv);
            if (view!= null) {
                view.setOnClickListener(new JobPrefWorktimeRowClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.time_rl);
            if (view!= null) {
                view.setOnClickListener(new JobPrefTimesRowClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new JobPrefBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_delete);
            if (view!= null) {
                view.setOnClickListener(new JobPrefRemoveAllClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.bt_top_bar_right);
            if (view!= null) {
                view.setOnClickListener(new JobPrefSubmitClickListener(this));
            }
        }
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  24 :
                onAreaResult(resultCode, data);
                break;
            case  25 :
                onTradeResult(resultCode, data);
                break;
            case  26 :
                onCareerResult(resultCode, data);
                break;
            case  27 :
                onSalaryResult(resultCode, data);
                break;
            case  120 :
                onWorkTimeResult(resultCode, data);
                break;
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EditJobPreferenceFragment_.FragmentBuilder_, EditJobPreferenceFragment>
    {


        @Override
        public EditJobPreferenceFragment build() {
            EditJobPreferenceFragment_ fragment_ = new EditJobPreferenceFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
