/*
 * Subclass of SimpleSelectActivity through which AndroidAnnotations binds the list, title and back
 * button at runtime, plus a builder for starting the screen for a result. onCreate registers this
 * activity with its own OnViewChangedNotifier and then sets the layout. Any setContentView
 * overload fires that notifier, so onViewChanged binds the fields, attaches the back and item
 * listeners, and calls initViews. SimpleSelectIntentBuilder routes startForResult through a
 * support fragment, a framework fragment or a Context, in that order.
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

public final class SimpleSelectActivity_ extends SimpleSelectActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While init_ runs, this instance's notifier is the current one, so
        // registerOnViewChangedListener attaches this activity to it; the earlier notifier is
        // restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires notifyViewChanged, which is what finally runs initViews
        // and starts loading the list.
        setContentView(R.layout.activity_select_education_layout);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calling setContentView again would rerun initViews, replacing the adapter and loading
        // the contents again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Pick the overload matching the component that should receive the result, then add extras
     * such as EXTRA_PAGE_TYPE before starting.
     */
    public static SimpleSelectIntentBuilder intentBuilder(Context context) {
        return new SimpleSelectIntentBuilder(context);
    }

    public static SimpleSelectIntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new SimpleSelectIntentBuilder(fragment);
    }

    public static SimpleSelectIntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new SimpleSelectIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Views missing from the layout come back as null and get no listener.
        listView = ((ListView) hasViews.findViewById(R.id.education_lv));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        backButton = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        if (backButton != null) {
            backButton.setOnClickListener(new SimpleSelectBackClickListener(this));
        }
        if (listView != null) {
            listView.setOnItemClickListener(new SimpleSelectItemClickListener(this));
        }
        // initViews is called only after listView and titleView are bound, because it uses both
        // without null checks.
        initViews();
    }

    public static class SimpleSelectIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<SimpleSelectIntentBuilder> {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public SimpleSelectIntentBuilder(Context context) {
            super(context, SimpleSelectActivity_.class);
        }

        public SimpleSelectIntentBuilder(android.app.Fragment fragment) {
            // getActivity() must be non-null here, so the fragment has to be attached when the
            // builder is created.
            super(fragment.getActivity(), SimpleSelectActivity_.class);
            this.fragment = fragment;
        }

        public SimpleSelectIntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), SimpleSelectActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment receives the result itself, but lastOptions is not passed on this
            // path.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    // Options are passed to the framework fragment only on API 16 (JELLY_BEAN) and
                    // later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // With an Activity context the result returns to that Activity; any other
                    // Context starts the screen without a result and ignores requestCode.
                    if (context instanceof Activity) {
                        Activity activity = (Activity)context;
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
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
