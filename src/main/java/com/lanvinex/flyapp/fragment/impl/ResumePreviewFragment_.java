/*
 * Subclass of ResumePreviewFragment that binds its view fields and top-bar clicks and then starts
 * init. onCreate registers this object with its own OnViewChangedNotifier, and onCreateView keeps
 * the inflated root. onViewCreated then notifies that notifier, which calls onViewChanged to look
 * up each view by id, attach the click listeners and call init. findViewById searches only that
 * root, onDestroyView drops it, and the nested builder creates instances carrying arguments.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ResumePreviewFragment_ extends ResumePreviewFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration made in init_ lands there, then
        // restores the previous notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups at those times find
        // nothing.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_biography when the base class supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_biography, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The root is dropped before super, so findViewById stops returning views from a destroyed
        // layout.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, after super has run.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static ResumePreviewFragmentBuilder builder() {
        return new ResumePreviewFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every view is looked up in contentView_; an id missing from the layout leaves its field
        // null.
        tradeCfl = (CustomizeFlowLayout) hasViews.findViewById(R.id.item_resume_cfl_trade);
        avatarSdv = (SimpleDraweeView) hasViews.findViewById(R.id.frag_top_sdv_avatar);
        titleTv = (TextView) hasViews.findViewById(R.id.tv_top_bar_title);
        identifyTv = (TextView) hasViews.findViewById(R.id.frag_top_tv_identify);
        rightIb = (ImageButton) hasViews.findViewById(R.id.ibt_top_bar_right);
        otherExperienceView = hasViews.findViewById(R.id.frag_biography_other_experience_include);
        mScrollView = (ScrollView) hasViews.findViewById(R.id.frag_biography_scrollview);
        editJobIv = (ImageView) hasViews.findViewById(R.id.fragment_resume_job_expectations_iv_edit);
        positionCfl = (CustomizeFlowLayout) hasViews.findViewById(R.id.item_resume_cfl_position);
        contactLlyt = (LinearLayout) hasViews.findViewById(R.id.frag_top_llyt_contact);
        backIb = (ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back);
        schoolTv = (TextView) hasViews.findViewById(R.id.frag_top_tv_school);
        edullyt = (LinearLayout) hasViews.findViewById(R.id.frag_top_llyt_edu);
        eduExperienceView = hasViews.findViewById(R.id.frag_biography_edu_experience_include);
        addressTv = (TextView) hasViews.findViewById(R.id.fragment_resume_job_expectations_tv_address);
        emailTv = (TextView) hasViews.findViewById(R.id.frag_top_tv_email);
        phoneTv = (TextView) hasViews.findViewById(R.id.frag_top_tv_phone);
        userNameTv = (TextView) hasViews.findViewById(R.id.frag_top_tv_name);
        industryTv = (TextView) hasViews.findViewById(R.id.fragment_resume_job_expectations_tv_industry);
        skillView = hasViews.findViewById(R.id.frag_biography_skill_include);
        postTv = (TextView) hasViews.findViewById(R.id.fragment_resume_job_expectations_tv_post);

        // Listeners are attached only to views that were found, and each listener is given this
        // fragment.
        if (rightIb != null) {
            rightIb.setOnClickListener(new ResumePreviewRightClickListener(this));
        }
        if (editJobIv != null) {
            editJobIv.setOnClickListener(new ResumePreviewEditJobClickListener(this));
        }
        if (backIb != null) {
            backIb.setOnClickListener(new ResumePreviewBackClickListener(this));
        }

        // init runs last, after all fields are assigned; because this runs on every onViewCreated,
        // init runs again whenever the view is recreated.
        init();
    }

    public static class ResumePreviewFragmentBuilder
            extends FragmentBuilder<ResumePreviewFragmentBuilder, ResumePreviewFragment> {

        @Override
        public ResumePreviewFragment build() {
            // Builds the subclass rather than the base type so that view binding runs; args is the
            // bundle the builder has collected.
            ResumePreviewFragment_ fragment_ = new ResumePreviewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
