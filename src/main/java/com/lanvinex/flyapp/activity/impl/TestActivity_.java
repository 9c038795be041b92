/*
 * Subclass of TestActivity that sets the activity_main1 layout in onCreate. Through its
 * view-change notifier it binds helloText and testButton, attaches the two click listeners and
 * then calls onViewsReady. It forwards request code 1 from onActivityResult to onResultReceived.
 * It also offers a builder that starts this screen from a context or either fragment type.
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TestActivity_
    extends TestActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Notified by every setContentView overload; init_ registers this activity on it so
     * onViewChanged runs after each content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // Swaps in this instance's notifier only for init_ and super.onCreate, so the registration
        // in init_ lands on it; the previous notifier is restored before the layout is set.
        final OnViewChangedNotifier oldOnViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        this.init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(oldOnViewChangedNotifier_);
        setContentView(R.layout.activity_main1);
    }

    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TestIntentBuilder intentBuilder(Context context) {
        return new TestIntentBuilder(context);
    }

    public static TestIntentBuilder intentBuilder(Fragment fragment) {
        return new TestIntentBuilder(fragment);
    }

    public static TestIntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new TestIntentBuilder(fragment);
    }

    /**
     * The test1 view gets a listener but no field, and onViewsReady is called last so both fields
     * are already assigned. Views missing from the layout stay null and get no listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        helloText = ((TextView) hasViews.findViewById(R.id.hello_world));
        testButton = ((Button) hasViews.findViewById(R.id.test));
        if (testButton != null) {
            testButton.setOnClickListener(new TestFirstClickListener(this));
        }
        View view = hasViews.findViewById(R.id.test1);
        if (view != null) {
            view.setOnClickListener(new TestSecondClickListener(this));
        }
        onViewsReady();
    }

    /**
     * Base handling runs first. Only request code 1 is forwarded, with resultCode and data passed
     * through unchanged; every other code is ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                onResultReceived(resultCode, data);
                break;
            default:
                break;
        }
    }

    public static class TestIntentBuilder
        extends ActivityIntentBuilder<TestIntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public TestIntentBuilder(Context context) {
            super(context, TestActivity_.class);
        }

        public TestIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), TestActivity_.class);
            this.fragment = fragment;
        }

        public TestIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TestActivity_.class);
            fragmentSupport = fragment;
        }

        /**
         * Tries the support fragment, then the framework fragment, then an Activity context. A
         * non-Activity context starts the screen without a result, so requestCode is unused in
         * that case.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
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
