package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_resume_job_expectations, binds the annotated views and clicks of
 * IndustrySelectFragment and then runs its @AfterViews method. Create it through builder().
 */
public final class IndustrySelectFragment_
    extends IndustrySelectFragment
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

    public static IndustrySelectFragment_.FragmentBuilder_ builder() {
        return new IndustrySelectFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRefreshLoadLayout = ((RefreshLoadLayout) hasViews.findViewById(R.id.rllt));
        mListView = ((ListView) hasViews.findViewById(R.id.common_lv));
        rightBt = ((Button) hasViews.findViewById(R.id.bt_top_bar_right));
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.common_lv));
            if (view!= null) {
                view.setOnItemClickListener(new IndustrySelectItemClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_topbar_back);
            if (view!= null) {
                view.setOnClickListener(new IndustrySelectBackClickListener(this));
            }
        }
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<IndustrySelectFragment_.FragmentBuilder_, IndustrySelectFragment>
    {


        @Override
        public IndustrySelectFragment build() {
            IndustrySelectFragment_ fragment_ = new IndustrySelectFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
