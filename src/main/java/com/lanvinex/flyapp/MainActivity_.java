/*
 * Subclass of MainActivity that fills in its view fields, intent extra and threading around the
 * superclass logic. onCreate installs its own view notifier, registers itself as listener, reads
 * the "fragment_id" extra and runs the superclass onCreate, then restores the previous notifier
 * and sets the layout. Setting the layout fires onViewChanged, which looks up the bottom-bar
 * views, attaches click listeners and calls init(). saveCity is posted to the main thread and
 * resolveCity runs on a background executor, each reaching the superclass body through a static
 * helper. A nested builder creates intents that start this class.
 */
package com.lanvinex.flyapp;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Notifier installed only during onCreate, so listener registration lands here and every
     * setContentView below reaches onViewChanged.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper whatever thread creates the activity, so posted work always runs on
     * the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Lets the save-city runnable call the UI-thread implementation of the superclass
    static void callSaveCity(MainActivity_ activity, int cityId, String city, String provinceName) {
        activity.superSaveCity(cityId, city, provinceName);
    }

    // Lets the resolve-city task call the background implementation of the superclass
    static void callResolveCity(MainActivity_ activity, String city, String provinceName) {
        activity.superResolveCity(city, provinceName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before initInjection: the static registration goes to whichever notifier is
        // installed, and swapping first makes that viewNotifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so the view fields are still null while the superclass
        // onCreate executes and init() runs only after it returns.
        setContentView(R.layout.activity_main);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Same key string that injectExtras reads and the builder's fragmentId writes.
     */
    public final static String FRAGMENT_ID2 = "fragment_id";

    public static MainActivityBuilder builder(android.content.Context context) {
        return new MainActivityBuilder(context);
    }

    public static MainActivityBuilder builder(Fragment fragment) {
        return new MainActivityBuilder(fragment);
    }

    public static MainActivityBuilder builder(android.support.v4.app.Fragment fragment) {
        return new MainActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The platform dispatches onBackPressed only from SDK 5 on, so older versions call it here
        // for the first back press; the event still goes to super afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        meBar = hasViews.findViewById(R.id.ll_main_bottom_bar_me);
        meIcon = (ImageView) hasViews.findViewById(R.id.iv_main_bottom_bar_me);
        meLabel = (TextView) hasViews.findViewById(R.id.tv_main_bottom_bar_me);
        careerPlanIcon = (ImageView) hasViews.findViewById(R.id.iv_main_bottom_bar_career_plan);
        findPracticeIcon = (ImageView) hasViews.findViewById(R.id.iv_main_bottom_bar_find_practice);
        tabLayout = (LinearLayout) hasViews.findViewById(R.id.tab_ll);
        careerPlanLabel = (TextView) hasViews.findViewById(R.id.tv_main_bottom_bar_career_plan);
        meNotifyBadge = hasViews.findViewById(R.id.iv_notify_main_bottom_bar_me);
        findPracticeBar = hasViews.findViewById(R.id.ll_main_bottom_bar_find_practice);
        careerPlanBar = hasViews.findViewById(R.id.ll_main_bottom_bar_career_plan);
        findPracticeLabel = (TextView) hasViews.findViewById(R.id.tv_main_bottom_bar_find_practice);
        // Each bar is checked for null, so a layout without that view gets no listener instead of
        // a crash.
        if (careerPlanBar != null) {
            careerPlanBar.setOnClickListener(new CareerPlanClickListener(this));
        }
        if (meBar != null) {
            meBar.setOnClickListener(new MeClickListener(this));
        }
        if (findPracticeBar != null) {
            findPracticeBar.setOnClickListener(new FindPracticeClickListener(this));
        }
        // Called last so init() sees every field above already assigned.
        init();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // The field is overwritten only when the key is present; otherwise it keeps its
            // previous value.
            if (extras_.containsKey("fragment_id")) {
                intentFragmentId = extras_.getInt("fragment_id");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extra from the new intent; if the new intent lacks the key, the old value
        // stays.
        injectExtras();
    }

    public static class MainActivityBuilder extends ActivityIntentBuilder<MainActivityBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public MainActivityBuilder(Context context) {
            super(context, MainActivity_.class);
        }

        public MainActivityBuilder(Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must already be
            // attached when the builder is created.
            super(fragment.getActivity(), MainActivity_.class);
            this.fragment = fragment;
        }

        public MainActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MainActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Tried in order support fragment, platform fragment, Activity context, plain context;
            // the first one set decides who receives the result.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so it only starts the
                        // activity and the request code is dropped.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

        public MainActivityBuilder fragmentId(int intentFragmentId) {
            return super.extra("fragment_id", intentFragmentId);
        }

    }

    @Override
    public void saveCity(int cityId, String city, String provinceName) {
        // Posting makes the save asynchronous even on the UI thread: this returns before the
        // superclass saveCity runs.
        this.mainHandler.post(new SaveCityRunnable(this, cityId, city, provinceName));
    }

    @Override
    public void resolveCity(String city, String provinceName) {
        // Runs the superclass resolveCity off the UI thread; callers get nothing back on return.
        BackgroundExecutor.execute(new ResolveCityTask(this, "", 0, "", city, provinceName));
    }

    private void superSaveCity(int cityId, String city, String provinceName) {
        super.saveCity(cityId, city, provinceName);
    }

    private void superResolveCity(String city, String provinceName) {
        super.resolveCity(city, provinceName);
    }

}
