package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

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
 * FindWorkListFragment, reads its fragment arguments and then runs its @AfterViews method. Create
 * it through builder().
 */
public final class FindWorkListFragment_
    extends FindWorkListFragment
    implements HasViews, OnViewChangedListener
{

    public final static String FRAGMENT_TYPE_ARG = "fragmentType";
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

    public static FindWorkListFragment_.FragmentBuilder_ builder() {
        return new FindWorkListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        selectTime = ((DropBoxSpinner) hasViews.findViewById(R.id.headview_shakespinner_time));
        selectTrade = ((DropBoxSpinner) hasViews.findViewById(R.id.headview_shakespinner_trade));
        selectArea = ((DropBoxSpinner) hasViews.findViewById(R.id.headview_shakespinner_area));
        lv = ((ListView) hasViews.findViewById(R.id.frag_find_work_lv));
        p2rv = ((RefreshLoadLayout) hasViews.findViewById(R.id.frag_find_work_p2rv));
        btSeach = hasViews.findViewById(R.id.tv_top_bar_search);
        ibtBack = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back_));
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.empty_view_layout));
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back_);
            if (view!= null) {
                view.setOnClickListener(new FindWorkListBackClickListener(this));
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_find_work_lv));
            if (view!= null) {
                view.setOnItemClickListener(new FindWorkListItemClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_top_bar_search);
            if (view!= null) {
                view.setOnClickListener(new FindWorkListSearchClickListener(this));
            }
        }
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(FRAGMENT_TYPE_ARG)) {
                fragmentType = args_.getInt(FRAGMENT_TYPE_ARG);
            }
        }
    }

    @Override
    public void setBtnData() {
        handler_.post(new FindWorkListDelayedTask(this));
    }

    /**
     * Called by FindWorkListDelayedTask: runs the setBtnData of FindWorkListFragment itself.
     */
    static void setvalue(FindWorkListFragment_ fragment) {
        fragment.setBtnDataSuper_();
    }

    private void setBtnDataSuper_() {
        super.setBtnData();
    }

    @Override
    public void getBtnData() {
        BackgroundExecutor.execute(new FindWorkListBackgroundTask(this, "", 0, ""));
    }

    /**
     * Called by FindWorkListBackgroundTask: runs the getBtnData of FindWorkListFragment itself.
     */
    static void extras(FindWorkListFragment_ fragment) {
        fragment.getBtnDataSuper_();
    }

    private void getBtnDataSuper_() {
        super.getBtnData();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FindWorkListFragment_.FragmentBuilder_, FindWorkListFragment>
    {


        @Override
        public FindWorkListFragment build() {
            FindWorkListFragment_ fragment_ = new FindWorkListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
