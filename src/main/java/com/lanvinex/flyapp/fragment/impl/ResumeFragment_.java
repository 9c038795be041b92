package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.ResumeData;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_resume_edit_new, binds the annotated views and clicks of
 * ResumeFragment, reads its fragment arguments and then runs its @AfterViews method. Create it
 * through builder().
 */
public final class ResumeFragment_
    extends ResumeFragment
    implements HasViews, OnViewChangedListener
{

    public final static String RESUME_DATA_ARG = "resumeData";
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
            contentView_ = inflater.inflate(R.layout.fragment_resume_edit_new, container, false);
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

    public static ResumeFragment_.FragmentBuilder_ builder() {
        return new ResumeFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        avatarSdv = ((SimpleDraweeView) hasViews.findViewById(R.id.frag_resume_user_sdv_avatar));
        userNameTv = ((TextView) hasViews.findViewById(R.id.frag_resume_user_tv_user_name));
        ageTv = ((TextView) hasViews.findViewById(R.id.frag_resume_user_tv_age_so_on));
        cityTv = ((TextView) hasViews.findViewById(R.id.frag_resume_user_tv_city));
        schoolTv = ((TextView) hasViews.findViewById(R.id.frag_resume_user_tv_school));
        academicTv = ((TextView) hasViews.findViewById(R.id.frag_resume_user_tv_academic));
        emailTv = ((TextView) hasViews.findViewById(R.id.frag_resume_user_tv_email));
        phoneTv = ((TextView) hasViews.findViewById(R.id.frag_resume_user_tv_phone));
        jobTv = ((TextView) hasViews.findViewById(R.id.fragment_resume_job_expectations_tv_post));
        industryTv = ((TextView) hasViews.findViewById(R.id.fragment_resume_job_expectations_tv_industry));
        baseInfoTv = ((TextView) hasViews.findViewById(R.id.fragment_resume_job_expectations_tv_address));
        descriptionTv = ((TextView) hasViews.findViewById(R.id.frag_resume_edit_new_tv_individual_description));
        rewardTv = ((TextView) hasViews.findViewById(R.id.frag_resume_edit_new_tv_reward));
        certificateTv = ((TextView) hasViews.findViewById(R.id.frag_resume_edit_new_tv_certificate));
        sectionLv = ((ListView) hasViews.findViewById(R.id.frag_biography_lv));
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new ResumeBackClickListener(this));
            }
        }
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(RESUME_DATA_ARG)) {
                resumeData = ((ResumeData) args_.getParcelable(RESUME_DATA_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ResumeFragment_.FragmentBuilder_, ResumeFragment>
    {


        @Override
        public ResumeFragment build() {
            ResumeFragment_ fragment_ = new ResumeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
