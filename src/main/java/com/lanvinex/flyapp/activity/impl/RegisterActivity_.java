/*
 * Extends RegisterActivity to bind its views, click handlers and launch extras through the
 * AndroidAnnotations view-change notifier. onCreate reads the nested "mBundle" extra before the
 * base onCreate runs. It then sets the layout, and setContentView fires notifyViewChanged, which
 * calls onViewChanged to look up views, attach listeners and finally run init(). Replacing the
 * intent later reads that extra again. IntentBuilder_ creates the launching intent from a Context
 * or either kind of Fragment and can attach the bundle under the same key.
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

public final class RegisterActivity_ extends RegisterActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Per-instance notifier; it only reaches listeners registered while it was the global
     * notifier, which is during onCreate.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Shared by withBundle and fetchUserInfo, so the bundle put in by the builder is the one read
     * back.
     */
    public final static String KEY_BUNDLE = "mBundle";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the global notifier makes the registration in injectExtras_ land on this
        // instance; the returned notifier is restored once super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Runs before super.onCreate so the extras field is already filled when the base onCreate
        // executes.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Its override triggers onViewChanged, so view fields and listeners exist only from this
        // call on.
        setContentView(R.layout.activity_register);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(((org.androidannotations.api.view.OnViewChangedListener) this));
        {
            fetchUserInfo();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so any later content swap reruns onViewChanged, rebinding
        // fields and calling init() again.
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

    public static RegisterActivity_ .IntentBuilder_ builder(Context context) {
        return new RegisterActivity_ .IntentBuilder_(context);
    }

    public static RegisterActivity_ .IntentBuilder_ builder(Fragment fragment) {
        return new RegisterActivity_ .IntentBuilder_(fragment);
    }

    public static RegisterActivity_ .IntentBuilder_ builder(android.support.v4.app.Fragment fragment) {
        return new RegisterActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // findViewById returns null for ids missing from the layout; fields are assigned anyway,
        // and listeners are attached only to views that were found.
        backButton = ((Button) hasViews.findViewById(R.id.bt_top_bar_back));
        titleText = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        vercodeEdit = ((EditText) hasViews.findViewById(R.id.act_register_et_vercode));
        pswEdit = ((EditText) hasViews.findViewById(R.id.act_register_et_register_psw));
        phoneText = ((TextView) hasViews.findViewById(R.id.act_register_tv_phone_num));
        if (backButton != null) {
            backButton.setOnClickListener(new RegisterSubmitClickListener(this));
        }
        {
            // Views without a field are looked up locally and get a listener only if present.
            View view = hasViews.findViewById(R.id.act_register_bt_finish);
            if (view!= null) {
                view.setOnClickListener(new RegisterNextClickListener(this));
            }
        }
        {
            // The found view is cast to CompoundButton, so this id must be a checkable widget or
            // the cast throws.
            View view = hasViews.findViewById(R.id.act_register_getcode_cb_psw);
            if (view!= null) {
                ((CompoundButton)view).setOnCheckedChangeListener(new RegisterCheckedChangeListener(this));
            }
        }
        // Runs last, after every field and listener is in place.
        init();
    }

    /**
     * Leaves extras unchanged when the intent has no extras or lacks the "mBundle" key, as with a
     * launch through builder(context) without withBundle.
     */
    private void fetchUserInfo() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(KEY_BUNDLE)) {
                this.extras = extras.getBundle(KEY_BUNDLE);
            }
        }
    }

    /**
     * Keeps extras in step whenever the activity's intent is replaced.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        fetchUserInfo();
    }

    /**
     * startForResult picks the launcher by origin: support fragment first, then platform fragment,
     * then the context.
     */
    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<RegisterActivity_ .IntentBuilder_>
    {

        /**
         * At most one is set, by the matching fragment constructor; the Context constructor leaves
         * both null.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RegisterActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment must already be
            // attached.
            super(fragment.getActivity(), RegisterActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RegisterActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The options overload needs API 16; older devices launch without lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A non-Activity context cannot receive a result, so the request code is
                    // dropped and the screen is started plainly.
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

        public RegisterActivity_ .IntentBuilder_ withBundle(Bundle mBundle) {
            // The key matches KEY_BUNDLE, so fetchUserInfo copies this bundle into extras on the
            // launched activity.
            return super.extra("mBundle", mBundle);
        }

    }

}
