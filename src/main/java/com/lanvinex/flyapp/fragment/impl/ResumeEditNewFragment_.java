/*
 * Subclass of ResumeEditNewFragment that performs the wiring its annotations describe: it keeps
 * the inflated root, assigns each annotated view field by id, attaches one click listener per
 * @Click method and then calls init. onCreate registers this instance on its own notifier,
 * onCreateView stores the root view, and onViewCreated fires the notifier, which calls
 * onViewChanged with this fragment as the view source. findViewById searches only the stored root,
 * which onDestroyView clears. The nested builder creates instances of this subclass.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;

public final class ResumeEditNewFragment_
    extends ResumeEditNewFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Root view from onCreateView; null before that and after onDestroyView, when findViewById
     * returns null.
     */
    private View contentView_;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the shared current notifier, so the registration inside init_
        // lands on this fragment's own notifier. The previous one is restored once super.onCreate
        // has run.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs before super.onCreate so the listener is registered before any base class
        // code runs.
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's view takes priority. Otherwise the layout is inflated with attach set
        // to false, because the fragment framework adds the returned view to the container itself.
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
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires only after super.onViewCreated, and onViewChanged ends by calling
        // init, so init always sees the bound fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ResumeEditNewFragmentBuilder builder() {
        return new ResumeEditNewFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Fields are assigned whatever the lookup returns, possibly null, while click listeners
        // below are attached only to views that exist.
        userNameTv = ((TextView) hasViews.findViewById(R.id.frag_resume_user_tv_user_name));
        dottedLineJobPurpose = hasViews.findViewById(R.id.dotted_line_job_purpose);
        dottedLineBaseInfo = hasViews.findViewById(R.id.dotted_line_base_info);
        phoneTv = ((TextView) hasViews.findViewById(R.id.frag_resume_user_tv_phone));
        dottedLineInSchool = hasViews.findViewById(R.id.dotted_line_in_school);
        dottedLineOtherInfo = hasViews.findViewById(R.id.dotted_line_other_info);
        dottedLineNecessary = hasViews.findViewById(R.id.dotted_line_necessary);
        dottedLineIndividualDescription = hasViews.findViewById(R.id.dotted_line_individual_description);
        emailTv = ((TextView) hasViews.findViewById(R.id.frag_resume_user_tv_email));
        cityTv = ((TextView) hasViews.findViewById(R.id.frag_resume_user_tv_city));
        ageTv = ((TextView) hasViews.findViewById(R.id.frag_resume_user_tv_age_so_on));
        avatarSdv = ((SimpleDraweeView) hasViews.findViewById(R.id.frag_resume_user_sdv_avatar));
        schoolTv = ((TextView) hasViews.findViewById(R.id.frag_resume_user_tv_school));
        dottedLineIndividualShow = hasViews.findViewById(R.id.dotted_line_individual_show);
        academicTv = ((TextView) hasViews.findViewById(R.id.frag_resume_user_tv_academic));
        dottedLineReward = hasViews.findViewById(R.id.dotted_line_reward);
        dottedLineJobExperience = hasViews.findViewById(R.id.dotted_line_job_experience);
        dottedLineIndividualSkill = hasViews.findViewById(R.id.dotted_line_individual_skill);
        dottedLineUser = hasViews.findViewById(R.id.frag_resume_user_line);
        {
            // Twelve blocks, one per @Click method in the parent; each builds its listener on this
            // fragment instance.
            View view = hasViews.findViewById(R.id.frag_resume_edit_new_tv_certificate);
            if (view!= null) {
                view.setOnClickListener(new ResumeEditNewCertificateClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_resume_edit_new_tv_in_school);
            if (view!= null) {
                view.setOnClickListener(new ResumeEditNewInSchoolClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_resume_edit_new_tv_individual_description);
            if (view!= null) {
                view.setOnClickListener(new ResumeEditNewIndividualDescriptionClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_resume_edit_new_tv_reward);
            if (view!= null) {
                view.setOnClickListener(new ResumeEditNewRewardClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_resume_edit_new_tv_individual_skill);
            if (view!= null) {
                view.setOnClickListener(new ResumeEditNewIndividualSkillClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_resume_edit_new_tv_individual_works);
            if (view!= null) {
                view.setOnClickListener(new ResumeEditNewIndividualWorksClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new ResumeEditNewBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_resume_edit_new_tv_edu_bg);
            if (view!= null) {
                view.setOnClickListener(new ResumeEditNewEduBgClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_resume_edit_new_tv_base_info);
            if (view!= null) {
                view.setOnClickListener(new ResumeEditNewBaseInfoClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.bt_top_bar_right);
            if (view!= null) {
                view.setOnClickListener(new ResumeEditNewPreviewClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_resume_edit_new_tv_job_purpose);
            if (view!= null) {
                view.setOnClickListener(new ResumeEditNewJobPurposeClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_resume_edit_new_tv_job_experience);
            if (view!= null) {
                view.setOnClickListener(new ResumeEditNewJobExperienceClickListener(this));
            }
        }
        // init comes last so that every field and listener is already in place when it runs.
        init();
    }

    /**
     * build wraps the arguments collected by FragmentBuilder into a new ResumeEditNewFragment_.
     * The result is typed as the parent class, but this subclass is the one that binds its views.
     */
    public static class ResumeEditNewFragmentBuilder
        extends org.androidannotations.api.builder.FragmentBuilder<ResumeEditNewFragmentBuilder, ResumeEditNewFragment>
    {


        @Override
        public ResumeEditNewFragment build() {
            ResumeEditNewFragment_ fragment_ = new ResumeEditNewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
