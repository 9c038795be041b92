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
import com.lanvinex.flyapp.model.db.Area;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_common_select_tree, binds the annotated views and clicks of
 * SelectAddressFragment and then runs its @AfterViews method. Create it through builder().
 */
public final class SelectAddressFragment_
    extends SelectAddressFragment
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

    public static SelectAddressFragment_.FragmentBuilder_ builder() {
        return new SelectAddressFragment_.FragmentBuilder_();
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
                view.setOnItemClickListener(new SelectAddressProvinceClickListener(this));
            }
        }
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_common_lv_two));
            if (view!= null) {
                view.setOnItemClickListener(new SelectAddressCityClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new SelectAddressBackClickListener(this));
            }
        }
        init();
    }

    @Override
    void getProvinceTask(int pid) {
        BackgroundExecutor.execute(new SelectAddressProvinceLoadTask(this, "", 0, "", pid));
    }

    /**
     * Called by SelectAddressProvinceLoadTask: runs the getProvinceTask of SelectAddressFragment itself.
     */
    static void superGetProvinceTask(SelectAddressFragment_ fragment, int pid) {
        fragment.getProvinceTaskSuper_(pid);
    }

    private void getProvinceTaskSuper_(int pid) {
        super.getProvinceTask(pid);
    }

    @Override
    void getProvince(List<Area> areas) {
        handler_.post(new SelectAddressFirstListRunnable(this, areas));
    }

    /**
     * Called by SelectAddressFirstListRunnable: runs the getProvince of SelectAddressFragment itself.
     */
    static void superGetProvince(SelectAddressFragment_ fragment, List areas) {
        fragment.getProvinceSuper_(areas);
    }

    private void getProvinceSuper_(List<Area> areas) {
        super.getProvince(areas);
    }

    @Override
    void getCityTask(int pid) {
        BackgroundExecutor.execute(new SelectAddressCityLoadTask(this, "", 0, "", pid));
    }

    /**
     * Called by SelectAddressCityLoadTask: runs the getCityTask of SelectAddressFragment itself.
     */
    static void superGetCityTask(SelectAddressFragment_ fragment, int pid) {
        fragment.getCityTaskSuper_(pid);
    }

    private void getCityTaskSuper_(int pid) {
        super.getCityTask(pid);
    }

    @Override
    void getCity(List<Area> areas) {
        handler_.post(new SelectAddressSecondListRunnable(this, areas));
    }

    /**
     * Called by SelectAddressSecondListRunnable: runs the getCity of SelectAddressFragment itself.
     */
    static void superGetCity(SelectAddressFragment_ fragment, List areas) {
        fragment.getCitySuper_(areas);
    }

    private void getCitySuper_(List<Area> areas) {
        super.getCity(areas);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SelectAddressFragment_.FragmentBuilder_, SelectAddressFragment>
    {


        @Override
        public SelectAddressFragment build() {
            SelectAddressFragment_ fragment_ = new SelectAddressFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
