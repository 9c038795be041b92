package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_recommend_work, binds the annotated views and clicks of
 * RecommendWorkListFragment and then runs its @AfterViews method. Create it through builder().
 */
public final class RecommendWorkListFragment_
    extends RecommendWorkListFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_recommend_work, container, false);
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

    public static RecommendWorkListFragment_.FragmentBuilder_ builder() {
        return new RecommendWorkListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        lv = ((ListView) hasViews.findViewById(R.id.frag_find_work_lv));
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.empty_view_layout));
        p2rv = ((RefreshLoadLayout) hasViews.findViewById(R.id.frag_find_work_p2rv));
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_find_work_lv));
            if (view!= null) {
                view.setOnItemClickListener(new RecommendWorkListItemClickListener(this));
            }
        }
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RecommendWorkListFragment_.FragmentBuilder_, RecommendWorkListFragment>
    {


        @Override
        public RecommendWorkListFragment build() {
            RecommendWorkListFragment_ fragment_ = new RecommendWorkListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
