/*
 * Subclass of EmploymentDetailFragment that fills in its fragment arguments, view fields and click
 * handlers. During onCreate it swaps its own OnViewChangedNotifier in as the current one,
 * registers itself, and copies the Bundle arguments into the parent's fields before super.onCreate
 * runs, then puts the previous notifier back. onCreateView keeps the root view so that
 * findViewById can search inside it. onViewCreated then fires onViewChanged, which looks up every
 * widget, attaches the click listeners and finally calls init(). FragmentBuilder_ builds an
 * instance with its arguments stored under the same keys the injection reads.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.PositionFairListModel;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmploymentDetailFragment_
        extends EmploymentDetailFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Bundle keys shared by the builder setters and injectFragmentArguments_.
     * EmploymentListFragment also uses the model and position keys directly when it opens the
     * detail screen.
     */
    public final static String M_POSITION_FAIR_LIST_MODEL_ARG = "PositionFairListModel";
    public final static String POSITION_ARG = "position";
    public final static String N_ID_ARG = "nId";
    /**
     * Private notifier that collects this fragment as a listener during onCreate and is fired once
     * the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned from onCreateView. It is null before that call and after onDestroyView,
     * so findViewById returns null in those windows.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped so that the registration inside init_ lands on
        // this fragment's own notifier. It is restored afterwards, so the swap only covers this
        // onCreate call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected before super.onCreate, so the parent's mPositionFairListModel,
        // nId and position already hold their values when the parent's own onCreate code runs.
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
        // The parent's onCreateView is asked first, and fragment_employment_detail is inflated
        // only when it returns null. attachToRoot is false because the fragment manager adds the
        // returned view to container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_employment_detail, container, false);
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
        // Firing after super means onViewChanged runs with contentView_ already set, so every
        // lookup through findViewById can reach the layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EmploymentDetailFragment_.FragmentBuilder_ builder() {
        return new EmploymentDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through hasViews.findViewById, which here is this fragment, so an id
        // missing from the layout leaves a null field rather than throwing.
        schoolLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_employment_detail_llyt_school));
        startTimeTv = ((TextView) hasViews.findViewById(R.id.frag_employment_detail_tv_start_time));
        detailContentTv = ((TextView) hasViews.findViewById(R.id.frag_employment_detail_tv_detail_content));
        addressTv = ((TextView) hasViews.findViewById(R.id.frag_employment_detail_tv_address));
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        schoolTv = ((TextView) hasViews.findViewById(R.id.frag_employment_detail_tv_school));
        enterpriseTv = ((TextView) hasViews.findViewById(R.id.enterprise_detail_tv));
        detailTagTv = ((TextView) hasViews.findViewById(R.id.frag_employment_detail_tv_detail_tag));
        collectIv = ((ImageView) hasViews.findViewById(R.id.frag_employment_detail_iv_collect));
        shareIb = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_right));
        companyIntroduceLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_employment_detail_llyt_company_introduce));
        expendTv = ((TextView) hasViews.findViewById(R.id.expand_collapse_text));
        employmentTitleTv = ((TextView) hasViews.findViewById(R.id.frag_employment_detail_tv_title));
        joinTv = ((TextView) hasViews.findViewById(R.id.frag_employment_detail_tv_apply));
        mCustomizeFlowLayout = ((CustomizeFlowLayout) hasViews.findViewById(R.id.frag_employment_detail_cfl_point));
        publishTimeTv = ((TextView) hasViews.findViewById(R.id.frag_employment_detail_tv_publish_time));
        {
            // A listener is attached only when its view exists. Each one forwards the click to a
            // no-argument method of the parent.
            View view = hasViews.findViewById(R.id.ibt_top_bar_right);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        share();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_employment_detail_tv_apply);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        join();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        back();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.expand_collapse_text);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        expendOrHide();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_employment_detail_iv_collect);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        collect();
                    }

                });
            }
        }
        // init() runs last, after every field and listener is set, so it can use all the bound
        // views.
        init();
    }

    private void injectFragmentArguments_() {
        // With no arguments Bundle, or with a key missing, the parent's field keeps the default it
        // was declared with.
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(M_POSITION_FAIR_LIST_MODEL_ARG)) {
                mPositionFairListModel = ((PositionFairListModel) args_.getParcelable(M_POSITION_FAIR_LIST_MODEL_ARG));
            }
            if (args_.containsKey(N_ID_ARG)) {
                nId = args_.getInt(N_ID_ARG);
            }
            if (args_.containsKey(POSITION_ARG)) {
                position = args_.getInt(POSITION_ARG);
            }
        }
    }

    /**
     * Collects arguments into the inherited args Bundle. build() creates the fragment and hands it
     * that Bundle, so values set on the builder come back through injectFragmentArguments_ in
     * onCreate.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<EmploymentDetailFragment_.FragmentBuilder_, EmploymentDetailFragment> {


        @Override
        public EmploymentDetailFragment build() {
            EmploymentDetailFragment_ fragment_ = new EmploymentDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter returns the builder for chaining. Calling a setter twice overwrites the
         * earlier value under the same key.
         */
        public EmploymentDetailFragment_.FragmentBuilder_ mPositionFairListModel(PositionFairListModel mPositionFairListModel) {
            args.putParcelable(M_POSITION_FAIR_LIST_MODEL_ARG, mPositionFairListModel);
            return this;
        }

        public EmploymentDetailFragment_.FragmentBuilder_ nId(int nId) {
            args.putInt(N_ID_ARG, nId);
            return this;
        }

        public EmploymentDetailFragment_.FragmentBuilder_ position(int position) {
            args.putInt(POSITION_ARG, position);
            return this;
        }

    }

}
