package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_resume_job_expectations, binds the annotated views and clicks of
 * SarlaySelectFragment and then runs its @AfterViews method. Create it through builder().
 */
public final class SarlaySelectFragment_
    extends SarlaySelectFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private Handler handler_ = new Handler(Looper.getMainLooper());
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

    public static SarlaySelectFragment_.FragmentBuilder_ builder() {
        return new SarlaySelectFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRefreshLoadLayout = ((RefreshLoadLayout) hasViews.findViewById(R.id.rllt));
        mListView = ((ListView) hasViews.findViewById(R.id.common_lv));
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        rightBt = ((Button) hasViews.findViewById(R.id.bt_top_bar_right));
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.common_lv));
            if (view!= null) {
                view.setOnItemClickListener(new SarlaySelectItemClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new SarlaySelectBackClickListener(this));
            }
        }
        init();
    }

    @Override
    public void getSarlay() {
        BackgroundExecutor.execute(new SarlaySelectTask(this, "", 0, ""));
    }

    /**
     * Called by SarlaySelectTask: runs the getSarlay of SarlaySelectFragment itself.
     */
    static void superLoadSelectDataInBackground(SarlaySelectFragment_ fragment) {
        fragment.getSarlaySuper_();
    }

    private void getSarlaySuper_() {
        super.getSarlay();
    }

    @Override
    public void setData() {
        handler_.post(new SarlaySelectRunnable(this));
    }

    /**
     * Called by SarlaySelectRunnable: runs the setData of SarlaySelectFragment itself.
     */
    static void superLoadSelectData(SarlaySelectFragment_ fragment) {
        fragment.setDataSuper_();
    }

    private void setDataSuper_() {
        super.setData();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SarlaySelectFragment_.FragmentBuilder_, SarlaySelectFragment>
    {


        @Override
        public SarlaySelectFragment build() {
            SarlaySelectFragment_ fragment_ = new SarlaySelectFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
