/*
 * Subclass that carries out GuideActivity's AndroidAnnotations bindings and offers builders to
 * launch it. onCreate swaps in this instance's notifier while super.onCreate runs and registers
 * itself as listener. The setContentView call that follows fires notifyViewChanged, and
 * onViewChanged then assigns pager and calls initPages. The nested builder starts the screen from
 * a context, a framework fragment or a support fragment.
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.lanvinex.flyapp.R;

public final class GuideActivity_
        extends GuideActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Each setContentView overload notifies through it, so pager is looked up again whenever
     * content is set.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so the swap affects only this
        // activity's registration.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate; the notification it causes is what calls initPages.
        setContentView(R.layout.activity_guide);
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
    public static GuideActivity_.GuideActivityBuilder intentBuilder(Context context) {
        return new GuideActivity_.GuideActivityBuilder(context);
    }

    public static GuideActivity_.GuideActivityBuilder intentBuilder(Fragment fragment) {
        return new GuideActivity_.GuideActivityBuilder(fragment);
    }

    public static GuideActivity_.GuideActivityBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new GuideActivity_.GuideActivityBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Must be assigned before initPages, which calls setAdapter on it. A layout without
        // vp_guide leaves it null.
        pager = ((ViewPager) hasViews.findViewById(R.id.vp_guide));
        // Because onViewChanged fires on every setContentView, initPages reruns then too; it
        // clears pageUrls before refilling.
        initPages();
    }

    /**
     * Holds at most one launch source. The fragment constructors take the fragment's activity as
     * the context.
     */
    public static class GuideActivityBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<GuideActivity_.GuideActivityBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public GuideActivityBuilder(Context context) {
            super(context, GuideActivity_.class);
        }

        public GuideActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), GuideActivity_.class);
            this.fragment = fragment;
        }

        public GuideActivityBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), GuideActivity_.class);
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
                            // A non-Activity context cannot get a result back, so requestCode is
                            // dropped in this branch.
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
