/*
 * Wires up the base header view. Each constructor calls initInstance, which loads the three string
 * resources and registers this instance as a view-changed listener on its own notifier. Each
 * static build() constructs an instance and calls onFinishInflate, which inflates the layout into
 * this view once and fires that notifier. onViewChanged then assigns every view field, attaches
 * the like click listener and finally calls init(). Creating the view through build(), or by XML
 * inflation, which also calls onFinishInflate, is what makes init run with the fields in place.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.CompanyEvaluate;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyEvaluateDetailHeadView_ extends
		CompanyEvaluateDetailHeadView implements HasViews,
		OnViewChangedListener {
	/**
	 * Guards against inflating the layout twice when onFinishInflate is called more than once, for
	 * example by build() and then again by a parent.
	 */
	private boolean alreadyInflated = false;

	/**
	 * Each instance has its own notifier, so notifyViewChanged reaches only the listener
	 * registered in this instance's initInstance.
	 */
	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	public CompanyEvaluateDetailHeadView_(Context context,
			AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initInstance();
	}

	public CompanyEvaluateDetailHeadView_(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		initInstance();
	}

	public CompanyEvaluateDetailHeadView_(Context context,
			CompanyEvaluate evaluate) {
		super(context, evaluate);
		initInstance();
	}

	public CompanyEvaluateDetailHeadView_(Context context, String evaluateId) {
        super(context, evaluateId);
        initInstance();
    }

	/**
	 * A constructor alone does not inflate the layout. Without the onFinishInflate call the view
	 * fields stay null and init() never runs, which is why callers use build().
	 */
	public static CompanyEvaluateDetailHeadView build(Context context,
			AttributeSet attrs, int defStyleAttr) {
		CompanyEvaluateDetailHeadView_ instance = new CompanyEvaluateDetailHeadView_(
				context, attrs, defStyleAttr);
		instance.onFinishInflate();
		return instance;
	}

	public static CompanyEvaluateDetailHeadView build(Context context,
			AttributeSet attrs) {
		CompanyEvaluateDetailHeadView_ instance = new CompanyEvaluateDetailHeadView_(
				context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static CompanyEvaluateDetailHeadView build(Context context, CompanyEvaluate evaluate) {
	    CompanyEvaluateDetailHeadView_ instance = new CompanyEvaluateDetailHeadView_(context, evaluate);
	    instance.onFinishInflate();
	    return instance;
	}
	
	public static CompanyEvaluateDetailHeadView build(Context context, String evaluateId) {
        CompanyEvaluateDetailHeadView_ instance = new CompanyEvaluateDetailHeadView_(context, evaluateId);
        instance.onFinishInflate();
        return instance;
    }

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated) {
			alreadyInflated = true;
			inflate(getContext(),
					R.layout.layout_company_evaluate_detail_head, this);
			// Makes the notifier call onViewChanged on this instance, so the fields are assigned
			// only after the children exist.
			viewNotifier.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	private void initInstance() {
		// replaceNotifier swaps the static current notifier, so registration goes to viewNotifier.
		// Restoring the previous notifier afterwards keeps other views under construction from
		// registering on this one.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(viewNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		Resources resources_ = this.getContext().getResources();
		// Loaded in the constructor, so replyString, plusPlusString and praiseString are set
		// before setData can read them.
		replyString = resources_.getString(R.string.reply);
		plusPlusString = resources_.getString(R.string.h_plus_plus);
        praiseString = resources_.getString(R.string.praise);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		commentCountText = ((TextView) hasViews
		        .findViewById(R.id.tv_comment_company_evaluate_head));
		replyLikeCountText = ((TextView) hasViews
				.findViewById(R.id.tv_reply_like_count_company_evaluate_detail));
		likeUserLayout = ((LinearLayout) hasViews
				.findViewById(R.id.hlv_reply_like_company_evaluate_detail));
		advantageText = ((TextView) hasViews
				.findViewById(R.id.tv_advantage_company_evaluate_head));
		publisherName = ((TextView) hasViews
				.findViewById(R.id.tv_publisher_name_company_evaluate_head));
		likeIcon = ((ImageView) hasViews
				.findViewById(R.id.iv_like_company_evaluate_head));
		publisherHead = ((SimpleDraweeView) hasViews
				.findViewById(R.id.iv_publisher_company_evaluate_head));
		disadvantageText = ((TextView) hasViews
				.findViewById(R.id.tv_disadvantage_company_evaluate_head));
		likeCountText = ((TextView) hasViews
				.findViewById(R.id.tv_like_company_evaluate_head));
		replyLikeLayout = ((LinearLayout) hasViews
				.findViewById(R.id.rl_reply_like_company_evaluate_detail));
		publishTime = ((TextView) hasViews
				.findViewById(R.id.tv_publish_time_company_evaluate_head));
		divider = hasViews.findViewById(R.id.divide_head_company_evaluate_detail);
		// The null check skips the listener when the layout has no like icon. The click listener
		// object is handed this view, and it serves the same view id as the base class's @Click on
		// onLikeClick.
		if (likeIcon != null) {
			likeIcon.setOnClickListener(new CompanyEvaluateDetailClickListener(
					this));
		}
		// Runs last because setData dereferences the fields assigned above.
		init();
	}

}
