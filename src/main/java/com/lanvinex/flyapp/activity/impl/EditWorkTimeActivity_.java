/*
 * Subclass of EditWorkTimeActivity that binds its views and click handlers through the
 * AndroidAnnotations runtime API and then calls initViews. onCreate makes this instance's notifier
 * current while init_ registers the activity, restores the previous one, and sets the layout; each
 * setContentView overload fires the notifier, which runs onViewChanged. The nested IntentBuilder
 * starts the screen from a context or a fragment and routes its result back to the launcher.
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditWorkTimeActivity_ extends EditWorkTimeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity; it must be current while init_ registers the listener so the
     * registration attaches here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The overridden setContentView fires this instance's notifier after inflation, which
        // leads to onViewChanged.
        setContentView(R.layout.activity_edit_worktime_layout);
    }

    private void init_(Bundle savedInstanceState) {
        // Unlike the other screens, nothing is read from the intent; the screen needs no launch
        // extras.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EditWorkTimeActivity_.IntentBuilder intentBuilder(Context context) {
        return new EditWorkTimeActivity_.IntentBuilder(context);
    }

    public static EditWorkTimeActivity_.IntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new EditWorkTimeActivity_.IntentBuilder(fragment);
    }

    public static EditWorkTimeActivity_.IntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new EditWorkTimeActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id gives a null field; a listener is attached only when its view was found.
        unlimitedLabel = ((TextView) hasViews.findViewById(R.id.iam_new_tv));
        confirmButton = ((Button) hasViews.findViewById(R.id.bt_top_bar_right));
        workTimeInput = ((EditText) hasViews.findViewById(R.id.work_time_value));
        titleText = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        backButton = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
        if (unlimitedLabel!= null) {
            unlimitedLabel.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    EditWorkTimeActivity_.this.onUnlimitedClick();
                }

            }
            );
        }
        if (confirmButton!= null) {
            confirmButton.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    EditWorkTimeActivity_.this.onConfirmClick();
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
        // Called last, so initViews runs with every field and listener already set.
        initViews();
    }

    /**
     * The fragment fields let startForResult deliver the result to the launching fragment rather
     * than its activity.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, EditWorkTimeActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), EditWorkTimeActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), EditWorkTimeActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Tried in order: support fragment, platform fragment, Activity context; a
            // non-Activity context falls back to a plain start, dropping the request code. Options
            // are passed only on API 16 and above, and never to the support fragment.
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

    }

}
