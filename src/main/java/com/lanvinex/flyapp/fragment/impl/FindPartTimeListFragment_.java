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
 * Subclass that inflates fragment_find_parttime, binds the annotated views and clicks of
 * FindPartTimeListFragment, reads its fragment arguments and then runs its @AfterViews method.
 * Create it through builder().
 */
public final class FindPartTimeListFragment_
    extends FindPartTimeListFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_find_parttime, container, false);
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

    public static FindPartTimeListFragment_.FragmentBuilder_ builder() {
        return new FindPartTimeListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.empty_view_layout));
        p2rv = ((RefreshLoadLayout) hasViews.findViewById(R.id.frag_find_parttime_p2rv));
        ibtBack = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back_));
        lv = ((ListView) hasViews.findViewById(R.id.frag_find_parttime_lv));
        selectArea = ((DropBoxSpinner) hasViews.findViewById(R.id.headview_shakespinner_area));
        selectTime = ((DropBoxSpinner) hasViews.findViewById(R.id.headview_shakespinner_time));
        selectType = ((DropBoxSpinner) hasViews.findViewById(R.id.headview_shakespinner_type));
        btSeach = hasViews.findViewById(R.id.tv_top_bar_search);
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back_);
            if (view!= null) {
                view.setOnClickListener(new FindPartTimeListBackClickListener(this));
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_find_parttime_lv));
            if (view!= null) {
                view.setOnItemClickListener(new FindPartTimeListItemClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_top_bar_search);
            if (view!= null) {
                view.setOnClickListener(new FindPartTimeListSearchClickListener(this));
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
        handler_.post(new FindPartTimeListDelayedTask(this));
    }

    /**
     * Called by FindPartTimeListDelayedTask: runs the setBtnData of FindPartTimeListFragment itself.
     */
    static void setvalue(FindPartTimeListFragment_ fragment) {
        fragment.setBtnDataSuper_();
    }

    private void setBtnDataSuper_() {
        super.setBtnData();
    }

    @Override
    public void getBtnData() {
        BackgroundExecutor.execute(new FindPartTimeListBackgroundTask(this, "", 0, ""));
    }

    /**
     * Called by FindPartTimeListBackgroundTask: runs the getBtnData of FindPartTimeListFragment itself.
     */
    static void extras(FindPartTimeListFragment_ fragment) {
        fragment.getBtnDataSuper_();
    }

    private void getBtnDataSuper_() {
        super.getBtnData();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FindPartTimeListFragment_.FragmentBuilder_, FindPartTimeListFragment>
    {


        @Override
        public FindPartTimeListFragment build() {
            FindPartTimeListFragment_ fragment_ = new FindPartTimeListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
