package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.view.GridViewCompatibleScollView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_resume_add_skill_layout, binds the annotated views and clicks of
 * ResumeAddSkillFragment, reads its fragment arguments and then runs its @AfterViews method. Create
 * it through builder().
 */
public final class ResumeAddSkillFragment_
    extends ResumeAddSkillFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_resume_add_skill_layout, container, false);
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

    public static ResumeAddSkillFragment_.FragmentBuilder_ builder() {
        return new ResumeAddSkillFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        backBtn = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        sumbitBtn = ((Button) hasViews.findViewById(R.id.bt_top_bar_right));
        computerGridView = ((GridViewCompatibleScollView) hasViews.findViewById(R.id.computer_skill_gridview));
        languageGridView = ((GridViewCompatibleScollView) hasViews.findViewById(R.id.language_skill_gridview));
        officeGridView = ((GridViewCompatibleScollView) hasViews.findViewById(R.id.office_skill_gridview));
        certificationGridView = ((GridViewCompatibleScollView) hasViews.findViewById(R.id.certification_skill_gridview));
        elseGridView = ((GridViewCompatibleScollView) hasViews.findViewById(R.id.else_skill_gridview));
        {
            View view = hasViews.findViewById(R.id.bt_top_bar_right);
            if (view!= null) {
                view.setOnClickListener(new ResumeAddSkillNextClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new ResumeAddSkillBackClickListener(this));
            }
        }
        afrerView();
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
        extends FragmentBuilder<ResumeAddSkillFragment_.FragmentBuilder_, ResumeAddSkillFragment>
    {


        @Override
        public ResumeAddSkillFragment build() {
            ResumeAddSkillFragment_ fragment_ = new ResumeAddSkillFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
