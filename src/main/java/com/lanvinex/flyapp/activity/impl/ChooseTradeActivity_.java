/*
 * Subclass of ChooseTradeActivity that uses the AndroidAnnotations runtime API to read the
 * "mBundle" extra into bundleExtra, bind the view fields and click handlers, and then call
 * initViews. onCreate makes this instance's notifier current while init_ registers the activity
 * and reads extras, restores the previous notifier, and sets the layout; each setContentView
 * overload fires the notifier, which runs onViewChanged. The nested IntentBuilder builds launch
 * intents carrying that bundle and chooses where a result is delivered.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.GridViewWithHeaderAndFooter;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseTradeActivity_ extends ChooseTradeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Same literal as the key read in loadExtrasFromIntent and written by withBundle.
     */
    public final static String bundleKey = "mBundle";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current before is kept so it can be restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read before super.onCreate, so bundleExtra is set before anything later in
        // onCreate or initViews reads it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The overridden setContentView fires this instance's notifier after inflation, which
        // leads to onViewChanged and then initViews.
        setContentView(R.layout.activity_career_planning_choose_trade_layout);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtrasFromIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static ChooseTradeActivity_.IntentBuilder intentBuilder(Context context) {
        return new ChooseTradeActivity_.IntentBuilder(context);
    }

    public static ChooseTradeActivity_.IntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new ChooseTradeActivity_.IntentBuilder(fragment);
    }

    public static ChooseTradeActivity_.IntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new ChooseTradeActivity_.IntentBuilder(fragment);
    }

    /**
     * A lookup yields null when the layout lacks the id; fields are assigned regardless, and
     * listeners are attached only to views that exist.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        backButton = ((Button) hasViews.findViewById(R.id.bt_top_bar_back));
        fatherTradeListView = ((ListView) hasViews.findViewById(R.id.father_trade_listview));
        confirmButton = ((Button) hasViews.findViewById(R.id.bt_top_bar_right));
        tradeRefreshLayout = ((RefreshLoadLayout) hasViews.findViewById(R.id.trade_p2rv));
        titleText = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        tradeGridView = ((GridViewWithHeaderAndFooter) hasViews.findViewById(R.id.trade_gridview));
        if (confirmButton!= null) {
            confirmButton.setOnClickListener(new OnClickListener() {

                public void onClick(View view) {
                    ChooseTradeActivity_.this.onConfirmClick();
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
        // The item-click listener is looked up by R.id.major_gridview and forwards the clicked
        // position to onItemClicked; if that id isn't in the layout, no item listener is set.
        View view = hasViews.findViewById(R.id.major_gridview);
        if (view!= null) {
            ((AdapterView) view).setOnItemClickListener(new OnItemClickListener() {

                public void onItemClick(AdapterView adapterView, View view, int i, long l) {
                    onItemClicked(i);
                }

            }
            );
        }
        // Called last, so initViews runs with every view field and listener already in place.
        initViews();
    }

    /**
     * No extras, or no "mBundle" key, leaves bundleExtra at its previous value.
     */
    private void loadExtrasFromIntent() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) return;

        if(extras_.containsKey("mBundle")) {
            bundleExtra = extras_.getBundle("mBundle");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras so bundleExtra follows a replacement intent; a new intent without the
        // key keeps the old bundle.
        loadExtrasFromIntent();
    }

    /**
     * The fragment fields remember which fragment launched the screen, so startForResult can send
     * the result back to it.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, ChooseTradeActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ChooseTradeActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ChooseTradeActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Tried in order: support fragment, platform fragment, Activity context; a
            // non-Activity context cannot get a result, so the request code is dropped and a plain
            // start is used. Options go along only on API 16 and above, and never on the support
            // fragment path.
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
            // The bundle stored here is what loadExtrasFromIntent copies into bundleExtra.
            return super.extra("mBundle", b_);
        }

    }

}
