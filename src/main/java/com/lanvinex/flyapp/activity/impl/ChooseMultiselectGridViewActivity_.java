/*
 * Subclass of ChooseMultiselectGridViewActivity that binds its views, click handlers and launch
 * extras through the AndroidAnnotations runtime API. onCreate makes this instance's
 * OnViewChangedNotifier current while init_ registers the activity and copies the "mBundle" extra
 * into extraBundle, then restores the previous notifier and sets the layout. Each setContentView
 * overload fires the notifier, which calls onViewChanged to look up views, attach listeners and
 * finally call init(). finishWithResult is reposted to the main looper, and the nested
 * IntentBuilder launches the screen from a context or from either fragment type so that results
 * reach the right receiver.
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.GridViewCompatibleScollView;
import com.lanvinex.flyapp.view.GridViewWithHeaderAndFooter;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseMultiselectGridViewActivity_ extends ChooseMultiselectGridViewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; it has to be the current notifier while init_ registers the
     * listener, so that the registration lands on it and later fires for this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current before, which is kept so it can
        // be put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so extraBundle is already filled when the superclass's
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the old notifier is restored; the overridden setContentView fires this
        // instance's notifier, which in turn calls onViewChanged.
        setContentView(R.layout.activity_career_planning_choose_multiselect_layout);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreSelection();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fired only after the layout is inflated, so every findViewById in onViewChanged can see
        // the new views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view,ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The same literal is written by IntentBuilder.withBundle, so the two must stay equal.
     */
    public final static String bundleKey = "mBundle";

     /**
      * With no extras, or no "mBundle" key, extraBundle keeps whatever value it already had rather
      * than being reset to null.
      */
     private void restoreSelection() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) return;

        if(extras_.containsKey(bundleKey)){
            extraBundle = extras_.getBundle(bundleKey);
        }

    }

     @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras after a replacement intent; if the new intent lacks "mBundle", the
        // previous bundle stays in place.
        restoreSelection();
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id; the fields are assigned either way,
        // but listeners are attached only to views that were found.
        searchLayout = ((LinearLayout) hasViews.findViewById(R.id.search_layout));
        refreshLayout = ((RefreshLoadLayout) hasViews.findViewById(R.id.multiselect_p2rv));
        localGridView = ((GridViewCompatibleScollView) hasViews.findViewById(R.id.local_gridview));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        bottomLayout = ((LinearLayout) hasViews.findViewById(R.id.bottom_layout));
        topTextView = ((TextView) hasViews.findViewById(R.id.top_text));
        rightButton = ((Button) hasViews.findViewById(R.id.bt_top_bar_right));
        backButton = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        gridView = ((GridViewWithHeaderAndFooter) hasViews.findViewById(R.id.multiselect_gridview));
        if (searchLayout!= null) {
            searchLayout.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    onSearchClick();
                }

            }
            );
        }
        if (backButton!= null) {
            backButton.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    onBackClick();
                }

            }
            );
        }
        if (rightButton!= null) {
            rightButton.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    onConfirmClick();
                }

            }
            );
        }
        // Runs last so init() sees every view field and click listener already set.
        init();
    }

    public static ChooseMultiselectGridViewActivity_.IntentBuilder intentBuilder(Context context) {
        return new ChooseMultiselectGridViewActivity_.IntentBuilder(context);
    }

    public static ChooseMultiselectGridViewActivity_.IntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new ChooseMultiselectGridViewActivity_.IntentBuilder(fragment);
    }

    public static ChooseMultiselectGridViewActivity_.IntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new ChooseMultiselectGridViewActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is routed, to onCompanySelected with the result code and data; other
        // codes go no further than super.
        switch (requestCode) {
            case 1:
                onCompanySelected(resultCode, data);
                break;
            default:
                break;
        }
    }

     /**
      * Bound to the main looper, so anything posted to it runs on the UI thread whatever thread
      * posts it.
      */
     private Handler mainHandler =new Handler(Looper.getMainLooper());

    /**
     * Defers the superclass's finishWithResult to a later main-thread turn, so code that follows a
     * call on the main thread runs before the activity finishes.
     */
    @Override
    public void finishWithResult(){
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                // The qualified super call reaches the superclass version from inside the
                // Runnable; an unqualified call would post this override again instead.
                ChooseMultiselectGridViewActivity_.super.finishWithResult();
            }

        }
        );
    }

    /**
     * The two fragment fields record which fragment, if any, launched the screen, so
     * startForResult can deliver onActivityResult to that fragment instead of its activity.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, ChooseMultiselectGridViewActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ChooseMultiselectGridViewActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ChooseMultiselectGridViewActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Preference order is support fragment, then platform fragment, then an Activity
            // context; a non-Activity context cannot receive results, so it falls back to
            // startActivity and the request code is dropped. Options are passed only from API 16
            // on, and never on the support fragment path.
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
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

        public IntentBuilder withBundle(Bundle b_) {
            // Nests b_ under "mBundle", which restoreSelection later reads back into extraBundle.
            return super.extra("mBundle", b_);
        }

    }

}
