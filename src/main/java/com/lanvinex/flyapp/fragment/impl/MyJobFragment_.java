package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.PagerSlidingTabStrip;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_my_job_list_layout, binds the annotated views and clicks of
 * MyJobFragment and then runs its @AfterViews method. Create it through builder().
 */
public final class MyJobFragment_
    extends MyJobFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_my_job_list_layout, container, false);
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

    public static MyJobFragment_.FragmentBuilder_ builder() {
        return new MyJobFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = ((ViewPager) hasViews.findViewById(R.id.frag_search_vp));
        mPagerSlidingTabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.frag_search_tabs));
        backBtn = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        rightBtn = ((Button) hasViews.findViewById(R.id.bt_top_bar_right));
        {
            View view = hasViews.findViewById(R.id.bt_top_bar_right);
            if (view!= null) {
                view.setOnClickListener(new RightButtonClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new MyJobBackClickListener(this));
            }
        }
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MyJobFragment_.FragmentBuilder_, MyJobFragment>
    {


        @Override
        public MyJobFragment build() {
            MyJobFragment_ fragment_ = new MyJobFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
