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
 * Subclass that inflates fragment_employment, binds the annotated views and clicks of
 * EmploymentListFragment, reads its fragment arguments and then runs its @AfterViews method. Create
 * it through builder().
 */
public final class EmploymentListFragment_
    extends EmploymentListFragment
    implements HasViews, OnViewChangedListener
{

    public final static String AREA_ID_ARG = "area";
    public final static String N_SCHOOL_ID_ARG = "school";
    public final static String TIME_ID_ARG = "time";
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
            contentView_ = inflater.inflate(R.layout.fragment_employment, container, false);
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

    public static EmploymentListFragment_.FragmentBuilder_ builder() {
        return new EmploymentListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rll = ((RefreshLoadLayout) hasViews.findViewById(R.id.listview_rll));
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.empty_view_layout));
        listView = ((ListView) hasViews.findViewById(R.id.listview_lv));
        timeDropBoxSpinner = ((DropBoxSpinner) hasViews.findViewById(R.id.frag_employment_shakespinner_time));
        schoolDropBoxSpinner = ((DropBoxSpinner) hasViews.findViewById(R.id.frag_employment_shakespinner_school));
        areaDropBoxSpinner = ((DropBoxSpinner) hasViews.findViewById(R.id.frag_employment_shakespinner_area));
        searchTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_search));
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new EmploymentListBackClickListener(this));
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.listview_lv));
            if (view!= null) {
                view.setOnItemClickListener(new EmploymentListItemClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_top_bar_search);
            if (view!= null) {
                view.setOnClickListener(new SearchClickListener(this));
            }
        }
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(AREA_ID_ARG)) {
                areaId = args_.getInt(AREA_ID_ARG);
            }
            if (args_.containsKey(N_SCHOOL_ID_ARG)) {
                nSchoolID = args_.getInt(N_SCHOOL_ID_ARG);
            }
            if (args_.containsKey(TIME_ID_ARG)) {
                timeId = args_.getInt(TIME_ID_ARG);
            }
        }
    }

    @Override
    void getDBData() {
        BackgroundExecutor.execute(new EmploymentListBackgroundTask(this, "", 0, ""));
    }

    /**
     * Called by EmploymentListBackgroundTask: runs the getDBData of EmploymentListFragment itself.
     */
    static void extras(EmploymentListFragment_ fragment) {
        fragment.getDBDataSuper_();
    }

    private void getDBDataSuper_() {
        super.getDBData();
    }

    @Override
    void setDBData() {
        handler_.post(new EmploymentListDelayedTask(this));
    }

    /**
     * Called by EmploymentListDelayedTask: runs the setDBData of EmploymentListFragment itself.
     */
    static void setvalue(EmploymentListFragment_ fragment) {
        fragment.setDBDataSuper_();
    }

    private void setDBDataSuper_() {
        super.setDBData();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EmploymentListFragment_.FragmentBuilder_, EmploymentListFragment>
    {


        @Override
        public EmploymentListFragment build() {
            EmploymentListFragment_ fragment_ = new EmploymentListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
