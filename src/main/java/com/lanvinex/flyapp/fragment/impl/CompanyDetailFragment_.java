package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.ListViewForScrollView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_company_detail_layout, binds the annotated views and clicks of
 * CompanyDetailFragment, reads its fragment arguments and then runs its @AfterViews method. Create
 * it through builder().
 */
public final class CompanyDetailFragment_
    extends CompanyDetailFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_company_detail_layout, container, false);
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

    public static CompanyDetailFragment_.FragmentBuilder_ builder() {
        return new CompanyDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        backBtn = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        expand_btn_tv = ((TextView) hasViews.findViewById(R.id.expand_btn_tv));
        company_job_layout = ((LinearLayout) hasViews.findViewById(R.id.company_job_layout));
        company_comment_layout = ((LinearLayout) hasViews.findViewById(R.id.company_comment_layout));
        expandable_text = ((TextView) hasViews.findViewById(R.id.expandable_text));
        tv_location = ((TextView) hasViews.findViewById(R.id.tv_location));
        tv_trade = ((TextView) hasViews.findViewById(R.id.tv_trade));
        tv_tp_name = ((TextView) hasViews.findViewById(R.id.tv_tp_name));
        iv_job_pic = ((SimpleDraweeView) hasViews.findViewById(R.id.iv_job_pic));
        collection = ((ImageView) hasViews.findViewById(R.id.collection));
        collection_rl = ((RelativeLayout) hasViews.findViewById(R.id.collection_rl));
        job_lv = ((ListViewForScrollView) hasViews.findViewById(R.id.job_lv));
        lv_company_evaluate_list = ((ListViewForScrollView) hasViews.findViewById(R.id.lv_company_evaluate_list));
        tv_send = ((TextView) hasViews.findViewById(R.id.tv_send));
        {
            View view = hasViews.findViewById(R.id.expand_btn_tv);
            if (view!= null) {
                view.setOnClickListener(new ExpandButtonClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.change_other_job_lv);
            if (view!= null) {
                view.setOnClickListener(new MoreJobClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new BackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_share);
            if (view!= null) {
                view.setOnClickListener(new ShareClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.collection_rl);
            if (view!= null) {
                view.setOnClickListener(new CollectionRlClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_send);
            if (view!= null) {
                view.setOnClickListener(new SendTextClickListener(this));
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.job_lv));
            if (view!= null) {
                view.setOnItemClickListener(new CompanyDetailLvItemClickListener(this));
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.lv_company_evaluate_list));
            if (view!= null) {
                view.setOnItemClickListener(new EvaluateItemClickListener(this));
            }
        }
        afterView();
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
        extends FragmentBuilder<CompanyDetailFragment_.FragmentBuilder_, CompanyDetailFragment>
    {


        @Override
        public CompanyDetailFragment build() {
            CompanyDetailFragment_ fragment_ = new CompanyDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
