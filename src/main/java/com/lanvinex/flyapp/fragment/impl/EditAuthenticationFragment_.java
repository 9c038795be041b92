package com.lanvinex.flyapp.fragment.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_edit_individual_info, binds the annotated views and clicks of
 * EditAuthenticationFragment and then runs its @AfterViews method. Create it through builder().
 */
public final class EditAuthenticationFragment_
    extends EditAuthenticationFragment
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

    public static EditAuthenticationFragment_.FragmentBuilder_ builder() {
        return new EditAuthenticationFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTv = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        tvSchool = ((TextView) hasViews.findViewById(R.id.frag_edit_individual_info_tv_school_name));
        tvMajor = ((TextView) hasViews.findViewById(R.id.frag_edu_exp_tv_major));
        tvStartTime = ((TextView) hasViews.findViewById(R.id.tv_start));
        etStudentId = ((EditText) hasViews.findViewById(R.id.student_id));
        ivAddAuthPic = ((ImageView) hasViews.findViewById(R.id.iv_people_pic));
        ivAddAuthPicExample = ((ImageView) hasViews.findViewById(R.id.iv_user_photo_item));
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new EditAuthBackClick(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.root_view);
            if (view!= null) {
                view.setOnClickListener(new EditAuthRootLayoutClick(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_edit_individual_info_school_name_rlyt);
            if (view!= null) {
                view.setOnClickListener(new EditAuthSchoolRlClick(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.frag_edu_exp_tv_major);
            if (view!= null) {
                view.setOnClickListener(new EditAuthMajorRlClick(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.start_time);
            if (view!= null) {
                view.setOnClickListener(new EditAuthStartTimeClick(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_people_pic);
            if (view!= null) {
                view.setOnClickListener(new EditAuthAddPicClick(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.bt_top_bar_right);
            if (view!= null) {
                view.setOnClickListener(new EditAuthSubmitClick(this));
            }
        }
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  5 :
                onCameraResult(resultCode);
                break;
            case  6 :
                onGalleryResult(resultCode, data);
                break;
            case  31 :
                onSchoolResult(resultCode, data);
                break;
            case  77 :
                onMajorResult(resultCode, data);
                break;
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EditAuthenticationFragment_.FragmentBuilder_, EditAuthenticationFragment>
    {


        @Override
        public EditAuthenticationFragment build() {
            EditAuthenticationFragment_ fragment_ = new EditAuthenticationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
