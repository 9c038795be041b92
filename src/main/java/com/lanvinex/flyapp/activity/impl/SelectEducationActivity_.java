/*
 * Extends SelectEducationActivity to inject its title, back button and list through
 * AndroidAnnotations. onCreate swaps in its own notifier, registers itself, runs the base
 * onCreate, restores the old notifier and sets the layout. That triggers onViewChanged, which
 * binds the three fields, attaches a click listener to the back button and an item-click listener
 * to the list, then runs initViews. IntentBuilder_ starts the screen from a Context or either kind
 * of Fragment, for a result when needed.
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

public final class SelectEducationActivity_ extends SelectEducationActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Holds the listener registered in onCreate and notifies it on each content change.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in injectExtras_ goes to whichever notifier is global, hence the swap;
        // the previous one is restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fields stay null until this call fires onViewChanged.
        setContentView(R.layout.activity_select_education_layout);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(((org.androidannotations.api.view.OnViewChangedListener) this));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any content replacement reruns onViewChanged, which calls initViews again and so sends
        // another education request.
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    /**
     * Each call returns a new builder for this screen.
     */
    public static SelectEducationActivity_ .IntentBuilder_ builder(Context context) {
        return new SelectEducationActivity_ .IntentBuilder_(context);
    }

    public static SelectEducationActivity_ .IntentBuilder_ builder(Fragment fragment) {
        return new SelectEducationActivity_ .IntentBuilder_(fragment);
    }

    public static SelectEducationActivity_ .IntentBuilder_ builder(android.support.v4.app.Fragment fragment) {
        return new SelectEducationActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        backButton = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        // Fields are assigned even when null; listeners are attached only to views that exist.
        educationList = ((ListView) hasViews.findViewById(R.id.education_lv));
        if (backButton != null) {
            backButton.setOnClickListener(new SelectEducationBackClickListener(this));
        }
        if (educationList != null) {
            educationList.setOnItemClickListener(new SelectEducationItemClickListener(this));
        }
        // Runs last, because initViews uses titleView and educationList.
        initViews();
    }

    /**
     * startForResult picks the first available origin: support fragment, platform fragment, then
     * context.
     */
    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<SelectEducationActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SelectEducationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as context, so the fragment must be attached.
            super(fragment.getActivity(), SelectEducationActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SelectEducationActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // No launch options on this path.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // Options need API 16; below that they are dropped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // Only an Activity can receive the selection back; a plain Context starts the
                    // screen without a result.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

    }

}
