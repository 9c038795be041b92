package com.lanvinex.flyapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.MyResume;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_resume_info_layout, binds the annotated views and clicks of
 * MyResumeInfoFragment, reads its fragment arguments and then runs its @AfterViews method. Create
 * it through builder().
 */
public final class MyResumeInfoFragment_
    extends MyResumeInfoFragment
    implements HasViews, OnViewChangedListener
{

    public final static String MYRESUME_ARG = "myresume";
    public final static String IS_EDIT_RESUME_ARG = "isEditResume";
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
            contentView_ = inflater.inflate(R.layout.fragment_resume_info_layout, container, false);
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

    public static MyResumeInfoFragment_.FragmentBuilder_ builder() {
        return new MyResumeInfoFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        backBtn = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        text_rl = ((RelativeLayout) hasViews.findViewById(R.id.text_rl));
        percent_resume = ((TextView) hasViews.findViewById(R.id.percent_resume));
        resume_opportunity = ((TextView) hasViews.findViewById(R.id.resume_opportunity));
        review_ll = ((LinearLayout) hasViews.findViewById(R.id.review_ll));
        edit_ll = ((LinearLayout) hasViews.findViewById(R.id.edit_ll));
        {
            View view = hasViews.findViewById(R.id.review_ll);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MyResumeInfoFragment_.this.setReviewLl();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.edit_ll);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MyResumeInfoFragment_.this.setEditLl();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MyResumeInfoFragment_.this.setBack();
                    }

                }
                );
            }
        }
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(MYRESUME_ARG)) {
                myresume = ((MyResume) args_.getParcelable(MYRESUME_ARG));
            }
            if (args_.containsKey(IS_EDIT_RESUME_ARG)) {
                isEditResume = args_.getInt(IS_EDIT_RESUME_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MyResumeInfoFragment_.FragmentBuilder_, MyResumeInfoFragment>
    {


        @Override
        public MyResumeInfoFragment build() {
            MyResumeInfoFragment_ fragment_ = new MyResumeInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
