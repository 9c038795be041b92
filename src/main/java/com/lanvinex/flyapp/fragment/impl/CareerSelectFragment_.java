/*
 * Connects CareerSelectFragment to its layout and click handlers. onCreate temporarily installs
 * this instance's OnViewChangedNotifier while it registers itself, and onCreateView inflates
 * fragment_common_select_tree if the parent supplies no view. onViewCreated then fires the
 * notifier, which calls onViewChanged. That method looks up the views, attaches listeners that
 * forward to back, onCareerStylesItemClick and onCityItemClick, and calls init last, so init runs
 * with bound views. FragmentBuilder_ creates instances carrying the builder's arguments.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.CommonSelect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CareerSelectFragment_
    extends CareerSelectFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active. The registration in init_
        // therefore lands on this fragment's own notifier, and the previous one is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_) ;
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, and lookups return
        // null in those periods.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent class takes priority; the layout is inflated only when the
        // parent returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_common_select_tree, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the view reference makes later findViewById calls return null instead of
        // reaching a destroyed view.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists and triggers onViewChanged, where views are bound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CareerSelectFragment_.FragmentBuilder_ builder() {
        return new CareerSelectFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id in the content view; a missing id leaves that field null.
        careerStylesLv = (ListView) hasViews.findViewById(R.id.frag_common_lv_one);
        viewFlipper = (ViewFlipper) hasViews.findViewById(R.id.vf_edu);
        titleTv = (TextView) hasViews.findViewById(R.id.tv_top_bar_title);
        careersLv = (ListView) hasViews.findViewById(R.id.frag_common_lv_two);
        View view_back = hasViews.findViewById(R.id.ibt_top_bar_back);
        // Listeners are attached only to views that were found, so an absent button simply has no
        // handler.
        if (view_back!= null) {
            view_back.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    CareerSelectFragment_.this.back();
                }

            }
            );
        }
        if (careerStylesLv!= null) {
            careerStylesLv.setOnItemClickListener(new OnItemClickListener() {


                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked item is fetched from the adapter and cast, so the category
                    // adapter must hold CommonSelect items.
                    CareerSelectFragment_.this.onCareerStylesItemClick(((CommonSelect) parent.getItemAtPosition(position)));
                }

            }
            );
        }
        if (careersLv!= null) {
            careersLv.setOnItemClickListener(new OnItemClickListener() {


                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Post-list taps go to onCityItemClick, which sets the result and leaves the
                    // screen.
                    CareerSelectFragment_.this.onCityItemClick(((CommonSelect) parent.getItemAtPosition(position)));
                }

            }
            );
        }
        // Called after all fields and listeners are set, because init uses the lists and title
        // view directly.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CareerSelectFragment_ .FragmentBuilder_, CareerSelectFragment>
    {


        @Override
        public CareerSelectFragment build() {
            // Builds this subclass rather than the base class so the view binding above applies,
            // with the arguments collected by the builder.
            CareerSelectFragment_ fragment_ = new CareerSelectFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
