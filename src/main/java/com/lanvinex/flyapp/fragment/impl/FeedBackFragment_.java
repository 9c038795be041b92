package com.lanvinex.flyapp.fragment.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_feed_back_layout, binds the annotated views and clicks of
 * FeedBackFragment and then runs its @AfterViews method. Create it through builder().
 */
public final class FeedBackFragment_
    extends FeedBackFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_feed_back_layout, container, false);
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

    public static FeedBackFragment_.FragmentBuilder_ builder() {
        return new FeedBackFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        backBtn = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        feedback_content = ((EditText) hasViews.findViewById(R.id.feedback_content));
        feedback_call = ((EditText) hasViews.findViewById(R.id.feedback_call));
        submit_feedback = ((Button) hasViews.findViewById(R.id.submit_feedback));
        textLimit = ((TextView) hasViews.findViewById(R.id.text_limit));
        iv_pic = ((SimpleDraweeView) hasViews.findViewById(R.id.iv_job_pic));
        {
            View view = hasViews.findViewById(R.id.ibt_top_bar_back);
            if (view!= null) {
                view.setOnClickListener(new FeedBackBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.submit_feedback);
            if (view!= null) {
                view.setOnClickListener(new FeedBackSubmitClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.about_us_rl);
            if (view!= null) {
                view.setOnClickListener(new FeedBackAboutUsClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.headpic_rl);
            if (view!= null) {
                view.setOnClickListener(new FeedBackHeadpicClickListener(this));
            }
        }
        {
            final TextView view = ((TextView) hasViews.findViewById(R.id.feedback_content));
            if (view!= null) {
                view.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        FeedBackFragment_.this.afterTextChangedOnHelloTextView(s, view);
                    }

                }
                );
            }
        }
        afterView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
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
        extends FragmentBuilder<FeedBackFragment_.FragmentBuilder_, FeedBackFragment>
    {


        @Override
        public FeedBackFragment build() {
            FeedBackFragment_ fragment_ = new FeedBackFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
