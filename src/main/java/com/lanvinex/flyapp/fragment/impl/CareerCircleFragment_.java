/*
 * Subclass of CareerCircleFragment that supplies its layout, binds the refresh layout and list
 * view by id, and sends list clicks to onItemClickListener before running initView. Binding
 * happens in onViewChanged, which onViewCreated triggers through the notifier registered in
 * onCreate. It therefore repeats whenever the view is recreated.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.CareerCircle;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CareerCircleFragment_
    extends CareerCircleFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Null outside the span between onCreateView and onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The parent classes do not override onCreateView, so super returns null. The layout
            // is inflated here, unattached, for the fragment manager to add.
            contentView_ = inflater.inflate(R.layout.fragment_career_circle, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs while this instance's notifier is current, which ties onViewCreated to
        // onViewChanged; the previous notifier is restored afterwards.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CareerCircleFragment_.FragmentBuilder_ builder() {
        return new CareerCircleFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rfLL = ((RefreshLoadLayout) hasViews.findViewById(R.id.rfl_career_circle));
        lv = ((ListView) hasViews.findViewById(R.id.lv_career_circle));
        // The click listener is set only when the list view exists in the layout.
        if (lv!= null) {
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter item at the clicked position is cast to CareerCircle and passed
                    // to onItemClickListener, which ignores null.
                    CareerCircleFragment_.this.onItemClickListener(((CareerCircle) parent.getItemAtPosition(position)));
                }

            }
            );
        }
        // initView runs last, so rfLL and lv are already assigned.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CareerCircleFragment_.FragmentBuilder_, CareerCircleFragment>
    {


        @Override
        public CareerCircleFragment build() {
            CareerCircleFragment_ fragment_ = new CareerCircleFragment_();
            // The builder's args become this fragment's arguments, which BaseFragment.onCreate
            // copies into mBundle.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
