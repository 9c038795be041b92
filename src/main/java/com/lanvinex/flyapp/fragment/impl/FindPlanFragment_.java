/*
 * Subclass of FindPlanFragment that makes its view annotations work. It inflates
 * fragment_find_plan, looks up each annotated view by id into the parent's fields, attaches click
 * and item-click listeners that call the parent's handlers, and then runs afterView. The steps
 * follow the lifecycle: onCreate registers this fragment with its own notifier, onCreateView
 * supplies the layout, and onViewCreated fires that notifier, which calls onViewChanged. A nested
 * builder creates instances with their arguments set.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.HorizontalListView;
import com.lanvinex.flyapp.view.RefreshLoadLayout;
import com.lanvinex.flyapp.view.ViewPagerIndicator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FindPlanFragment_
        extends FindPlanFragment
        implements HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration made in init_ is recorded on it,
        // then restores the previous notifier so other registrations go where they did before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView, or after onDestroyView, there is no content view, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout itself only when the parent returned no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_find_plan, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears the stored view so findViewById returns null once the view is gone.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so onViewChanged can find each id in it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FindPlanFragment_.FragmentBuilder_ builder() {
        return new FindPlanFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field is bound before the listeners and afterView, because afterView reads these
        // fields directly.
        partTimeJobIv = ((ImageView) hasViews.findViewById(R.id.part_time_job_iv));
        topRankLl = ((LinearLayout) hasViews.findViewById(R.id.top_ranking_ll));
        p2rv = ((RefreshLoadLayout) hasViews.findViewById(R.id.frag_find_work_p2rv));
        recruitmentLl = ((LinearLayout) hasViews.findViewById(R.id.recruitment_ll));
        topicLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_find_plan_llyt_topic));
        scrollView = ((ScrollView) hasViews.findViewById(R.id.main_scrollview));
        viewPagerIndicator = ((ViewPagerIndicator) hasViews.findViewById(R.id.findplan_main_banner_vpi));
        campusRecruitmentIv = ((ImageView) hasViews.findViewById(R.id.campus_recruitment_iv));
        findPlanIv = ((ImageView) hasViews.findViewById(R.id.findplan_iv));
        iamXiaoBaiLl = ((LinearLayout) hasViews.findViewById(R.id.iam_xiaobai_ll));
        cooperationLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_find_plan_llyt_cooperation));
        topicHlv = ((HorizontalListView) hasViews.findViewById(R.id.frag_find_plan_hlv_topic));
        // A view missing from the layout is null here and simply gets no listener.
        if (recruitmentLl!= null) {
            recruitmentLl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    toEmployList();
                }

            });
        }
        if (topRankLl!= null) {
            topRankLl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setTopRanking();
                }

            });
        }
        if (iamXiaoBaiLl!= null) {
            iamXiaoBaiLl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setIamXiaoBaiLl();
                }

            });
        }
        if (partTimeJobIv!= null) {
            partTimeJobIv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setPartTimeJobIv();
                }

            });
        }
        if (findPlanIv!= null) {
            findPlanIv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setFindPlanIv();
                }

            });
        }
        if (campusRecruitmentIv!= null) {
            campusRecruitmentIv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setCampusRecruitmentIv();
                }

            });
        }
        if (topicHlv!= null) {
            topicHlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Only the position reaches setLvItemClick, which checks it against
                    // cooperationList before using it.
                    setLvItemClick(position);
                }

            });
        }
        // Called last and on every view creation, so the layout sizing and the cached-data load
        // repeat whenever the view is recreated.
        afterView();
    }

    /**
     * Builds a FindPlanFragment_ typed as FindPlanFragment and passes it the builder's collected
     * arguments through setArguments.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FindPlanFragment_.FragmentBuilder_, FindPlanFragment>
    {


        @Override
        public FindPlanFragment build() {
            FindPlanFragment_ fragment_ = new FindPlanFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
