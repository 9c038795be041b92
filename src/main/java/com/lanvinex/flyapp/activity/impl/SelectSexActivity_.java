/*
 * Extends SelectSexActivity to inject its title, back button and two choice rows through
 * AndroidAnnotations. onCreate registers this activity on its own notifier, runs the base
 * onCreate, restores the previous notifier and sets the layout. setContentView then calls
 * onViewChanged, which binds the four fields, attaches click listeners to the back button and both
 * rows, and ends with initViews. IntentBuilder_ starts the screen from a Context or either
 * Fragment type, and startForResult lets the caller receive the chosen value.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

public final class SelectSexActivity_ extends SelectSexActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Only listeners registered while this was the global notifier, in onCreate, are told about
     * content changes.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap routes the registration in injectExtras_ to this instance; the old notifier
        // returns once super.onCreate is done.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Registers the listener only; this screen reads no extras.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, so the view fields are null before this line.
        setContentView(R.layout.activity_select_sex_layout);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(((org.androidannotations.api.view.OnViewChangedListener) this));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so a later content change rebinds fields and sets the title
        // again.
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
     * Each factory returns a new builder bound to its origin.
     */
    public static SelectSexActivity_ .IntentBuilder_ builder(Context context) {
        return new SelectSexActivity_ .IntentBuilder_(context);
    }

    public static SelectSexActivity_ .IntentBuilder_ builder(Fragment fragment) {
        return new SelectSexActivity_ .IntentBuilder_(fragment);
    }

    public static SelectSexActivity_ .IntentBuilder_ builder(android.support.v4.app.Fragment fragment) {
        return new SelectSexActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        backButton = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        // Null results are stored as-is; each listener below is attached only when its view
        // exists.
        femaleLayout = ((RelativeLayout) hasViews.findViewById(R.id.select_female));
        manLayout = ((RelativeLayout) hasViews.findViewById(R.id.select_man));
        if (backButton != null) {
            backButton.setOnClickListener(new SelectSexBackClickListener(this));
        }
        if (femaleLayout != null) {
            femaleLayout.setOnClickListener(new SelectSexDoneClickListener(this));
        }
        if (manLayout != null) {
            manLayout.setOnClickListener(new SelectSexNextClickListener(this));
        }
        // Runs after binding, since initViews writes to titleView.
        initViews();
    }

    /**
     * startForResult checks a support fragment first, then a platform fragment, then the context.
     */
    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<SelectSexActivity_ .IntentBuilder_>
    {

        /**
         * Set by the matching fragment constructor; both stay null for a Context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SelectSexActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity, so the fragment must be attached.
            super(fragment.getActivity(), SelectSexActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SelectSexActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // Launch options are not passed on this path.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The options overload requires API 16; older versions launch without
                    // lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A non-Activity context only starts the screen, so the chosen sex never comes
                    // back as a result.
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
