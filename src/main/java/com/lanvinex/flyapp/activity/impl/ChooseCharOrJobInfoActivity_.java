/*
 * Subclass of ChooseCharOrJobInfoActivity that binds its views, attaches the back and confirm
 * listeners, loads the "mBundle" extra and offers an IntentBuilder for starting it. onCreate
 * registers this instance as the view-change listener and loads the extras before the superclass
 * onCreate runs. The later setContentView makes the notifier call onViewChanged, which binds the
 * views and then calls initViews. Because of this order, extraBundle is already set when initViews
 * reads activityType from it.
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
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseCharOrJobInfoActivity_ extends ChooseCharOrJobInfoActivity
        implements HasViews, OnViewChangedListener {
    public static final String EXTRA_BUNDLE = "mBundle";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * The static notifier is replaced by this instance's notifier only around init_ and the
     * superclass onCreate, so the listener registered in init_ attaches to this notifier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_career_planning_choose_char_layout);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        loadExtras();
    }

    /**
     * All three setContentView overloads notify the listener, so the views are bound again after
     * any change of content.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder builder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder builder(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    /**
     * Only the two top-bar buttons get listeners here; the list and the load layout are set up in
     * initViews instead. A view missing from the layout stays null and gets no listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = (TextView) hasViews.findViewById(R.id.tv_top_bar_title);
        charTextView = (TextView) hasViews.findViewById(R.id.char_text);
        listView = (ListView) hasViews.findViewById(R.id.char_listview);
        topBarBackButton = (Button) hasViews.findViewById(R.id.bt_top_bar_back);
        topBarRightButton = (Button) hasViews.findViewById(R.id.bt_top_bar_right);
        loadLayout = (RefreshLoadLayout) hasViews.findViewById(R.id.char_p2rv);
        if (topBarBackButton != null) {
            topBarBackButton.setOnClickListener(new ChooseCharJobBackListener(this));
        }
        if (topBarRightButton != null) {
            topBarRightButton.setOnClickListener(new ChooseCharJobSubmitListener(this));
        }
        initViews();
    }

    /**
     * extraBundle is replaced only when "mBundle" is present, so a missing key keeps the previous
     * bundle.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_BUNDLE)) {
                this.extraBundle = extras_.getBundle(EXTRA_BUNDLE);
            }
        }
    }

    /**
     * Replacing the intent re-reads "mBundle", so later reads of extraBundle see the new value.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder> {

        private Fragment fragment;

        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ChooseCharOrJobInfoActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(Context context) {
            super(context, ChooseCharOrJobInfoActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), ChooseCharOrJobInfoActivity_.class);
            this.supportFragment = supportFragment;
        }

        /**
         * Launch order is support fragment, framework fragment, then context. On a context that is
         * not an Activity no result can come back, so it starts the activity normally and ignores
         * requestCode.
         */
        @Override
        public void startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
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

        /**
         * Stores the bundle under "mBundle", the key that loadExtras reads.
         */
        public IntentBuilder putBundle(Bundle bundle) {
            return super.extra("mBundle", bundle);
        }
    }

}
