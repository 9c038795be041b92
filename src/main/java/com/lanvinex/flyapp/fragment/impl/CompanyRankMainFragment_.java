package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lanvinex.flyapp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_company_rank_main_layout, binds the annotated views and clicks of
 * CompanyRankMainFragment and then runs its @AfterViews method. Create it through builder().
 */
public final class CompanyRankMainFragment_
    extends CompanyRankMainFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_company_rank_main_layout, container, false);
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

    public static CompanyRankMainFragment_.FragmentBuilder_ builder() {
        return new CompanyRankMainFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        backBtn = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        company_favorite_ll = ((LinearLayout) hasViews.findViewById(R.id.company_favorite_ll));
        company_student_ll = ((LinearLayout) hasViews.findViewById(R.id.company_student_ll));
        company_rank_salary_ll = ((LinearLayout) hasViews.findViewById(R.id.company_rank_salary_ll));
        company_rank_best_ll = ((LinearLayout) hasViews.findViewById(R.id.company_rank_best_ll));
        {
            View view = hasViews.findViewById(R.id.company_favorite_ll);
            if (view!= null) {
                view.setOnClickListener(new ReviewLlClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.company_student_ll);
            if (view!= null) {
                view.setOnClickListener(new EditLlClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.company_rank_best_ll);
            if (view!= null) {
                view.setOnClickListener(new EnterpriseRankClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.company_rank_salary_ll);
            if (view!= null) {
                view.setOnClickListener(new SalaryRankClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new RankBackClickListener(this));
            }
        }
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CompanyRankMainFragment_.FragmentBuilder_, CompanyRankMainFragment>
    {


        @Override
        public CompanyRankMainFragment build() {
            CompanyRankMainFragment_ fragment_ = new CompanyRankMainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
