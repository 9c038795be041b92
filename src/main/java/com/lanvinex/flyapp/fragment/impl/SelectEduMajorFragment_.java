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

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.CommonSelect;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_common_select_tree, binds the annotated views and clicks of
 * SelectEduMajorFragment and then runs its @AfterViews method. Create it through builder().
 */
public final class SelectEduMajorFragment_
    extends SelectEduMajorFragment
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

    public static SelectEduMajorFragment_.FragmentBuilder_ builder() {
        return new SelectEduMajorFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        majorLv = ((ListView) hasViews.findViewById(R.id.frag_common_lv_two));
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_common_lv_two));
            if (view!= null) {
                view.setOnItemClickListener(new EduMajorCityClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new EduMajorBackClickListener(this));
            }
        }
        init();
    }

    @Override
    void getMajorTask(int pid) {
        BackgroundExecutor.execute(new EduMajorLoadTask(this, "", 0, "", pid));
    }

    /**
     * Called by EduMajorLoadTask: runs the getMajorTask of SelectEduMajorFragment itself.
     */
    static void superGetMajorTask(SelectEduMajorFragment_ fragment, int pid) {
        fragment.getMajorTaskSuper_(pid);
    }

    private void getMajorTaskSuper_(int pid) {
        super.getMajorTask(pid);
    }

    @Override
    void showMajors(List<CommonSelect> list) {
        handler_.post(new EduMajorListRunnable(this, list));
    }

    /**
     * Called by EduMajorListRunnable: runs the showMajors of SelectEduMajorFragment itself.
     */
    static void superShowMajors(SelectEduMajorFragment_ fragment, List list) {
        fragment.showMajorsSuper_(list);
    }

    private void showMajorsSuper_(List<CommonSelect> list) {
        super.showMajors(list);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SelectEduMajorFragment_.FragmentBuilder_, SelectEduMajorFragment>
    {


        @Override
        public SelectEduMajorFragment build() {
            SelectEduMajorFragment_ fragment_ = new SelectEduMajorFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
