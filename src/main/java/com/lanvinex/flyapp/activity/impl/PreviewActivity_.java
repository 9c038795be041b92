/*
 * AndroidAnnotations subclass that wires up PreviewActivity at runtime: it sets the layout, binds
 * the two link views, attaches their click listeners, and then calls init. onCreate swaps this
 * instance's notifier in around super.onCreate so that the listener registered in injectExtras_
 * lands on it. The setContentView call that follows fires the notifier and runs onViewChanged.
 * PreviewActivityIntentBuilder builds the launch intent and starts it from a Context, a platform
 * Fragment or a support Fragment.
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
import android.widget.TextView;

import com.lanvinex.flyapp.R;

public final class PreviewActivity_
    extends PreviewActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Per-instance notifier. Each setContentView overload fires it, so the views are bound and
     * listeners attached whenever the content view is set.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back right after super.onCreate, so only registrations made
        // in this window go to viewNotifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged and therefore init before onCreate
        // returns.
        setContentView(R.layout.activity_preview);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        // No extras are read. Only the view-changed listener is registered.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Factory overloads for each launch source. startForResult uses the fragment when one was
     * given.
     */
    public static PreviewActivityIntentBuilder intentBuilder(Context context) {
        return new PreviewActivityIntentBuilder(context);
    }

    public static PreviewActivityIntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new PreviewActivityIntentBuilder(fragment);
    }

    public static PreviewActivityIntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new PreviewActivityIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // A missing id leaves the field null, and the null checks below then skip its listener.
        registerText = ((TextView) hasViews.findViewById(R.id.act_pre_tv_register));
        loginText = ((TextView) hasViews.findViewById(R.id.act_pre_tv_login));
        {
            if (registerText!= null) {
                registerText.setOnClickListener(new PreviewBackClickListener(this));
            }
        }
        {
            if (loginText!= null) {
                loginText.setOnClickListener(new PreviewActionClickListener(this));
            }
        }
        // Runs after both fields are bound and their listeners set.
        init();
    }

    public static class PreviewActivityIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<PreviewActivity_.PreviewActivityIntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public PreviewActivityIntentBuilder(Context context) {
            super(context, PreviewActivity_.class);
        }

        public PreviewActivityIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), PreviewActivity_.class);
            this.fragment = fragment;
        }

        public PreviewActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PreviewActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Prefers the support fragment, then the platform fragment, then the context. Launch
            // options are passed only on Jelly Bean or later.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is
                        // dropped and the intent is started plainly.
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
