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
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.ResumeData;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_edit_experience_layout, binds the annotated views and clicks of
 * ResumeInOrOutExperienceFragment, reads its fragment arguments and then runs its @AfterViews
 * method. Create it through builder().
 */
public final class ResumeInOrOutExperienceFragment_
    extends ResumeInOrOutExperienceFragment
    implements HasViews, OnViewChangedListener
{

    public final static String RESUME_DATA_ARG = "resumeData";
    public final static String URL_STYLE_ARG = "urlStyle_Key";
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
            contentView_ = inflater.inflate(R.layout.fragment_edit_experience_layout, container, false);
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

    public static ResumeInOrOutExperienceFragment_.FragmentBuilder_ builder() {
        return new ResumeInOrOutExperienceFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        backBtn = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        groupEt = ((EditText) hasViews.findViewById(R.id.group_name_et));
        jobEt = ((EditText) hasViews.findViewById(R.id.job_name_et));
        timeRl = ((RelativeLayout) hasViews.findViewById(R.id.time_rl));
        timeNameTv = ((TextView) hasViews.findViewById(R.id.tv_time_name));
        experienceEt = ((EditText) hasViews.findViewById(R.id.experience_et));
        sumbitBtn = ((Button) hasViews.findViewById(R.id.bt_top_bar_right));
        {
            View view = hasViews.findViewById(R.id.time_rl);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ResumeInOrOutExperienceFragment_.this.setTimeRl();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.bt_top_bar_right);
            if (view!= null) {
                view.setOnClickListener(new ResumeSubmitClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new ResumeInOrOutExperienceBackClickListener(this));
            }
        }
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(RESUME_DATA_ARG)) {
                resumeData = ((ResumeData) args_.getParcelable(RESUME_DATA_ARG));
            }
            if (args_.containsKey(URL_STYLE_ARG)) {
                urlStyle = args_.getInt(URL_STYLE_ARG);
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
            case  107 :
                OnActivityResultTime(resultCode, data);
                break;
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ResumeInOrOutExperienceFragment_.FragmentBuilder_, ResumeInOrOutExperienceFragment>
    {


        @Override
        public ResumeInOrOutExperienceFragment build() {
            ResumeInOrOutExperienceFragment_ fragment_ = new ResumeInOrOutExperienceFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
