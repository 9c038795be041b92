package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_job_details, binds the annotated views and clicks of
 * RecommendJobDetailFragment, reads its fragment arguments and then runs its @AfterViews method.
 * Create it through builder().
 */
public final class RecommendJobDetailFragment_
    extends RecommendJobDetailFragment
    implements HasViews, OnViewChangedListener
{

    public final static String JOB_BEAN_ARG = "job";
    public final static String POST_ID_ARG = "postId";
    public final static String STR_TOPIC_NAME_ARG = "strTopicName";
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

    public static RecommendJobDetailFragment_.FragmentBuilder_ builder() {
        return new RecommendJobDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        backBtn = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        shareBtn = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_right));
        iv_job_pic = ((SimpleDraweeView) hasViews.findViewById(R.id.iv_job_pic));
        jobDetailTypeTv = ((TextView) hasViews.findViewById(R.id.tv_job_type));
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        tv_area_details = ((TextView) hasViews.findViewById(R.id.tv_area_details));
        tv_job_description = ((TextView) hasViews.findViewById(R.id.tv_job_description));
        tv_job_demand = ((TextView) hasViews.findViewById(R.id.tv_job_demand));
        gv = ((CustomizeFlowLayout) hasViews.findViewById(R.id.frag_job_details_cfl_strong));
        education_tv = ((TextView) hasViews.findViewById(R.id.education_tv));
        delivery_num_tv = ((TextView) hasViews.findViewById(R.id.delivery_num_tv));
        salary_tv = ((TextView) hasViews.findViewById(R.id.salary_tv));
        gvll = ((LinearLayout) hasViews.findViewById(R.id.local_gridview_layout));
        tv_tp_time = ((TextView) hasViews.findViewById(R.id.tv_tp_time));
        worktime_tv = ((TextView) hasViews.findViewById(R.id.worktime_tv));
        tv_sub_name = ((TextView) hasViews.findViewById(R.id.tv_sub_name));
        tv_send = ((TextView) hasViews.findViewById(R.id.tv_send));
        collection = ((ImageView) hasViews.findViewById(R.id.collection));
        collection_rl = ((RelativeLayout) hasViews.findViewById(R.id.collection_rl));
        tv_tp_name = ((TextView) hasViews.findViewById(R.id.tv_tp_name));
        tv_location = ((TextView) hasViews.findViewById(R.id.tv_location));
        tv_trade = ((TextView) hasViews.findViewById(R.id.tv_trade));
        enterprise_sammery = ((RelativeLayout) hasViews.findViewById(R.id.enterprise_sammery));
        mWelfareSignLlyt = ((LinearLayout) hasViews.findViewById(R.id.fragment_job_details_llyt_welfare_sign));
        controllLl = ((LinearLayout) hasViews.findViewById(R.id.ll_controll));
        {
            View view = hasViews.findViewById(R.id.fragment_enterprise_llyt);
            if (view!= null) {
                view.setOnClickListener(new CompanyRowClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new BackButtonClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_right);
            if (view!= null) {
                view.setOnClickListener(new RecommendJobShareButtonClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.collection_rl);
            if (view!= null) {
                view.setOnClickListener(new CollectionRowClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_send);
            if (view!= null) {
                view.setOnClickListener(new SendButtonClickListener(this));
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
            if (args_.containsKey(POST_ID_ARG)) {
                postId = args_.getInt(POST_ID_ARG);
            }
            if (args_.containsKey(STR_TOPIC_NAME_ARG)) {
                strTopicName = args_.getString(STR_TOPIC_NAME_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RecommendJobDetailFragment_.FragmentBuilder_, RecommendJobDetailFragment>
    {


        @Override
        public RecommendJobDetailFragment build() {
            RecommendJobDetailFragment_ fragment_ = new RecommendJobDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
