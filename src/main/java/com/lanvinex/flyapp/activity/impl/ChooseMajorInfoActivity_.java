/*
 * Subclass that binds ChooseMajorInfoActivity to its layout and builds intents for launching it.
 * onCreate registers this object with a private view-change notifier, runs the parent onCreate,
 * then sets the content view. Every setContentView override notifies that notifier, so
 * onViewChanged looks up the five views, attaches the back, confirm and grid item handlers, and
 * only then calls init(). IntentBuilder can start the activity from a context, a platform fragment
 * or a support fragment. It remembers which fragment it came from so that a result goes back to
 * that fragment.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.GridViewWithHeaderAndFooter;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

public final class ChooseMajorInfoActivity_
    extends ChooseMajorInfoActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Owned by this activity. It holds the listener registered in init_ and is told about every
     * content view change.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so the registration in
        // init_ lands on this activity's notifier. The previous notifier is put back before the
        // layout is set.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is what fires onViewChanged and therefore init(). The @ViewById
        // fields stay null until this call.
        setContentView(R.layout.activity_careet_planning_choose_major_layout);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each of the three setContentView variants rebinds the views and runs init() again, so
        // calling setContentView twice repeats init.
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

    public static ChooseMajorInfoActivity_.IntentBuilder intentBuilder(Context context) {
        return new ChooseMajorInfoActivity_.IntentBuilder(context);
    }

    public static ChooseMajorInfoActivity_.IntentBuilder intentBuilder(Fragment supportFragment) {
        return new ChooseMajorInfoActivity_.IntentBuilder(supportFragment);
    }

    public static ChooseMajorInfoActivity_.IntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new ChooseMajorInfoActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        backButton = ((Button) hasViews.findViewById(R.id.bt_top_bar_back));
        gridView = ((GridViewWithHeaderAndFooter) hasViews.findViewById(R.id.major_gridview));
        rightButton = ((Button) hasViews.findViewById(R.id.bt_top_bar_right));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        refreshLayout = ((RefreshLoadLayout) hasViews.findViewById(R.id.major_p2rv));
        // A view missing from the layout leaves its field null and gets no listener, instead of
        // failing here.
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChooseMajorInfoActivity_.this.onBackClick();
                }

            }
            );
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChooseMajorInfoActivity_.this.onConfirmClick();
                }

            }
            );
        }
        if (gridView!= null) {
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passes on only the tapped position; the parent view, row view and id are
                    // dropped.
                    ChooseMajorInfoActivity_.this.selectItem((position));
                }

            }
            );
        }
        // Called last, so init can rely on all views being found and all click handlers being
        // attached.
        init();
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<ChooseMajorInfoActivity_.IntentBuilder>
    {

        /**
         * At most one of the two fragment fields is set, by the matching constructor. Both stay
         * null when the builder is made from a Context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder(Context context) {
            super(context, ChooseMajorInfoActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must already be
            // attached when the builder is made.
            super(fragment.getActivity(), ChooseMajorInfoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ChooseMajorInfoActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Picks who launches: the support fragment first, then the platform fragment, then an
            // Activity context. Any other context falls back to a plain start that cannot return a
            // result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    // The options bundle overload exists only from API level 16 (JELLY_BEAN).
                    // Older devices start without lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A non-Activity context cannot receive onActivityResult, so requestCode is
                    // dropped and the intent is started normally.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context),intent, requestCode, lastOptions);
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
