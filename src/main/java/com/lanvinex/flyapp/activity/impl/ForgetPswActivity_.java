/*
 * Subclass of ForgetPswActivity that carries out its AndroidAnnotations bindings: it sets the
 * layout, looks up each @ViewById field, attaches the click and checked-change listeners and then
 * calls initViews. onCreate installs this instance's OnViewChangedNotifier while super.onCreate
 * runs and registers itself as listener. The setContentView call that follows fires
 * notifyViewChanged, which reaches onViewChanged. Results for request 23 go to onCountryPicked,
 * and the nested builder launches the screen from a context, a framework fragment or a support
 * fragment.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

public final class ForgetPswActivity_
        extends ForgetPswActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {


    /**
     * One notifier per instance; every setContentView overload calls it, so the view lookup reruns
     * whenever content is replaced.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this instance's only while init_ and
        // super.onCreate run, so the registration lands here. The previous notifier is restored
        // afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate. Through notifyViewChanged it triggers onViewChanged, so
        // fields are bound only from this point on.
        setContentView(R.layout.activity_forgetpsw);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows inflation so that findViewById can see the new views.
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
     * Static entry points that return a builder bound to the caller, for use instead of building
     * the Intent by hand.
     */
    public static ForgetPswActivity_.ForgetPswActivityBuilder intentBuilder(Context context) {
        return new ForgetPswActivity_.ForgetPswActivityBuilder(context);
    }

    public static ForgetPswActivity_.ForgetPswActivityBuilder intentBuilder(Fragment fragment) {
        return new ForgetPswActivity_.ForgetPswActivityBuilder(fragment);
    }

    public static ForgetPswActivity_.ForgetPswActivityBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new ForgetPswActivity_.ForgetPswActivityBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Fields are assigned first because the listeners and initViews below use them. An id
        // missing from the layout leaves its field null.
        sendVercodeView = ((TextView) hasViews.findViewById(R.id.act_forget_tv_send_vercode));
        phoneNumView = ((TextView) hasViews.findViewById(R.id.act_forget_tv_phone_num));
        vercodeEdit = ((EditText) hasViews.findViewById(R.id.act_forget_et_vercode));
        pswEdit = ((EditText) hasViews.findViewById(R.id.act_forget_et_psw));
        topBarTitle = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        backButton = ((Button) hasViews.findViewById(R.id.bt_top_bar_back));
        countryView = ((TextView) hasViews.findViewById(R.id.act_forget_tv_country));
        phoneEdit = ((EditText) hasViews.findViewById(R.id.act_forget_et_phone));
        // Each listener is attached only when its view was found, so a layout without that id
        // skips the wiring instead of throwing.
        if (sendVercodeView != null) {
            sendVercodeView.setOnClickListener(new ForgetPswNextClickListener(this));
        }
        View view_btn_on_submit_OnClickListener = hasViews.findViewById(R.id.act_forget_btn_submit);
        if (view_btn_on_submit_OnClickListener != null) {
            view_btn_on_submit_OnClickListener.setOnClickListener(new ForgetPswBackClickListener(this));
        }
        View view_on_check_change_OnClickListener = hasViews.findViewById(R.id.act_register_forget_rlyt_country);
        if (view_on_check_change_OnClickListener != null) {
            view_on_check_change_OnClickListener.setOnClickListener(new ForgetPswSubmitClickListener(this));
        }
        if (backButton != null) {
            backButton.setOnClickListener(new ForgetPswGetCodeClickListener(this));
        }
        // Cast to CompoundButton to reach setOnCheckedChangeListener for the password visibility
        // box.
        CompoundButton view_on_select_change_listener = ((CompoundButton) hasViews.findViewById(R.id.act_forget_cb_psw));
        if (view_on_select_change_listener != null) {
            view_on_select_change_listener.setOnCheckedChangeListener(new ForgetPswCheckedChangeListener(this));
        }
        // Runs last because it writes topBarTitle and registers the SMS receiver; running it
        // before the lookups would hit null fields. Since onViewChanged fires on every
        // setContentView, initViews runs again each time content is set.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, then request 23 goes to onCountryPicked; any other code is ignored
        // here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 23:
                onCountryPicked(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Holds at most one launch source. The fragment constructors use the fragment's activity as
     * the context.
     */
    public static class ForgetPswActivityBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<ForgetPswActivity_.ForgetPswActivityBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public ForgetPswActivityBuilder(Context context) {
            super(context, ForgetPswActivity_.class);
        }

        public ForgetPswActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), ForgetPswActivity_.class);
            this.fragment = fragment;
        }

        public ForgetPswActivityBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), ForgetPswActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Launcher order: support fragment first, then framework fragment, then an Activity
            // context, then any other context.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    // The options bundle is passed only from Jelly Bean on, where that overload
                    // exists.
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
