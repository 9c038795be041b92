package com.lanvinex.flyapp.fragment.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.ResumeData;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_education_experience, binds the annotated views and clicks of
 * EditEducationExperienceFragment, reads its fragment arguments and then runs its @AfterViews
 * method. Create it through builder().
 */
public final class EditEducationExperienceFragment_
    extends EditEducationExperienceFragment
    implements HasViews, OnViewChangedListener
{

    public final static String RESUME_DATA_ARG = "resumeData";
    public final static String POSITION_ARG = "position";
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
            contentView_ = inflater.inflate(R.layout.fragment_education_experience, container, false);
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

    public static EditEducationExperienceFragment_.FragmentBuilder_ builder() {
        return new EditEducationExperienceFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        schoolEt = ((EditText) hasViews.findViewById(R.id.frag_edu_exp_et_school));
        majorEt = ((EditText) hasViews.findViewById(R.id.frag_edu_exp_et_major));
        majorDescriptionEt = ((EditText) hasViews.findViewById(R.id.frag_edu_exp_et_major_description));
        eduBgTv = ((TextView) hasViews.findViewById(R.id.frag_edu_exp_tv_edu_bg));
        timeSlotTv = ((TextView) hasViews.findViewById(R.id.frag_edu_exp_tv_time_slot));
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        {
            View view = hasViews.findViewById(R.id.frag_edu_exp_tv_school);
            if (view!= null) {
                view.setOnClickListener(new EditEducationSelectSchoolClick(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_edu_exp_tv_major);
            if (view!= null) {
                view.setOnClickListener(new EditEducationSelectMajorClick(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_edu_exp_tv_time_slot);
            if (view!= null) {
                view.setOnClickListener(new EditEducationSelectSlotClick(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new EditEducationBackClick(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.bt_top_bar_right);
            if (view!= null) {
                view.setOnClickListener(new EditEducationSubmitClick(this));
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
            if (args_.containsKey(POSITION_ARG)) {
                position = args_.getInt(POSITION_ARG);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  27 :
                eduBackgroundForResult(resultCode, data);
                break;
            case  28 :
                schoolForResult(resultCode, data);
                break;
            case  29 :
                eduTimeSlotForResult(resultCode, data);
                break;
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EditEducationExperienceFragment_.FragmentBuilder_, EditEducationExperienceFragment>
    {


        @Override
        public EditEducationExperienceFragment build() {
            EditEducationExperienceFragment_ fragment_ = new EditEducationExperienceFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
