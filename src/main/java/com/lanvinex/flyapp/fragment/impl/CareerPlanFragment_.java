package com.lanvinex.flyapp.fragment.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;
import com.lanvinex.flyapp.view.ListViewForScrollView;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_career_plan, binds the annotated views and clicks of
 * CareerPlanFragment and then runs its @AfterViews method. Create it through builder().
 */
public final class CareerPlanFragment_
    extends CareerPlanFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_career_plan, container, false);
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

    public static CareerPlanFragment_.FragmentBuilder_ builder() {
        return new CareerPlanFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        resumeLv = ((ListViewForScrollView) hasViews.findViewById(R.id.frag_career_plan_resume_lv_content));
        scroll = ((ScrollView) hasViews.findViewById(R.id.frag_career_plan_scroll));
        companyGv = ((CustomizeFlowLayout) hasViews.findViewById(R.id.frag_career_plan_company_cfl_content));
        industryTalentGv = ((CustomizeFlowLayout) hasViews.findViewById(R.id.frag_career_plan_industry_talent_cfl_content));
        talentBooksGv = ((CustomizeFlowLayout) hasViews.findViewById(R.id.frag_career_plan_talent_books_cfl_content));
        jobGv = ((CustomizeFlowLayout) hasViews.findViewById(R.id.frag_career_plan_job_cfl_content));
        industryLv = ((CustomizeFlowLayout) hasViews.findViewById(R.id.frag_career_plan_industry_cfl_content_content));
        industryTv = ((TextView) hasViews.findViewById(R.id.frag_career_plan_industry_tv_industry_name));
        jobTv = ((TextView) hasViews.findViewById(R.id.frag_career_plan_job_tv_job_name));
        companyTv = ((TextView) hasViews.findViewById(R.id.frag_career_plan_company_tv_company_name));
        avatarSdv = ((SimpleDraweeView) hasViews.findViewById(R.id.frag_top_sdv_avatar));
        nameTv = ((TextView) hasViews.findViewById(R.id.frag_top_tv_name));
        rll = ((RefreshLoadLayout) hasViews.findViewById(R.id.frag_career_plan_rll));
        talentIv = ((ImageView) hasViews.findViewById(R.id.frag_career_plan_industry_talent_iv_edit));
        talentBooksIv = ((ImageView) hasViews.findViewById(R.id.frag_career_plan_talent_books_iv_edit));
        practiceTv = ((TextView) hasViews.findViewById(R.id.frag_career_plan_tv_goto_practice));
        studyTv = ((TextView) hasViews.findViewById(R.id.frag_career_plan_tv_continue_study));
        {
            View view = hasViews.findViewById(R.id.frag_career_plan_tv_goto_practice);
            if (view!= null) {
                view.setOnClickListener(new CareerPlanPracticClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_career_plan_industry_tv_industry_name);
            if (view!= null) {
                view.setOnClickListener(new IndustryClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_career_plan_job_tv_job_name);
            if (view!= null) {
                view.setOnClickListener(new CareerPlanToJobClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_career_plan_company_tv_company_name);
            if (view!= null) {
                view.setOnClickListener(new CareerPlanCompanyClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_career_plan_tv_continue_study);
            if (view!= null) {
                view.setOnClickListener(new CareerPlanStudyClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_career_plan_industry_talent_iv_edit);
            if (view!= null) {
                view.setOnClickListener(new CareerPlanRefreshClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_career_plan_talent_books_iv_edit);
            if (view!= null) {
                view.setOnClickListener(new RefreshTalentBooksListener(this));
            }
        }
        viewInit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  113 :
                setActivityForResultTrade(resultCode);
                break;
            case  114 :
                setActivityForResultJob(resultCode, data);
                break;
            case  115 :
                setActivityForResultCompany(resultCode, data);
                break;
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CareerPlanFragment_.FragmentBuilder_, CareerPlanFragment>
    {


        @Override
        public CareerPlanFragment build() {
            CareerPlanFragment_ fragment_ = new CareerPlanFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
