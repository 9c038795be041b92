package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_job_details, binds the annotated views and clicks of
 * ShakeJobDetailFragment, reads its fragment arguments and then runs its @AfterViews method. Create
 * it through builder().
 */
public final class ShakeJobDetailFragment_
    extends ShakeJobDetailFragment
    implements HasViews, OnViewChangedListener
{

    public final static String POST_ID_ARG = "postId";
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
            contentView_ = inflater.inflate(R.layout.fragment_job_details, container, false);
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

    public static ShakeJobDetailFragment_.FragmentBuilder_ builder() {
        return new ShakeJobDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        shareBtn = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_right));
        iv_job_pic = ((SimpleDraweeView) hasViews.findViewById(R.id.iv_job_pic));
        jobDetailTypeTv = ((TextView) hasViews.findViewById(R.id.tv_job_type));
        tv_sub_name = ((TextView) hasViews.findViewById(R.id.tv_sub_name));
        salary_tv = ((TextView) hasViews.findViewById(R.id.salary_tv));
        education_tv = ((TextView) hasViews.findViewById(R.id.education_tv));
        delivery_num_tv = ((TextView) hasViews.findViewById(R.id.delivery_num_tv));
        worktime_tv = ((TextView) hasViews.findViewById(R.id.worktime_tv));
        tv_area_details = ((TextView) hasViews.findViewById(R.id.tv_area_details));
        tv_job_description = ((TextView) hasViews.findViewById(R.id.tv_job_description));
        tv_job_demand = ((TextView) hasViews.findViewById(R.id.tv_job_demand));
        tv_tp_name = ((TextView) hasViews.findViewById(R.id.tv_tp_name));
        tv_location = ((TextView) hasViews.findViewById(R.id.tv_location));
        tv_trade = ((TextView) hasViews.findViewById(R.id.tv_trade));
        gv = ((CustomizeFlowLayout) hasViews.findViewById(R.id.frag_job_details_cfl_strong));
        mWelfareSignLlyt = ((LinearLayout) hasViews.findViewById(R.id.fragment_job_details_llyt_welfare_sign));
        tv_send = ((TextView) hasViews.findViewById(R.id.tv_send));
        tv_giveup = ((TextView) hasViews.findViewById(R.id.cancel));
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new ShakeJobBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_right);
            if (view!= null) {
                view.setOnClickListener(new ShakeJobShareClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.fragment_enterprise_llyt);
            if (view!= null) {
                view.setOnClickListener(new SetCompanyRowClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.cancel);
            if (view!= null) {
                view.setOnClickListener(new ShakeJobGiveUpClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_send);
            if (view!= null) {
                view.setOnClickListener(new ShakeJobSendClickListener(this));
            }
        }
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(POST_ID_ARG)) {
                postId = args_.getInt(POST_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ShakeJobDetailFragment_.FragmentBuilder_, ShakeJobDetailFragment>
    {


        @Override
        public ShakeJobDetailFragment build() {
            ShakeJobDetailFragment_ fragment_ = new ShakeJobDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
