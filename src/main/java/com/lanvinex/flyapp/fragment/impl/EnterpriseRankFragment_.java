package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_enterprise_salary_top_ten, binds the annotated views and clicks
 * of EnterpriseRankFragment, reads its fragment arguments and then runs its @AfterViews method.
 * Create it through builder().
 */
public final class EnterpriseRankFragment_
    extends EnterpriseRankFragment
    implements HasViews, OnViewChangedListener
{

    public final static String N_TYPE_ARG = "List_nType";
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
            contentView_ = inflater.inflate(R.layout.fragment_enterprise_salary_top_ten, container, false);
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

    public static EnterpriseRankFragment_.FragmentBuilder_ builder() {
        return new EnterpriseRankFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        rankTagTv = ((TextView) hasViews.findViewById(R.id.rank_tag));
        salaryTagTv = ((TextView) hasViews.findViewById(R.id.salary_tag));
        listView = ((ListView) hasViews.findViewById(R.id.frag_enterprise_salary_top_ten_lv));
        rll = ((RefreshLoadLayout) hasViews.findViewById(R.id.frag_enterprise_salary_top_ten_rll));
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new EnterpriseRankBackClickListener(this));
            }
        }
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(N_TYPE_ARG)) {
                nType = args_.getInt(N_TYPE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EnterpriseRankFragment_.FragmentBuilder_, EnterpriseRankFragment>
    {


        @Override
        public EnterpriseRankFragment build() {
            EnterpriseRankFragment_ fragment_ = new EnterpriseRankFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
