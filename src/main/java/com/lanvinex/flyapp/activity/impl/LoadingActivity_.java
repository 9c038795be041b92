/*
 * Subclass that carries out LoadingActivity's AndroidAnnotations bindings and offers builders to
 * launch it. onCreate installs this instance's notifier while super.onCreate runs, registers
 * itself as listener and restores the previous notifier. The setContentView call that follows
 * fires notifyViewChanged; onViewChanged then assigns logoView and rootLayout and calls
 * setupOnCreate, which starts the language, logo, database and metrics setup. The nested builder
 * starts the screen from a context, a framework fragment or a support fragment.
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
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;

public final class LoadingActivity_
        extends LoadingActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Each setContentView overload notifies through it, so the views are looked up again whenever
     * content is set.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap lasts only while init_ and super.onCreate run, so this activity's registration
        // goes to its own notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Follows super.onCreate; the notification it causes is what runs setupOnCreate.
        setContentView(R.layout.activity_loading);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows inflation so that findViewById sees the new views.
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    /**
     * Static entry points returning a builder for the given caller.
     */
    public static LoadingActivity_.LoadingActivityBuilder intentBuilder(Context context) {
        return new LoadingActivity_.LoadingActivityBuilder(context);
    }

    public static LoadingActivity_.LoadingActivityBuilder intentBuilder(Fragment fragment) {
        return new LoadingActivity_.LoadingActivityBuilder(fragment);
    }

    public static LoadingActivity_.LoadingActivityBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new LoadingActivity_.LoadingActivityBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Both views are assigned before setupOnCreate, since loadLogo draws into logoView and
        // startSplashAnimation animates rootLayout.
        logoView = ((SimpleDraweeView) hasViews.findViewById(R.id.iv_loading));
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_loading));
        // Reruns on any later setContentView, which would repeat the language, DAO and background
        // loading steps.
        setupOnCreate();
    }

    /**
     * Holds at most one launch source. The fragment constructors take the fragment's activity as
     * the context.
     */
    public static class LoadingActivityBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<LoadingActivity_.LoadingActivityBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public LoadingActivityBuilder(Context context) {
            super(context, LoadingActivity_.class);
        }

        public LoadingActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), LoadingActivity_.class);
            this.fragment = fragment;
        }

        public LoadingActivityBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), LoadingActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Launcher order: support fragment, then framework fragment, then an Activity context,
            // then any other context.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    // The options bundle is passed only from Jelly Bean on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat takes the options bundle and handles older platform
                        // levels itself.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // A non-Activity context cannot receive a result, so requestCode is
                            // dropped and the screen is simply started.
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
