/*
 * Subclass of CareerPlaningMainActivity that binds its views, attaches its click listeners and
 * loads the intent extras at runtime, and supplies an IntentBuilder for starting it. onCreate
 * registers this instance as the view-change listener and reads the extras before the superclass
 * onCreate runs. The following setContentView then fires notifyViewChanged, which calls
 * onViewChanged. That method finds every view, hooks six buttons to the numbered listeners and
 * calls setupViews last, so the extras are already in place when setupViews reads extraBundle.
 * setIntent reloads the extras whenever a new intent is set.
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

import java.io.Serializable;
import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CareerPlaningMainActivity_ extends CareerPlaningMainActivity
        implements HasViews, OnViewChangedListener {

    public static final String EXTRA_RESULT_LIST = "resultList";
    public static final String EXTRA_BUNDLE = "mBundle";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();


    /**
     * The static notifier is swapped to this instance's notifier only while init_ and the
     * superclass onCreate run, then restored, so the registration made in init_ goes to this
     * instance's notifier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged through the overridden setContentView below.
        setContentView(R.layout.activity_career_planning_main_layout);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        loadExtras();
    }

    /**
     * Each setContentView overload tells the notifier that the views changed, so the view lookup
     * repeats after any change of content.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged((HasViews) this);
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
     * Binds the base-class fields, and a view whose id is missing from the layout stays null, so
     * each listener is attached only if its view exists. The numbered listeners map in order to
     * onFirstButtonClick through onSixthButtonClick in the base class. The three industry buttons
     * get no listener here. setupViews runs last so that it sees bound views.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        backButton = (Button) hasViews.findViewById(R.id.bt_top_bar_back);
        nextButton = (Button) hasViews.findViewById(R.id.bt_top_bar_right);
        chooseIndustry2Button = (Button) hasViews.findViewById(R.id.choose_ilike_industry_2);
        titleTextView = (TextView) hasViews.findViewById(R.id.tv_top_bar_title);
        chooseMajorButton = (Button) hasViews.findViewById(R.id.choose_major);
        chooseCharButton = (Button) hasViews.findViewById(R.id.choose_char);
        chooseIndustry1Button = (Button) hasViews.findViewById(R.id.choose_ilike_industry_1);
        chooseAnalysisButton = (Button) hasViews.findViewById(R.id.choose_analysis);
        chooseIndustry3Button = (Button) hasViews.findViewById(R.id.choose_ilike_industry_3);
        chooseBymyselfButton = (Button) hasViews.findViewById(R.id.choose_ilike_industry_bymyself);
        if (nextButton != null) {
            nextButton.setOnClickListener(new CareerPlaningFirstClickListener(this));
        }
        if (backButton != null) {
            backButton.setOnClickListener(new CareerPlaningSecondClickListener(this));
        }
        if (chooseAnalysisButton != null) {
            chooseAnalysisButton.setOnClickListener(new CareerPlaningThirdClickListener(this));
        }
        if (chooseCharButton != null) {
            chooseCharButton.setOnClickListener(new CareerPlaningFourthClickListener(this));
        }
        if (chooseMajorButton != null) {
            chooseMajorButton.setOnClickListener(new CareerPlaningFifthClickListener(this));
        }
        if (chooseBymyselfButton != null) {
            chooseBymyselfButton.setOnClickListener(new CareerPlaningSixthClickListener(this));
        }
        setupViews();
    }

    /**
     * Fields are overwritten only for keys that are present, so a missing key keeps the earlier
     * value.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_RESULT_LIST)) {
                resultList = extras_.getStringArrayList(EXTRA_RESULT_LIST);
            }
            if (extras_.containsKey(EXTRA_BUNDLE)) {
                extraBundle = extras_.getBundle(EXTRA_BUNDLE);
            }
        }
    }

    /**
     * Replacing the intent re-reads the extras, so later code sees the new values.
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
            super(fragment.getActivity(), CareerPlaningMainActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(Context context) {
            super(context, CareerPlaningMainActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), CareerPlaningMainActivity_.class);
            this.supportFragment = supportFragment;
        }

        /**
         * Picks the launcher in this order: support fragment, framework fragment, then the
         * context. Options are passed on JELLY_BEAN and up for a framework fragment and for a
         * plain context. A context that is not an Activity has no result path, so it just starts
         * the activity and requestCode goes unused.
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
         * Stored under "resultList", the key that loadExtras reads back with getStringArrayList.
         */
        public IntentBuilder putResultList(ArrayList<String> resultList) {
            return super.extra("resultList", (Serializable) resultList);
        }

        public IntentBuilder putBundle(Bundle bundle) {
            return super.extra("mBundle", bundle);
        }
    }

}
