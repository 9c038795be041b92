/*
 * Subclass of MyCollectFlyPlanJobFragment that binds its view fields, hooks clicks and runs init
 * once the view exists. During onCreate it installs its own OnViewChangedNotifier so that init_
 * registers this fragment with it, then puts the previous notifier back. When onViewCreated fires
 * the notifier, onViewChanged looks up each field by id, attaches the empty-view text's click to
 * toCollect and the list's row click to setLvItemClick, and then calls init. A nested builder
 * returns this subclass carrying the builder's arguments.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyCollectFlyPlanJobFragment_
    extends MyCollectFlyPlanJobFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with the current notifier, so this fragment's notifier must be installed
        // before it runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lookups go through contentView_, so they return null when no view is inflated.
     */
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment_my_collection_sub_page layout is inflated only when the parent class
        // returns no view; it is not attached to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_collection_sub_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared first so no lookup reaches a destroyed view.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewChanged runs after the parent class has seen the view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CollectFlyPlanJobFragmentBuilder builder() {
        return new CollectFlyPlanJobFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view id absent from the layout leaves its field null, and the matching listener below
        // is skipped.
        rll = ((RefreshLoadLayout) hasViews.findViewById(R.id.frag_my_collection_sub_page_rll));
        emptyView = ((LinearLayout) hasViews.findViewById(R.id.empty_view_collection_layout));
        gotoCollectTv = ((TextView) hasViews.findViewById(R.id.empty_view_collection_collect));
        emptyTipsTv = ((TextView) hasViews.findViewById(R.id.empty_view_collection_tips));
        listView = ((ListView) hasViews.findViewById(R.id.frag_my_collection_sub_page_lv));
        if (gotoCollectTv!= null) {
            // A tap on the empty view's text opens the page for collecting jobs.
            gotoCollectTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyCollectFlyPlanJobFragment_.this.toCollect();
                }
            }
            );
        }
        if (listView!= null) {
            // The row position is forwarded unchanged, so it must index the adapter's items.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MyCollectFlyPlanJobFragment_.this.setLvItemClick(position);
                }
            }
            );
        }
        // init runs last because it uses rll, emptyView and listView, which must be bound by then.
        init();
    }

    public static class CollectFlyPlanJobFragmentBuilder
        extends org.androidannotations.api.builder.FragmentBuilder<CollectFlyPlanJobFragmentBuilder, MyCollectFlyPlanJobFragment>
    {


        @Override
        public MyCollectFlyPlanJobFragment build() {
            return create();
        }

        public MyCollectFlyPlanJobFragment create() {
            MyCollectFlyPlanJobFragment_ fragment_ = new MyCollectFlyPlanJobFragment_();
            // The new fragment carries the arguments collected by the builder.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
