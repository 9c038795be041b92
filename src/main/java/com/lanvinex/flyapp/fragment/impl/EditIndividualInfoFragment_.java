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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_edit_individual_info, binds the annotated views and clicks of
 * EditIndividualInfoFragment and then runs its @AfterViews method. Create it through builder().
 */
public final class EditIndividualInfoFragment_
    extends EditIndividualInfoFragment
    implements HasViews, OnViewChangedListener
{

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
            contentView_ = inflater.inflate(R.layout.fragment_edit_individual_info, container, false);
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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EditIndividualInfoFragment_.FragmentBuilder_ builder() {
        return new EditIndividualInfoFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        backBtn = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        sumbitBtn = ((Button) hasViews.findViewById(R.id.bt_top_bar_right));
        headpicRl = ((RelativeLayout) hasViews.findViewById(R.id.frag_edit_individual_info_touxiang_pic_btn));
        nameEt = ((EditText) hasViews.findViewById(R.id.frag_edit_individual_info_tv_real_name));
        sexRl = ((RelativeLayout) hasViews.findViewById(R.id.frag_edit_individual_info_sex_rl));
        birRl = ((RelativeLayout) hasViews.findViewById(R.id.frag_edit_individual_info_bir_rl));
        educationRl = ((RelativeLayout) hasViews.findViewById(R.id.frag_edit_individual_info_education_rl));
        phoneEt = ((EditText) hasViews.findViewById(R.id.frag_edit_individual_info_tv_phone));
        emailEt = ((EditText) hasViews.findViewById(R.id.frag_edit_individual_info_tv_email));
        schoolRlyt = ((RelativeLayout) hasViews.findViewById(R.id.frag_edit_individual_info_school_name_rlyt));
        schoolTv = ((TextView) hasViews.findViewById(R.id.frag_edit_individual_info_tv_school_name));
        sexTv = ((TextView) hasViews.findViewById(R.id.frag_edit_individual_info_tv_sex));
        birTv = ((TextView) hasViews.findViewById(R.id.frag_edit_individual_info_tv_bir));
        educationTv = ((TextView) hasViews.findViewById(R.id.frag_edit_individual_info_tv_education));
        headIv = ((SimpleDraweeView) hasViews.findViewById(R.id.frag_edit_individual_info_iv_touxiang_pic));
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new EditInfoBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_edit_individual_info_sumbit_btn);
            if (view!= null) {
                view.setOnClickListener(new EditInfoSubmitClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_edit_individual_info_touxiang_pic_btn);
            if (view!= null) {
                view.setOnClickListener(new HeadpicRowClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_edit_individual_info_sex_rl);
            if (view!= null) {
                view.setOnClickListener(new SexRowClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_edit_individual_info_bir_rl);
            if (view!= null) {
                view.setOnClickListener(new BirthdayRowClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_edit_individual_info_education_rl);
            if (view!= null) {
                view.setOnClickListener(new EducationRowClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_edit_individual_info_school_name_rlyt);
            if (view!= null) {
                view.setOnClickListener(new SchoolRowClickListener(this));
            }
        }
        afterView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  110 :
                OnActivityResultSex(resultCode, data);
                break;
            case  112 :
                OnActivityResultSchool(resultCode, data);
                break;
            case  109 :
                OnActivityResultEducation(resultCode, data);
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

    public static class FragmentBuilder_
        extends FragmentBuilder<EditIndividualInfoFragment_.FragmentBuilder_, EditIndividualInfoFragment>
    {


        @Override
        public EditIndividualInfoFragment build() {
            EditIndividualInfoFragment_ fragment_ = new EditIndividualInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
