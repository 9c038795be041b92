/*
 * Wires up the views, click handlers and arguments for a ResumeEditFragment instance. In onCreate
 * it installs its own notifier so that init_ registers this fragment as a listener and reads the
 * isMyResumeInfo argument before super.onCreate runs. The earlier notifier is put back afterwards.
 * onCreateView keeps the root view, falling back to inflating fragment_biography, and findViewById
 * searches that root. onViewCreated then fires the notifier, which calls onViewChanged to bind
 * fields and clicks and finally call init(); the nested builder creates instances with the
 * argument already in their Bundle.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResumeEditFragment_
    extends ResumeEditFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument key shared by the builder setter and injectFragmentArguments_, so writing and
     * reading must use this same string.
     */
    public final static String IS_MY_RESUME_INFO_ARG = "isMyResumeInfo";
    /**
     * Root view from onCreateView; it is null before creation and after onDestroyView, so
     * findViewById returns null outside that window.
     */
    private View contentView_;
    /**
     * Per-instance notifier that holds the listener registered in init_ and is fired from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the one that
        // was active, so the registration inside init_ lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so isMyResumeInfo already holds the argument value when the
        // parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so registrations made after this onCreate are not captured
        // by this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Used by onViewChanged through the HasViews interface; lookups go through the saved root,
     * which is the view returned from onCreateView.
     */
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent is kept; only null leads to inflating
        // fragment_biography, with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_biography, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent runs so findViewById stops returning views from a destroyed
        // hierarchy.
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
        // Fired after the parent's onViewCreated; the notifier calls onViewChanged on this
        // fragment, which binds fields and then runs init().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creates instances with arguments, e.g. builder().isMyResumeInfo(true).build() yields a
     * fragment whose Bundle holds true under IS_MY_RESUME_INFO_ARG.
     */
    public static ResumeEditFragment_.FragmentBuilder_ builder() {
        return new ResumeEditFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // Each field gets whatever findViewById returns, so an id absent from the layout leaves
        // that field null, while an id bound to a different widget type throws ClassCastException
        // at the cast.
        edullyt = ((LinearLayout) hasViews.findViewById(R.id.frag_top_llyt_edu));
        otherExperienceView = hasViews.findViewById(R.id.frag_biography_other_experience_include);
        addressTv = ((TextView) hasViews.findViewById(R.id.fragment_resume_job_expectations_tv_address));
        editJobIv = ((ImageView) hasViews.findViewById(R.id.fragment_resume_job_expectations_iv_edit));
        backIb = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        emailTv = ((TextView) hasViews.findViewById(R.id.frag_top_tv_email));
        userNameTv = ((TextView) hasViews.findViewById(R.id.frag_top_tv_name));
        industryTv = ((TextView) hasViews.findViewById(R.id.fragment_resume_job_expectations_tv_industry));
        positionCfl = ((CustomizeFlowLayout) hasViews.findViewById(R.id.item_resume_cfl_position));
        toMyResumeBt = ((Button) hasViews.findViewById(R.id.frag_biography_bt));
        identifyTv = ((TextView) hasViews.findViewById(R.id.frag_top_tv_identify));
        contactLlyt = ((LinearLayout) hasViews.findViewById(R.id.frag_top_llyt_contact));
        skillView = hasViews.findViewById(R.id.frag_biography_skill_include);
        editInfoIb = ((ImageView) hasViews.findViewById(R.id.frag_top_iv_edit));
        tradeCfl = ((CustomizeFlowLayout) hasViews.findViewById(R.id.item_resume_cfl_trade));
        schoolTv = ((TextView) hasViews.findViewById(R.id.frag_top_tv_school));
        avatarSdv = ((SimpleDraweeView) hasViews.findViewById(R.id.frag_top_sdv_avatar));
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        phoneTv = ((TextView) hasViews.findViewById(R.id.frag_top_tv_phone));
        postTv = ((TextView) hasViews.findViewById(R.id.fragment_resume_job_expectations_tv_post));
        mScrollView = ((ScrollView) hasViews.findViewById(R.id.frag_biography_scrollview));
        eduExperienceView = hasViews.findViewById(R.id.frag_biography_edu_experience_include);
        {
            // Listeners are attached only to views that exist; each click simply delegates to a
            // method of the parent fragment.
            View view = hasViews.findViewById(R.id.fragment_resume_job_expectations_iv_edit);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        ResumeEditFragment_.this.toEditJobExpectations();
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
                        ResumeEditFragment_.this.back();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_top_iv_edit);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        ResumeEditFragment_.this.editInfo();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_biography_bt);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        ResumeEditFragment_.this.toMyResume();
                    }

                }
                );
            }
        }
        // Runs last so every field assigned above is available when init() executes.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // The containsKey check keeps the field's existing value when no argument was
            // supplied, instead of replacing it with getBoolean's default of false.
            if (args_.containsKey(IS_MY_RESUME_INFO_ARG)) {
                isMyResumeInfo = args_.getBoolean(IS_MY_RESUME_INFO_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ResumeEditFragment_.FragmentBuilder_, ResumeEditFragment>
    {

        @Override
        public ResumeEditFragment build() {
            // Builds the subclass so the wiring above applies; args is the Bundle filled by
            // earlier setter calls.
            ResumeEditFragment_ fragment_ = new ResumeEditFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ResumeEditFragment_.FragmentBuilder_ isMyResumeInfo(boolean isMyResumeInfo) {
            args.putBoolean(IS_MY_RESUME_INFO_ARG, isMyResumeInfo);
            return this;
        }

    }

}
