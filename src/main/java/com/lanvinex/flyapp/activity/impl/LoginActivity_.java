/*
 * AndroidAnnotations subclass that wires up LoginActivity at runtime. It sets the layout, binds
 * the annotated view fields and listeners, copies the launch bundle into extras and routes
 * activity results. The order in onCreate matters. This instance's notifier is swapped in before
 * super.onCreate so that this activity registers with it. setContentView then fires onViewChanged,
 * which binds the views and calls init last. LoginActivityIntentBuilder builds the launch intent
 * and can nest a bundle under BEFORE_BUNDLE_KEY, which readIntentExtras copies into extras.
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

import org.androidannotations.api.SdkVersionHelper;

public final class LoginActivity_
    extends LoginActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Per-instance notifier. Each setContentView overload fires it, so onViewChanged runs whenever
     * the content view is set.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in injectExtras_ land on viewNotifier. The previous
        // notifier is put back right after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires viewNotifier, which calls onViewChanged and, through it, init,
        // so init finishes inside onCreate.
        setContentView(com.lanvinex.flyapp.R.layout.activity_login);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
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
     * Intent extra key under which the launch bundle is nested. PreviewActivity sets it through
     * withBeforeBundle.
     */
    public final static String BEFORE_BUNDLE_KEY = "mBeforeBundle";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5 is the back key mapped to onBackPressed by hand, and only for the first
        // press, not auto-repeats. The event is still passed to super.
        if (SdkVersionHelper.getSdkInt() <5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if ( event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event) ;
    }

    /**
     * Factory overloads for a Context, a platform Fragment or a support Fragment. The source
     * chosen here decides how startForResult launches.
     */
    public static LoginActivity_.LoginActivityIntentBuilder intentBuilder(Context context) {
        return new LoginActivity_.LoginActivityIntentBuilder(context);
    }

    public static LoginActivity_.LoginActivityIntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new LoginActivity_.LoginActivityIntentBuilder(fragment);
    }

    public static LoginActivity_.LoginActivityIntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new LoginActivity_.LoginActivityIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Binds the six annotated view fields first, then attaches a listener to each interactive
        // view that is present. The null checks let a layout that lacks an id skip it instead of
        // failing.
        countryNumText = ((TextView) hasViews.findViewById(com.lanvinex.flyapp.R.id.act_login_tv_country_num) );
        pswEdit = ((EditText) hasViews.findViewById(com.lanvinex.flyapp.R.id.act_login_et_psw) );
        backButton = ((Button) hasViews.findViewById(com.lanvinex.flyapp.R.id.bt_top_bar_back) );
        titleText = ((TextView) hasViews.findViewById(com.lanvinex.flyapp.R.id.tv_top_bar_title) );
        phoneEdit = ((EditText) hasViews.findViewById(com.lanvinex.flyapp.R.id.act_login_et_phone) );
        countryText = ((TextView) hasViews.findViewById(com.lanvinex.flyapp.R.id.act_login_tv_country) );
        {
            View view = hasViews.findViewById(com.lanvinex.flyapp.R.id.iv_qq);
            if (view!= null) {
                view.setOnClickListener(new LoginHelpClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(com.lanvinex.flyapp.R.id.tv_forget_psw);
            if (view!= null) {
                view.setOnClickListener(new LoginForgetClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(com.lanvinex.flyapp.R.id.iv_weibo);
            if (view!= null) {
                view.setOnClickListener(new LoginThirdPartyClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(com.lanvinex.flyapp.R.id.act_login_tv_register);
            if (view!= null) {
                view.setOnClickListener(new LoginRegisterClickListener(this));
            }
        }

        {
            View view = hasViews.findViewById(com.lanvinex.flyapp.R.id.bt_login);
            if (view!= null) {
                view.setOnClickListener(new LoginClearClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(com.lanvinex.flyapp.R.id.act_login_rlyt_country);
            if (view!= null) {
                view.setOnClickListener(new LoginSubmitClickListener(this));
            }
        }
        {
            // Reuses the backButton field bound above instead of looking the view up again.
            if (backButton!= null) {
                backButton.setOnClickListener(new LoginShowPasswordClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(com.lanvinex.flyapp.R.id.iv_wechat);
            if (view!= null) {
                view.setOnClickListener(new LoginAgreementClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(com.lanvinex.flyapp.R.id.act_login_getcode_cb_psw);
            // The view is cast to CompoundButton so it can take a checked-change listener rather
            // than a click listener.
            if (view!= null) {
                ((CompoundButton) view).setOnCheckedChangeListener(new LoginCheckedChangeListener(this));
            }
        }
        {
            if (phoneEdit!= null) {
                phoneEdit.setOnEditorActionListener(new LoginSubmitEditorListener(this));
            }
        }
        {
            if (pswEdit!= null) {
                pswEdit.setOnEditorActionListener(new LoginPasswordEditorListener(this));
            }
        }
        // Called last so init sees every field bound and every listener attached.
        init();
    }

    private void readIntentExtras() {
        // extras changes only when the nested bundle exists; otherwise it keeps its current value,
        // which is null on first creation.
        Bundle bundle_ = getIntent().getExtras();
        if (bundle_!= null) {
            if (bundle_.containsKey(LoginActivity_.BEFORE_BUNDLE_KEY)) {
                this.extras = bundle_.getBundle(LoginActivity_.BEFORE_BUNDLE_KEY);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent re-reads extras, but init is not rerun, so UI already set from the
        // old bundle stays as it is.
        readIntentExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 23 equals INTENT_REQUEST_COUNTRY_SELECT. Other request codes reach only super.
            case 23:
                onCountrySelected(resultCode, data);
                break;
            default:
                break;
        }
    }

    public static class LoginActivityIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<LoginActivity_.LoginActivityIntentBuilder>
    {

        /**
         * At most one of these is set, by the matching constructor. When neither is set, the
         * builder's context is used.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public LoginActivityIntentBuilder(Context context) {
            super(context, LoginActivity_.class);
        }

        public LoginActivityIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            this.fragment = fragment;
        }

        public LoginActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            this.supportFragment = fragment;
        }

        public LoginActivity_.LoginActivityIntentBuilder withBeforeBundle(Bundle bundle) {
            // Nests the bundle under BEFORE_BUNDLE_KEY instead of merging its keys into the
            // intent's extras.
            return super.extra(BEFORE_BUNDLE_KEY, bundle);
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment wins, then the platform fragment, then the context. Launch
            // options are passed only on Jelly Bean or later, and never on the support-fragment
            // path.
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
                        // A context that is not an Activity cannot receive a result, so the intent
                        // is started plainly and requestCode is dropped.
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
