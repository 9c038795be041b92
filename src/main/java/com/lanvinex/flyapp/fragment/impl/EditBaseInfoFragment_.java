/*
 * Adds the lifecycle wiring for EditBaseInfoFragment. During onCreate it reads the ResumeData
 * argument into the parent's resumeData field and registers this fragment with its own view-change
 * notifier. Once the content view exists, onViewChanged looks up each widget by id into the
 * parent's fields, attaches click listeners that call the parent's handler methods, and then calls
 * afterView. onCreateView keeps the root view so findViewById can search it, and onDestroyView
 * clears it. onActivityResult sends each listed request code to one parent handler, and
 * FragmentBuilder_ creates instances with the argument bundle already set.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.ResumeData;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditBaseInfoFragment_
    extends EditBaseInfoFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key under which the resume arrives. The builder's resumeData method writes the same
     * literal string, so the two must stay equal or injection finds nothing.
     */
    public final static String RESUME_DATA_ARG = "resumeData";
    /**
     * Root view returned by onCreateView. It is null before creation and after onDestroyView, and
     * findViewById returns null during those times.
     */
    private View contentView_;
    /**
     * Notifier owned by this instance. onCreate installs it as the current one so that the
     * registration in init_ attaches this fragment to it, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the shared current notifier and returns the previous one. That
        // previous notifier is put back after super.onCreate, so later registrations elsewhere do
        // not land on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected before super.onCreate, so resumeData is already set when the
        // parent's onCreate runs.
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
        // The parent's onCreateView is tried first. Only when it returns null is the layout
        // inflated here, with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_edit_baseinfo_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent tears down, so findViewById calls made afterwards return null
        // instead of searching a detached hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // The listener goes to whichever notifier is current, which at this point is
        // onViewChangedNotifier_ because onCreate installed it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, which binds the widgets. Because this runs after
        // super.onViewCreated, the parent's onViewCreated still sees the view fields unset.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        worktimeTv = ((TextView) hasViews.findViewById(R.id.tv_work_time));
        sexRl = ((RelativeLayout) hasViews.findViewById(R.id.sex_rl));
        birTv = ((TextView) hasViews.findViewById(R.id.tv_bir_));
        educationRl = ((RelativeLayout) hasViews.findViewById(R.id.education_rl));
        educationTv = ((TextView) hasViews.findViewById(R.id.tv_education_));
        birRl = ((RelativeLayout) hasViews.findViewById(R.id.bir_rl));
        nameEt = ((EditText) hasViews.findViewById(R.id.tv_real_name));
        headpicRl = ((RelativeLayout) hasViews.findViewById(R.id.touxiang_pic_btn));
        emailEt = ((EditText) hasViews.findViewById(R.id.tv_email));
        headIv = ((SimpleDraweeView) hasViews.findViewById(R.id.iv_touxiang_pic));
        schoolNameTv = ((TextView) hasViews.findViewById(R.id.frag_edit_base_info_tv_school_name));
        backBtn = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        phoneEt = ((EditText) hasViews.findViewById(R.id.tv_phone));
        // headpic is set to the same SimpleDraweeView object as headIv, so both fields point at
        // one widget.
        headpic = headIv;
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        schoolNameLlyt = ((RelativeLayout) hasViews.findViewById(R.id.frag_edit_base_info_llyt_school_name));
        worktimeRl = ((RelativeLayout) hasViews.findViewById(R.id.work_time_rl));
        sumbitBtn = ((Button) hasViews.findViewById(R.id.bt_top_bar_right));
        sexTv = ((TextView) hasViews.findViewById(R.id.tv_sex_));
        if (sexRl!= null) {
            sexRl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditBaseInfoFragment_.this.setSexRl();
                }

            }
            );
        }
        if (backBtn!= null) {
            backBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditBaseInfoFragment_.this.setBackBtn();
                }

            }
            );
        }
        if (sumbitBtn!= null) {
            sumbitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditBaseInfoFragment_.this.setSumbitBtn();
                }

            }
            );
        }
        if (headpicRl!= null) {
            headpicRl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditBaseInfoFragment_.this.setHeadpicRl();
                }

            }
            );
        }
        if (birRl!= null) {
            birRl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditBaseInfoFragment_.this.setBirRl();
                }

            }
            );
        }
        if (educationRl!= null) {
            educationRl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditBaseInfoFragment_.this.setEducationRl();
                }

            }
            );
        }
        if (schoolNameLlyt!= null) {
            schoolNameLlyt.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditBaseInfoFragment_.this.setSchoolRl();
                }

            }
            );
        }
        if (worktimeRl!= null) {
            worktimeRl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditBaseInfoFragment_.this.setWorktimeRl();
                }

            }
            );
        }
        jobExperienceTv = ((TextView) hasViews.findViewById(R.id.tv_job_experience_value));
        cityValueTv = ((TextView) hasViews.findViewById(R.id.frag_edit_tv_city_value));
        arrowSchoolIv = ((ImageView) hasViews.findViewById(R.id.frag_edit_base_info_school_name_right_iv));
        jobExperienceRl = ((RelativeLayout) hasViews.findViewById(R.id.job_experience_rl));
        liveCityRl = ((RelativeLayout) hasViews.findViewById(R.id.frag_edit_rl_city));
        // These two rows get listener objects that are given the fragment, rather than inline
        // callbacks that call a handler method.
        if (jobExperienceRl!= null) {
            jobExperienceRl.setOnClickListener(new EditBaseInfoJobExperienceClick(this));
        }
        if (liveCityRl!= null) {
            liveCityRl.setOnClickListener(new EditBaseInfoLiveCityClick(this));
        }
        // Called last, after every field and listener is set, so afterView can use any bound
        // widget.
        afterView();
    }

    /**
     * Leaves resumeData unchanged when there are no arguments or the key is absent.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(RESUME_DATA_ARG)) {
                resumeData = ((ResumeData) args_.getParcelable(RESUME_DATA_ARG));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parent sees every result first. Each listed request code is then sent to exactly one
        // handler, and any other code gets no further handling here.
        switch (requestCode) {
            case  109 :
                OnActivityResultEducation(resultCode, data);
                break;
            case  110 :
                OnActivityResultSex(resultCode, data);
                break;
            case  111 :
                OnActivityResultWorkTime(resultCode, data);
                break;
            case  112 :
                OnActivityResultSchool(resultCode, data);
                break;
            case  24 :
                activityForResult(resultCode, data);
                break;
            case  120 :
                OnActivityResutWorkAge(resultCode, data);
                break;
            case  5 :
                OnActivityResultCameraGetPic(resultCode, data);
                break;
            case  6 :
                OnActivityResultGalleryGetPic(resultCode, data);
                break;
            case  7 :
                OnActivityResultDoCutOut(resultCode, data);
                break;
        }
    }

    /**
     * Collects arguments in the inherited args bundle. Each call to build creates a new fragment
     * that receives that bundle.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<EditBaseInfoFragment_.FragmentBuilder_, EditBaseInfoFragment>
    {


        @Override
        public EditBaseInfoFragment build() {
            EditBaseInfoFragment_ fragment_ = new EditBaseInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public EditBaseInfoFragment_ .FragmentBuilder_ resumeData(ResumeData resumeData) {
            args.putParcelable("resumeData", resumeData);
            return this;
        }

    }

}
