/*
 * Extends CompanyEvaluateListHeadView with the layout inflation and view binding it needs. Each
 * constructor runs initFields, which loads two label strings and registers this view with its own
 * OnViewChangedNotifier. Inflation happens in onFinishInflate, called either by the framework or
 * by one of the static build factories. The notifier then calls onViewChanged, which looks up the
 * child views, attaches click listeners and finally calls bindData. The order matters: strings and
 * listener registration come first, inflation second and binding last, so bindData sees filled
 * fields.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Company;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyEvaluateListHeadView_
        extends CompanyEvaluateListHeadView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is inflated and bound at most once, even if both a
     * build factory and the framework call it.
     */
    private boolean hasInflated = false;
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    public CompanyEvaluateListHeadView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFields();
    }

    public CompanyEvaluateListHeadView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFields();
    }

    public CompanyEvaluateListHeadView_(Context context, Company company) {
        super(context, company);
        initFields();
    }

    public static CompanyEvaluateListHeadView build(Context context, Company company) {
        CompanyEvaluateListHeadView_ view_ = new CompanyEvaluateListHeadView_(context, company);
        // The view is made in code rather than from XML, so onFinishInflate is called here to
        // inflate and bind it before returning.
        view_.onFinishInflate();
        return view_;
    }

    @Override
    public void onFinishInflate() {
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), R.layout.fragment_company_circle_detail_head, this);
            binder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initFields() {
        // The registration below goes to whichever notifier is current. This instance's binder is
        // swapped in first and the previous notifier is restored afterwards, which keeps other
        // views' registrations apart.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources = getContext().getResources();
        positionText = resources.getString(R.string.position_in_the_job);
        companyHasText = resources.getString(R.string.the_company_has);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static CompanyEvaluateListHeadView build(Context context, AttributeSet attrs) {
        CompanyEvaluateListHeadView_ view_ = new CompanyEvaluateListHeadView_(context, attrs);
        view_.onFinishInflate();
        return view_;
    }

    public static CompanyEvaluateListHeadView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CompanyEvaluateListHeadView_ view_ = new CompanyEvaluateListHeadView_(context, attrs, defStyleAttr);
        view_.onFinishInflate();
        return view_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for ids missing from the layout, which is why the two buttons
        // are checked before listeners are attached.
        followButton = (Button) hasViews.findViewById(R.id.bt_follow_company_circle_detail);
        logoView = (SimpleDraweeView) hasViews.findViewById(R.id.iv_logo_company_circle_detail);
        otherButton = (Button) hasViews.findViewById(R.id.bt_other_company_circle_detail);
        nameView = (TextView) hasViews.findViewById(R.id.tv_name_company_circle_detail);
        descView = (TextView) hasViews.findViewById(R.id.tv_desc_company_circle_detail);
        if (followButton != null) {
            followButton.setOnClickListener(new CompanyEvaluateListHeadClickListener(this));
        }
        if (otherButton != null) {
            otherButton.setOnClickListener(new CompanyEvaluateListCountClickListener(this));
        }
        // Runs after every view field is assigned, so bindData can use them.
        bindData();
    }
}
