/*
 * Extends RegisterGetCodeActivity to inject its views and click handlers and to route activity
 * results through AndroidAnnotations. onCreate installs its own notifier and registers itself,
 * runs the base onCreate, restores the previous notifier and sets the layout. setContentView then
 * calls onViewChanged, which binds six fields, attaches listeners to four views and ends with
 * initViews. onActivityResult sends request code 23 to onCountryPicked. IntentBuilder_ builds the
 * intent that starts this screen, optionally for a result.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

public final class RegisterGetCodeActivity_ extends RegisterGetCodeActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Receives the listener registered during onCreate and fires it on every content-view change.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration below target this instance; the old notifier is put back
        // once super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Only registers the listener; this screen reads no intent extras.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after restoring the notifier triggers onViewChanged, so fields are
        // null before this call.
        setContentView(R.layout.activity_register_getcode);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(((org.androidannotations.api.view.OnViewChangedListener) this));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so replacing the content again rebinds fields and reruns
        // initViews.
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
     * Static factories, each returning a new builder tied to the given origin.
     */
    public static RegisterGetCodeActivity_ .IntentBuilder_ builder(Context context) {
        return new RegisterGetCodeActivity_ .IntentBuilder_(context);
    }

    public static RegisterGetCodeActivity_ .IntentBuilder_ builder(Fragment fragment) {
        return new RegisterGetCodeActivity_ .IntentBuilder_(fragment);
    }

    public static RegisterGetCodeActivity_ .IntentBuilder_ builder(android.support.v4.app.Fragment fragment) {
        return new RegisterGetCodeActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Lookups return null for ids absent from the layout; fields are assigned regardless,
        // while listeners go only on views that were found.
        countryNameView = ((TextView) hasViews.findViewById(R.id.act_register_getcode_tv_country));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        phoneEdit = ((EditText) hasViews.findViewById(R.id.act_register_getcode_et_register_phone));
        protocolCheck = ((CheckBox) hasViews.findViewById(R.id.act_register_getcode_cb_private_protocol));
        backButton = ((Button) hasViews.findViewById(R.id.bt_top_bar_back));
        countryNumView = ((TextView) hasViews.findViewById(R.id.act_register_getcode_tv_country_num));
        {
            // The protocol text, the Next button and the country row have no field, so each is
            // looked up locally.
            View view = hasViews.findViewById(R.id.act_register_getvercode_tv_private_protocol);
            if (view!= null) {
                view.setOnClickListener(new RegisterGetCodeDoneClickListener(this));
            }
        }
        if (backButton != null) {
            backButton.setOnClickListener(new RegisterGetCodeNextClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.act_register_getcode_bt_next);
            if (view!= null) {
                view.setOnClickListener(new RegisterGetCodeResendClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.act_register_getcode_rlyt_country);
            if (view!= null) {
                view.setOnClickListener(new RegisterGetCodeBackClickListener(this));
            }
        }
        // Runs after every field is bound, since initViews uses titleView and backButton directly.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base handler runs first; only code 23 is then dispatched and other codes are ignored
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
     * startForResult prefers a support fragment, then a platform fragment, then the context.
     */
    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<RegisterGetCodeActivity_ .IntentBuilder_>
    {

        /**
         * The Context constructor leaves both fragment fields null.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RegisterGetCodeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment must be attached.
            super(fragment.getActivity(), RegisterGetCodeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RegisterGetCodeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // This path passes no launch options.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // Options are passed only on API 16 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // Activities get a real result through ActivityCompat; a plain Context
                        // just starts the screen and the request code is dropped.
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
