package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_employment, binds the annotated views and clicks of
 * TopicShowFragment, reads its fragment arguments and then runs its @AfterViews method. Create it
 * through builder().
 */
public final class TopicShowFragment_
    extends TopicShowFragment
    implements HasViews, OnViewChangedListener
{

    public final static String N_TOPIC_ID_ARG = "nTopicId";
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
            contentView_ = inflater.inflate(R.layout.fragment_employment, container, false);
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
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TopicShowFragment_.FragmentBuilder_ builder() {
        return new TopicShowFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        listView = ((ListView) hasViews.findViewById(R.id.listview_lv));
        rfll = ((RefreshLoadLayout) hasViews.findViewById(R.id.listview_rll));
        skimTv = ((TextView) hasViews.findViewById(R.id.tv_topic));
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new TopicBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_right);
            if (view!= null) {
                view.setOnClickListener(new TopicShareClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_topic);
            if (view!= null) {
                view.setOnClickListener(new TopicSkimClickListener(this));
            }
        }
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(N_TOPIC_ID_ARG)) {
                nTopicId = args_.getInt(N_TOPIC_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TopicShowFragment_.FragmentBuilder_, TopicShowFragment>
    {


        @Override
        public TopicShowFragment build() {
            TopicShowFragment_ fragment_ = new TopicShowFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
