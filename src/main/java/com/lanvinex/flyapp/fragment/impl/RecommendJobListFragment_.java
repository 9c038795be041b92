package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.DropBoxSpinner;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_find_work, binds the annotated views and clicks of
 * RecommendJobListFragment, reads its fragment arguments and then runs its @AfterViews method.
 * Create it through builder().
 */
public final class RecommendJobListFragment_
    extends RecommendJobListFragment
    implements HasViews, OnViewChangedListener
{

    public final static String N_TOPIC_ID_ARG = "nTopicId";
    public final static String AREA_ID_ARG = "area";
    public final static String TRADE_ID_ARG = "classify";
    public final static String TIME_ID_ARG = "time";
    public final static String TITLE_ARG = "title";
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
            contentView_ = inflater.inflate(R.layout.fragment_find_work, container, false);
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

    public static RecommendJobListFragment_.FragmentBuilder_ builder() {
        return new RecommendJobListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        selectTime = ((DropBoxSpinner) hasViews.findViewById(R.id.headview_shakespinner_time));
        selectTrade = ((DropBoxSpinner) hasViews.findViewById(R.id.headview_shakespinner_trade));
        selectArea = ((DropBoxSpinner) hasViews.findViewById(R.id.headview_shakespinner_area));
        lv = ((ListView) hasViews.findViewById(R.id.frag_find_work_lv));
        p2rv = ((RefreshLoadLayout) hasViews.findViewById(R.id.frag_find_work_p2rv));
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.empty_view_layout));
        jumpToShakeTv = ((TextView) hasViews.findViewById(R.id.frag_act_ing_tv_shake_again));
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_find_work_lv));
            if (view!= null) {
                view.setOnItemClickListener(new ListItemClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back_);
            if (view!= null) {
                view.setOnClickListener(new ListBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_act_ing_tv_shake_again);
            if (view!= null) {
                view.setOnClickListener(new JumpToShakeClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_top_bar_search);
            if (view!= null) {
                view.setOnClickListener(new RecommendJobSearchClickListener(this));
            }
        }
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(N_TOPIC_ID_ARG)) {
                nTopicId = args_.getInt(N_TOPIC_ID_ARG);
            }
            if (args_.containsKey(AREA_ID_ARG)) {
                areaId = args_.getInt(AREA_ID_ARG);
            }
            if (args_.containsKey(TRADE_ID_ARG)) {
                tradeId = args_.getInt(TRADE_ID_ARG);
            }
            if (args_.containsKey(TIME_ID_ARG)) {
                timeId = args_.getInt(TIME_ID_ARG);
            }
            if (args_.containsKey(TITLE_ARG)) {
                title = args_.getString(TITLE_ARG);
            }
        }
    }

    @Override
    void getBtnData() {
        BackgroundExecutor.execute(new RefreshTask(this, "", 0, ""));
    }

    /**
     * Called by RefreshTask: runs the getBtnData of RecommendJobListFragment itself.
     */
    void refreshDataInBackground() {
        super.getBtnData();
    }

    @Override
    void setBtnData() {
        handler_.post(new RefreshRunnable(this));
    }

    /**
     * Called by RefreshRunnable: runs the setBtnData of RecommendJobListFragment itself.
     */
    void refreshData() {
        super.setBtnData();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RecommendJobListFragment_.FragmentBuilder_, RecommendJobListFragment>
    {


        @Override
        public RecommendJobListFragment build() {
            RecommendJobListFragment_ fragment_ = new RecommendJobListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
