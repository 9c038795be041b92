package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.PagerSlidingTabStrip;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_my_collect, binds the annotated views and clicks of
 * MyCollectFragment and then runs its @AfterViews method. Create it through builder().
 */
public final class MyCollectFragment_
    extends MyCollectFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_my_collect, container, false);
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

    public static MyCollectFragment_.FragmentBuilder_ builder() {
        return new MyCollectFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mPagerSlidingTabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.frag_my_collect_tabs));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.frag_my_collect_vp));
        {
            View view = hasViews.findViewById(R.id.header_frag_del_resume_back);
            if (view!= null) {
                view.setOnClickListener(new MyCollectBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.header_frag_del_resume_delete);
            if (view!= null) {
                view.setOnClickListener(new MyCollectCleanClickListener(this));
            }
        }
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MyCollectFragment_.FragmentBuilder_, MyCollectFragment>
    {


        @Override
        public MyCollectFragment build() {
            MyCollectFragment_ fragment_ = new MyCollectFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
