/*
 * Subclass of MyAgreementListFragment that binds its view fields, hooks row clicks and runs
 * afterView once the view exists. In onCreate it installs its own OnViewChangedNotifier while
 * registering itself as a listener; onViewCreated then fires that notifier, which calls
 * onViewChanged. onViewChanged looks up each view by id in the inflated content view, sets the
 * ListView item listener that forwards to setLvItemClick, and finally calls afterView. A nested
 * builder creates this subclass with the builder's arguments.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyAgreementListFragment_
    extends MyAgreementListFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to whichever notifier is current, so this one is swapped
        // in first and the previous one restored after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, since lookups go through
     * contentView_.
     */
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the parent class supplies no view, the fragment_agreement_list layout is inflated
        // without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_agreement_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent call, so later lookups return null rather than views from the
        // destroyed layout.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the parent class has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AgreementListFragmentBuilder builder() {
        return new AgreementListFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null.
        timeoutLl = ((LinearLayout) hasViews.findViewById(R.id.agreement_timeout_Ll));
        lv = ((ListView) hasViews.findViewById(R.id.frag_find_work_lv));
        p2rv = ((RefreshLoadLayout) hasViews.findViewById(R.id.frag_find_work_p2rv));
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.empty_view_layout));
        if (lv!= null) {
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MyAgreementListFragment_.this.setLvItemClick(position);
                }
            }
            );
        }
        // Called last because afterView uses lv and p2rv, which must already be bound.
        afterView();
    }

    public static class AgreementListFragmentBuilder
        extends org.androidannotations.api.builder.FragmentBuilder<AgreementListFragmentBuilder, MyAgreementListFragment>
    {


        @Override
        public MyAgreementListFragment build() {
            return create();
        }

        public MyAgreementListFragment create() {
            MyAgreementListFragment_ fragment_ = new MyAgreementListFragment_();
            // The fragment arguments are those gathered by the builder.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
