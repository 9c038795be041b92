package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates listview, binds the annotated views and clicks of CountrySelectFragment
 * and then runs its @AfterViews method. Create it through builder().
 */
public final class CountrySelectFragment_
    extends CountrySelectFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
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
            contentView_ = inflater.inflate(R.layout.listview, container, false);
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

    public static CountrySelectFragment_.FragmentBuilder_ builder() {
        return new CountrySelectFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.findViewById(R.id.frag_location_show_top_lv));
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        {
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.frag_location_show_top_lv));
            if (view!= null) {
                view.setOnItemClickListener(new CountryItemClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(2131427515);
            if (view!= null) {
                view.setOnClickListener(new CountryBackClickListener(this));
            }
        }
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CountrySelectFragment_.FragmentBuilder_, CountrySelectFragment>
    {


        @Override
        public CountrySelectFragment build() {
            CountrySelectFragment_ fragment_ = new CountrySelectFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
