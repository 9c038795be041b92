/*
 * Subclass of MyCollectEnterpriseFragment that inflates fragment_my_collection_sub_page, assigns
 * the parent's five view fields and routes list item clicks to setLvItemClick before calling init.
 * The fragment registers with its own notifier in onCreate, and the notifier fires in
 * onViewCreated, so binding follows view creation. findViewById searches contentView_ only while
 * the view exists. MyCollectEnterpriseFragmentBuilder returns this subclass with the builder's
 * arguments.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyCollectEnterpriseFragment_
    extends MyCollectEnterpriseFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView, reset to null in onDestroyView. findViewById returns null
     * whenever it is null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MyCollectEnterpriseFragment_() {
    }

    public void onCreate(Bundle bundle)
    {
        // The swap lasts only through the parent's onCreate, so init_ registers with this
        // fragment's notifier. The prior notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View findViewById(int i)
    {
        if(contentView_ == null)
            return null;
        else
            return contentView_.findViewById(i);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The layout is inflated only if the parent returned no view. attachToRoot is false since
        // the fragment manager adds it to the container.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.fragment_my_collection_sub_page, viewgroup, false);
        return contentView_;
    }

    public void onDestroyView()
    {
        // Cleared first so no lookup reaches the destroyed hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyCollectEnterpriseFragmentBuilder builder()
    {
        return new MyCollectEnterpriseFragmentBuilder();
    }

    /**
     * Assigns the five fields, then wires row clicks only if the ListView was found.
     */
    public void onViewChanged(HasViews hasviews)
    {
        rll = (RefreshLoadLayout)hasviews.findViewById(R.id.frag_my_collection_sub_page_rll);
        emptyTipsTv = (TextView)hasviews.findViewById(R.id.empty_view_collection_tips);
        gotoCollectTv = (TextView)hasviews.findViewById(R.id.empty_view_collection_collect);
        listView = (ListView)hasviews.findViewById(R.id.frag_my_collection_sub_page_lv);
        emptyView = (LinearLayout)hasviews.findViewById(R.id.empty_view_collection_layout);
        if(listView != null)
            listView.setOnItemClickListener(new OnItemClickListener() {

                public void onItemClick(AdapterView adapterview, View view, int i, long l)
                {
                    // Only the row position is forwarded; the parent uses it as a dataList index.
                    setLvItemClick(i);
                }

            }
);
        // Called last because init dereferences gotoCollectTv, listView, emptyView and rll without
        // null checks.
        init();
    }

    public static class MyCollectEnterpriseFragmentBuilder extends FragmentBuilder<MyCollectEnterpriseFragmentBuilder, MyCollectEnterpriseFragment>
    {

        public MyCollectEnterpriseFragment buildFragment()
        {
            // Creates the subclass so binding applies, and attaches the builder's args.
            MyCollectEnterpriseFragment mycollectenterprisefragment_ = new MyCollectEnterpriseFragment_();
            mycollectenterprisefragment_.setArguments(args);
            return mycollectenterprisefragment_;
        }

        public MyCollectEnterpriseFragment build() {
            return buildFragment();
        }
    }

}
