/*
 * Connects CompanyCircleListFragment to its layout and listeners. onCreate temporarily installs
 * this instance's OnViewChangedNotifier while it registers itself, and onCreateView inflates
 * fragment_company_circle_list if the parent supplies no view. onViewCreated fires the notifier,
 * which calls onViewChanged. That method binds the search button, back button, list and refresh
 * layout, attaches click handlers, and calls initView last. FragmentBuilder_ creates instances
 * carrying the builder's arguments.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyCircleListFragment_
    extends CompanyCircleListFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to this fragment's own notifier, and the previously active
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_) ;
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null while no content view exists, before creation and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The fixed layout is inflated only when the parent class produced no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_company_circle_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The view reference is cleared before the parent tears down, so later lookups return
        // null.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged once the view is available.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CompanyCircleListFragment_.FragmentBuilder_ builder() {
        return new CompanyCircleListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up by id; one missing from the layout leaves its field null.
        btSeach = hasViews.findViewById(R.id.tv_top_bar_search);
        ibtBack = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back_));
        lvCompany = ((ListView) hasViews.findViewById(R.id.lv_company_circle_list));
        rfLL = ((RefreshLoadLayout) hasViews.findViewById(R.id.rfl_company_circle_list));
        // Each listener is attached only when its view was found.
        if (btSeach!= null) {
            btSeach.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    CompanyCircleListFragment_.this.onSearchClick();
                }

            }
            );
        }
        if (ibtBack!= null) {
            ibtBack.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    CompanyCircleListFragment_.this.onBackClick();
                }

            }
            );
        }
        if (lvCompany!= null) {
            lvCompany.setOnItemClickListener(new OnItemClickListener() {


                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped row's item is cast to Company, so the adapter must supply Company
                    // objects.
                    CompanyCircleListFragment_.this.onItemClick(((Company) parent.getItemAtPosition(position)));
                }

            }
            );
        }
        // Runs after every view field is set, because initView uses rfLL and lvCompany directly.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CompanyCircleListFragment_ .FragmentBuilder_, CompanyCircleListFragment>
    {


        @Override
        public CompanyCircleListFragment build() {
            // Returns this subclass so the binding above takes effect, with the arguments set by
            // the builder.
            CompanyCircleListFragment_ fragment_ = new CompanyCircleListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
