/*
 * Subclass of JobDetailFragment that reads the fragment arguments, inflates the job-detail layout,
 * fills the parent's view fields and attaches click handlers. In onCreate it installs its own
 * OnViewChangedNotifier, registers itself and copies the "ID" and "job" arguments into tradeId and
 * jobBean before the parent's onCreate runs. onCreateView keeps the inflated view in contentView_,
 * and onViewCreated fires the notifier, which calls onViewChanged to look up views through that
 * root, wire the clicks and finally call afterView(). FragmentBuilder_ writes the same two
 * argument keys, so a fragment built with it receives its values during onCreate.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JobDetailFragment_
    extends JobDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder and injectFragmentArguments_ use these same key strings as literals, so a change
     * here must be made in both places.
     */
    public static final String JOB_BEAN_ARG = "job";
    public static final String TRADE_ID_ARG = "ID";
    /**
     * Root view from onCreateView until onDestroyView; findViewById and every lookup in
     * onViewChanged depend on it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public JobDetailFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current notifier, so the
        // registerOnViewChangedListener call in init_ attaches this fragment to its own notifier;
        // the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so tradeId and jobBean already hold the argument values when
        // the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so a lookup outside the view's
        // lifetime yields null rather than a view.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The layout is inflated only when the parent supplies no view; attachToRoot is false
            // because the fragment's container adds the returned view itself.
            contentView_ = inflater.inflate(R.layout.fragment_job_details, container, false);
        }
        return contentView_;
    }

    public void onDestroyView() {
        // Cleared before super.onDestroyView so that later lookups return null and the destroyed
        // view is not kept.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this fragment as HasViews, so every lookup goes through
        // findViewById and therefore through contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Each field gets the view with the matching id, cast to the parent's field type; an id
     * missing from the layout leaves that field null, and a view of another type makes the cast
     * throw.
     */
    public void onViewChanged(HasViews hasViews) {
        tv_location = ((TextView) hasViews.findViewById(R.id.tv_location));
        gvll = ((LinearLayout) hasViews.findViewById(R.id.local_gridview_layout));
        tv_area_details = ((TextView) hasViews.findViewById(R.id.tv_area_details));
        mWelfareSignLlyt = ((LinearLayout) hasViews.findViewById(R.id.fragment_job_details_llyt_welfare_sign));
        tv_job_description = ((TextView) hasViews.findViewById(R.id.tv_job_description));
        education_tv = ((TextView) hasViews.findViewById(R.id.education_tv));
        tv_job_demand = ((TextView) hasViews.findViewById(R.id.tv_job_demand));
        collection = ((ImageView) hasViews.findViewById(R.id.collection));
        salary_tv = ((TextView) hasViews.findViewById(R.id.salary_tv));
        tv_tp_name = ((TextView) hasViews.findViewById(R.id.tv_tp_name));
        delivery_num_tv = ((TextView) hasViews.findViewById(R.id.delivery_num_tv));
        tv_send = ((TextView) hasViews.findViewById(R.id.tv_send));
        worktime_tv = ((TextView) hasViews.findViewById(R.id.worktime_tv));
        tv_sub_name = ((TextView) hasViews.findViewById(R.id.tv_sub_name));
        collection_rl = ((RelativeLayout) hasViews.findViewById(R.id.collection_rl));
        gv = ((CustomizeFlowLayout) hasViews.findViewById(R.id.frag_job_details_cfl_strong));
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        iv_job_pic = ((SimpleDraweeView) hasViews.findViewById(R.id.iv_job_pic));
        tv_tp_time = ((TextView) hasViews.findViewById(R.id.tv_tp_time));
        backBtn = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        tv_trade = ((TextView) hasViews.findViewById(R.id.tv_trade));
        enterprise_sammery = ((RelativeLayout) hasViews.findViewById(R.id.enterprise_sammery));
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_right);
            // A click handler is attached only if the layout contains the view, so a missing
            // button is skipped silently.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        JobDetailFragment_.this.share();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.enterprise_sammery);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        JobDetailFragment_.this.setCompanyRl();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_send);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        JobDetailFragment_.this.setTv_send();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        JobDetailFragment_.this.setBack();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.collection_rl);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        JobDetailFragment_.this.setCollection_rl();
                    }

                }
                );
            }
        }
        // Called last, after every field and click handler is set, so afterView can rely on all of
        // them.
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Keys that are absent leave tradeId and jobBean at whatever values the parent gives
            // them.
            if (args_.containsKey("ID")) {
                tradeId = args_.getInt("ID");
            }
            if (args_.containsKey("job")) {
                jobBean = ((Job) args_.getParcelable("job"));
            }
        }
    }

    /**
     * Collects arguments in the args Bundle; for example builder().tradeId(7).jobBean(job).build()
     * stores 7 under "ID" and job under "job", and onCreate later copies them back into the
     * fields.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, JobDetailFragment>
    {


        @Override
        public JobDetailFragment build() {
            JobDetailFragment_ fragment_ = new JobDetailFragment_();
            // Arguments are attached before the fragment is returned, which is what lets
            // injectFragmentArguments_ find them in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ tradeId(int tradeId) {
            args.putInt("ID", tradeId);
            return this;
        }

        public FragmentBuilder_ jobBean(Job jobBean) {
            args.putParcelable("job", jobBean);
            return this;
        }

    }

}
