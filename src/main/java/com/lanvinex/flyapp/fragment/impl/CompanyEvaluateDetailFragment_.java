package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.CompanyEvaluate;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates fragment_company_evaluate_detail, binds the annotated views and clicks of
 * CompanyEvaluateDetailFragment, reads its fragment arguments and then runs its @AfterViews method.
 * Create it through builder().
 */
public final class CompanyEvaluateDetailFragment_
    extends CompanyEvaluateDetailFragment
    implements HasViews, OnViewChangedListener
{

    public final static String COMPANY_EVALUATE_ARG = "data";
    public final static String COMPANY_EVALUATE_ID_ARG = "id";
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
            contentView_ = inflater.inflate(R.layout.fragment_company_evaluate_detail, container, false);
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

    public static CompanyEvaluateDetailFragment_.FragmentBuilder_ builder() {
        return new CompanyEvaluateDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        lv = ((ListView) hasViews.findViewById(R.id.lv_company_evaluate_detail));
        rfLL = ((RefreshLoadLayout) hasViews.findViewById(R.id.rfl_company_evaluate_detail));
        etComment = ((EditText) hasViews.findViewById(R.id.et_comment));
        {
            View view = hasViews.findViewById(R.id.iv_back);
            if (view!= null) {
                view.setOnClickListener(new EvaluateDetailBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_send);
            if (view!= null) {
                view.setOnClickListener(new SendReplyClickListener(this));
            }
        }
        initView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(COMPANY_EVALUATE_ARG)) {
                companyEvaluate = ((CompanyEvaluate) args_.getParcelable(COMPANY_EVALUATE_ARG));
            }
            if (args_.containsKey(COMPANY_EVALUATE_ID_ARG)) {
                companyEvaluateId = args_.getString(COMPANY_EVALUATE_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CompanyEvaluateDetailFragment_.FragmentBuilder_, CompanyEvaluateDetailFragment>
    {


        @Override
        public CompanyEvaluateDetailFragment build() {
            CompanyEvaluateDetailFragment_ fragment_ = new CompanyEvaluateDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
