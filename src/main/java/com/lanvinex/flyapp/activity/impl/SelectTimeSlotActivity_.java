/*
 * Subclass of SelectTimeSlotActivity through which AndroidAnnotations wires the annotated views,
 * clicks and switch changes at runtime, plus a builder for launching the screen. onCreate attaches
 * this instance to its own OnViewChangedNotifier and then sets the layout. Each setContentView
 * overload fires that notifier, so onViewChanged binds the seven view fields, attaches listeners
 * to the top-bar buttons, the two time fields and the switch, and then calls initViews.
 * SelectTimeSlotIntentBuilder decides how the screen is started and where its result goes.
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.SwitchButton;

public final class SelectTimeSlotActivity_ extends SelectTimeSlotActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier lets init_ register the activity as its listener
        // without affecting any notifier already current; the previous notifier is put back once
        // super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the listener is registered, so the notification it fires reaches
        // onViewChanged and initViews sees inflated views.
        setContentView(R.layout.activity_select_time_slot_layout);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each later setContentView call rebinds the views and runs initViews again.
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
     * Static entry points that return a builder tied to the given Context or fragment.
     */
    public static SelectTimeSlotIntentBuilder intentBuilder(Context context) {
        return new SelectTimeSlotIntentBuilder(context);
    }

    public static SelectTimeSlotIntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new SelectTimeSlotIntentBuilder(fragment);
    }

    public static SelectTimeSlotIntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new SelectTimeSlotIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each lookup may yield null if the layout lacks that id; listeners are attached only when
        // their view exists.
        isTimenowSwitchBtn = ((SwitchButton) hasViews.findViewById(R.id.is_timenow_switch_btn));
        backButton = ((Button) hasViews.findViewById(R.id.bt_top_bar_back));
        tvEnd = ((TextView) hasViews.findViewById(R.id.tv_end));
        endTimeRl = ((RelativeLayout) hasViews.findViewById(R.id.end_time_rl));
        tvStart = ((TextView) hasViews.findViewById(R.id.tv_start));
        confirmButton = ((Button) hasViews.findViewById(R.id.bt_top_bar_right));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new SelectTimeSlotBackClickListener(this));
        }
        View view_ibt_top_bar_back = hasViews.findViewById(R.id.ibt_top_bar_back);
        if (view_ibt_top_bar_back!= null) {
            view_ibt_top_bar_back.setOnClickListener(new SelectTimeSlotConfirmClickListener(this));
        }
        if (tvEnd!= null) {
            tvEnd.setOnClickListener(new SelectTimeSlotEndClickListener(this));
        }
        if (tvStart!= null) {
            tvStart.setOnClickListener(new SelectTimeSlotStartClickListener(this));
        }
        if (isTimenowSwitchBtn != null) {
            isTimenowSwitchBtn.setOnCheckedChangeListener(new SelectTimeSlotCheckedChangeListener(this));
        }
        // initViews runs after binding because it uses titleView and confirmButton and reads the
        // launching Intent's extras.
        initViews();
    }

    public static class SelectTimeSlotIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<SelectTimeSlotIntentBuilder> {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public SelectTimeSlotIntentBuilder(Context context) {
            super(context, SelectTimeSlotActivity_.class);
        }

        public SelectTimeSlotIntentBuilder(android.app.Fragment fragment) {
            // The fragment must be attached, since getActivity() returns null otherwise and the
            // builder would then have no Context.
            super(fragment.getActivity(), SelectTimeSlotActivity_.class);
            this.fragment = fragment;
        }

        public SelectTimeSlotIntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), SelectTimeSlotActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment takes precedence, then the framework fragment, then an Activity
            // context; a plain Context can only start the screen without a result.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    // Below API 16 (JELLY_BEAN) the framework fragment has no overload that takes
                    // options, so they are dropped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = (Activity)context;
                        // ActivityCompat forwards lastOptions where the platform supports them.
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // requestCode is ignored on this path, so no result is delivered to
                            // anyone.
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
