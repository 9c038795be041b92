/*
 * Subclass of SelectSkillExpActivity through which AndroidAnnotations binds the annotated views
 * and handlers at runtime, plus a builder for launching the screen. onCreate registers this
 * instance with its own OnViewChangedNotifier and then sets the layout. Each setContentView
 * overload fires that notifier, which calls onViewChanged to look up the views, attach the back
 * and item listeners, and finally run initViews. SkillExpIntentBuilder chooses how to start the
 * screen for a result, depending on whether it was built from a support fragment, a framework
 * fragment or a Context.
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

public final class SelectSkillExpActivity_ extends SelectSkillExpActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one while init_ runs, so
        // registerOnViewChangedListener attaches this activity to it; the previous notifier is
        // restored right after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout only after super.onCreate triggers notifyViewChanged, so the views
        // are looked up and initViews runs once the layout has been inflated.
        setContentView(R.layout.activity_select_education_layout);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView call repeats the lookup and runs initViews again, which builds a
        // new adapter and reloads the list.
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
     * Callers choose the overload that matches the place the result should be delivered to.
     */
    public static SkillExpIntentBuilder intentBuilder(Context context) {
        return new SkillExpIntentBuilder(context);
    }

    public static SkillExpIntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new SkillExpIntentBuilder(fragment);
    }

    public static SkillExpIntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new SkillExpIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // findViewById returns null when the layout lacks an id, so the listeners below are
        // attached only to views that were found.
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        backButton = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        listView = ((ListView) hasViews.findViewById(R.id.education_lv));
        if (backButton != null) {
            backButton.setOnClickListener(new SelectSkillExpBackClickListener(this));
        }
        if (listView != null) {
            listView.setOnItemClickListener(new SelectSkillExpItemClickListener(this));
        }
        // initViews runs last so that titleView and listView are already bound when it uses them.
        initViews();
    }

    public static class SkillExpIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<SkillExpIntentBuilder> {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public SkillExpIntentBuilder(Context context) {
            super(context, SelectSkillExpActivity_.class);
        }

        public SkillExpIntentBuilder(android.app.Fragment fragment) {
            // getActivity() returns null while the fragment is not attached, so the builder should
            // be created from an attached fragment.
            super(fragment.getActivity(), SelectSkillExpActivity_.class);
            this.fragment = fragment;
        }

        public SkillExpIntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), SelectSkillExpActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Order of preference: support fragment, then framework fragment, then an Activity
            // context; the result is delivered to whichever of these starts the screen.
            if (supportFragment != null) {
                // lastOptions is not passed on this path.
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    // The overload of Fragment.startActivityForResult that takes options needs API
                    // 16 (JELLY_BEAN); older versions drop the options.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = (Activity)context;
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A Context that is not an Activity, such as the application context,
                        // cannot receive results, so the screen is started plainly and requestCode
                        // is ignored.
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
