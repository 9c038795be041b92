package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Agency;
import com.lanvinex.flyapp.model.db.Area;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_common_select_tree, binds the annotated views and clicks of
 * SelectSchoolFragment and then runs its @AfterViews method. Create it through builder().
 */
public final class SelectSchoolFragment_
    extends SelectSchoolFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_common_select_tree, container, false);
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

    public static SelectSchoolFragment_.FragmentBuilder_ builder() {
        return new SelectSchoolFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        provinceLv = ((ListView) hasViews.findViewById(R.id.frag_common_lv_one));
        cityLv = ((ListView) hasViews.findViewById(R.id.frag_common_lv_two));
        viewFlipper = ((ViewFlipper) hasViews.findViewById(R.id.vf_edu));
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_common_lv_one));
            if (view!= null) {
                view.setOnItemClickListener(new SchoolProvinceClickListener(this));
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_common_lv_two));
            if (view!= null) {
                view.setOnItemClickListener(new SchoolCityClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new SchoolBackClickListener(this));
            }
        }
        init();
    }

    @Override
    void getProvinceTask(int pid) {
        BackgroundExecutor.execute(new SchoolProvinceLoadTask(this, "", 0, "", pid));
    }

    /**
     * Called by SchoolProvinceLoadTask: runs the getProvinceTask of SelectSchoolFragment itself.
     */
    static void superGetProvinceTask(SelectSchoolFragment_ fragment, int pid) {
        fragment.getProvinceTaskSuper_(pid);
    }

    private void getProvinceTaskSuper_(int pid) {
        super.getProvinceTask(pid);
    }

    @Override
    void getProvince(List<Area> areas) {
        handler_.post(new SchoolFirstListRunnable(this, areas));
    }

    /**
     * Called by SchoolFirstListRunnable: runs the getProvince of SelectSchoolFragment itself.
     */
    static void superGetProvince(SelectSchoolFragment_ fragment, List areas) {
        fragment.getProvinceSuper_(areas);
    }

    private void getProvinceSuper_(List<Area> areas) {
        super.getProvince(areas);
    }

    @Override
    void getCityTask(int pid) {
        BackgroundExecutor.execute(new SchoolCityLoadTask(this, "", 0, "", pid));
    }

    /**
     * Called by SchoolCityLoadTask: runs the getCityTask of SelectSchoolFragment itself.
     */
    static void superGetCityTask(SelectSchoolFragment_ fragment, int pid) {
        fragment.getCityTaskSuper_(pid);
    }

    private void getCityTaskSuper_(int pid) {
        super.getCityTask(pid);
    }

    @Override
    void getCity(List<Agency> areas) {
        handler_.post(new SchoolSecondListRunnable(this, areas));
    }

    /**
     * Called by SchoolSecondListRunnable: runs the getCity of SelectSchoolFragment itself.
     */
    static void superGetCity(SelectSchoolFragment_ fragment, List areas) {
        fragment.getCitySuper_(areas);
    }

    private void getCitySuper_(List<Agency> areas) {
        super.getCity(areas);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SelectSchoolFragment_.FragmentBuilder_, SelectSchoolFragment>
    {


        @Override
        public SelectSchoolFragment build() {
            SelectSchoolFragment_ fragment_ = new SelectSchoolFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
