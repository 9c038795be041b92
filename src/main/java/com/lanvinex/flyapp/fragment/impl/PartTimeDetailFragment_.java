package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Job;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_parttime_details, binds the annotated views and clicks of
 * PartTimeDetailFragment, reads its fragment arguments and then runs its @AfterViews method. Create
 * it through builder().
 */
public final class PartTimeDetailFragment_
    extends PartTimeDetailFragment
    implements HasViews, OnViewChangedListener
{

    public final static String JOB_BEAN_ARG = "job";
    public final static String TRADE_ID_ARG = "ID";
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
            contentView_ = inflater.inflate(R.layout.fragment_parttime_details, container, false);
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

    public static PartTimeDetailFragment_.FragmentBuilder_ builder() {
        return new PartTimeDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        tv_sub_name = ((TextView) hasViews.findViewById(R.id.tv_sub_name));
        backBtn = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        salary_tv = ((TextView) hasViews.findViewById(R.id.salary_tv));
        tv_num = ((TextView) hasViews.findViewById(R.id.tv_num));
        tv_company_name = ((TextView) hasViews.findViewById(R.id.tv_company_name));
        tv_area_details = ((TextView) hasViews.findViewById(R.id.tv_area_details));
        tv_settlement_method = ((TextView) hasViews.findViewById(R.id.tv_settlement_method));
        tv_job_demand = ((TextView) hasViews.findViewById(R.id.tv_job_demand));
        tv_time = ((TextView) hasViews.findViewById(R.id.tv_time));
        tv_tp_time = ((TextView) hasViews.findViewById(R.id.tv_tp_time));
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new BackButtonListener(this));
            }
        }
        {
            View view = hasViews.findViewById(2131427518);
            if (view!= null) {
                view.setOnClickListener(new ShareButtonListener(this));
            }
        }
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(JOB_BEAN_ARG)) {
                jobBean = ((Job) args_.getParcelable(JOB_BEAN_ARG));
            }
            if (args_.containsKey(TRADE_ID_ARG)) {
                tradeId = args_.getInt(TRADE_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PartTimeDetailFragment_.FragmentBuilder_, PartTimeDetailFragment>
    {


        @Override
        public PartTimeDetailFragment build() {
            PartTimeDetailFragment_ fragment_ = new PartTimeDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
