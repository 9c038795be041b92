/*
 * Subclass of SixButtonSelectActivity that does its setup work. In onCreate it reads the result
 * list and bundle extras from the launching intent and sets the six-choice layout, which binds
 * every view field by id, attaches click listeners and finally calls setupViews. The nested
 * builder creates the intent, fills the same two extras and starts the screen from a context, a
 * framework fragment or a support fragment. A per-instance notifier links every setContentView
 * overload to onViewChanged, so views are rebound whenever the content is replaced.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.io.Serializable;
import java.util.ArrayList;

public final class SixButtonSelectActivity_
  extends SixButtonSelectActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Extra keys read by injectExtras; the builder's withResultList and withBundle write the same
   * literal strings, so both sides must change together.
   */
  public final static String RESULT_LIST_KEY = "resultList";
  public final static String BUNDLE_KEY = "mBundle";
  /**
   * Holds this activity as the listener registered in init_; each setContentView overload notifies
   * it, which runs onViewChanged.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this instance's notifier the current one while init_ and super.onCreate run, so
    // registerOnViewChangedListener attaches this activity to it; the previous notifier is put
    // back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the notifier is restored, but the overrides below notify this instance's own
    // notifier, so views are bound here, after the extras were already injected.
    setContentView(R.layout.activity_career_planning_sixbtn_select_layout);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras();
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

  public static SixButtonSelectActivity_.SixButtonSelectIntentBuilder intentBuilder(Context context) {
    return new SixButtonSelectActivity_.SixButtonSelectIntentBuilder(context);
  }

  public static SixButtonSelectActivity_.SixButtonSelectIntentBuilder intentBuilder(Fragment fragment) {
    return new SixButtonSelectActivity_.SixButtonSelectIntentBuilder(fragment);
  }

  public static SixButtonSelectActivity_.SixButtonSelectIntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
    return new SixButtonSelectActivity_.SixButtonSelectIntentBuilder(fragment);
  }

  /**
   * Runs after each setContentView. It assigns every view field from the new hierarchy and
   * attaches click listeners only to views that were found. It calls setupViews last, so all
   * fields and extras are already in place. A missing id leaves its field null and that view
   * without a listener.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    choiceLayout5 = ((LinearLayout) hasViews.findViewById(R.id.choose_sixbtn_5));
    choicePercent6 = ((TextView) hasViews.findViewById(R.id.sixbtn_percent_6));
    choiceLayout2 = ((LinearLayout) hasViews.findViewById(R.id.choose_sixbtn_2));
    titleText = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
    choiceLayout1 = ((LinearLayout) hasViews.findViewById(R.id.choose_sixbtn_1));
    choiceText3 = ((TextView) hasViews.findViewById(R.id.sixbtn_text_3));
    backButton = ((ImageButton) hasViews.findViewById(R.id.ibt_top_bar_back));
    choiceLayout4 = ((LinearLayout) hasViews.findViewById(R.id.choose_sixbtn_4));
    choiceText1 = ((TextView) hasViews.findViewById(R.id.sixbtn_text_1));
    choiceLayout3 = ((LinearLayout) hasViews.findViewById(R.id.choose_sixbtn_3));
    topImage = ((ImageView) hasViews.findViewById(R.id.top_img));
    choicePercent4 = ((TextView) hasViews.findViewById(R.id.sixbtn_percent_4));
    choicePercent3 = ((TextView) hasViews.findViewById(R.id.sixbtn_percent_3));
    choicePercent2 = ((TextView) hasViews.findViewById(R.id.sixbtn_percent_2));
    choicePercent5 = ((TextView) hasViews.findViewById(R.id.sixbtn_percent_5));
    rightButton = ((Button) hasViews.findViewById(R.id.bt_top_bar_right));
    choiceText6 = ((TextView) hasViews.findViewById(R.id.sixbtn_text_6));
    choicePercent1 = ((TextView) hasViews.findViewById(R.id.sixbtn_percent_1));
    choiceLayout6 = ((LinearLayout) hasViews.findViewById(R.id.choose_sixbtn_6));
    chooseMoreButton = ((Button) hasViews.findViewById(R.id.choose_more));
    choiceText4 = ((TextView) hasViews.findViewById(R.id.sixbtn_text_4));
    choiceText5 = ((TextView) hasViews.findViewById(R.id.sixbtn_text_5));
    choiceText2 = ((TextView) hasViews.findViewById(R.id.sixbtn_text_2));
    if (choiceLayout2 != null) {
      choiceLayout2.setOnClickListener(new SixButtonFirstClickListener(this));
    }
    if (choiceLayout4 != null) {
      choiceLayout4.setOnClickListener(new SixButtonSecondClickListener(this));
    }
    if (backButton != null) {
      backButton.setOnClickListener(new SixButtonThirdClickListener(this));
    }
    if (rightButton != null) {
      rightButton.setOnClickListener(new SixButtonFourthClickListener(this));
    }
    if (chooseMoreButton != null) {
      chooseMoreButton.setOnClickListener(new SixButtonFifthClickListener(this));
    }
    if (choiceLayout3 != null) {
      choiceLayout3.setOnClickListener(new SixButtonSixthClickListener(this));
    }
    if (choiceLayout5 != null) {
      choiceLayout5.setOnClickListener(new SixButtonSeventhClickListener(this));
    }
    if (choiceLayout6 != null) {
      choiceLayout6.setOnClickListener(new SixButtonEighthClickListener(this));
    }
    if (choiceLayout1 != null) {
      choiceLayout1.setOnClickListener(new SixButtonNinthClickListener(this));
    }
    setupViews();
  }

  /**
   * Only keys present in the extras overwrite the fields; when the intent has no extras or lacks a
   * key, the field keeps its current value.
   */
  private void injectExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(RESULT_LIST_KEY)) {
        stringExtras = extras_.getStringArrayList(RESULT_LIST_KEY);
      }
      if (extras_.containsKey(BUNDLE_KEY)) {
        activityBundle = extras_.getBundle(BUNDLE_KEY);
      }
    }
  }

  /**
   * Re-reads the extras whenever the intent is replaced, so stringExtras and activityBundle follow
   * the newest intent.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras();
  }

  /**
   * Builds the intent for this screen; which constructor is used decides the start path taken by
   * startForResult.
   */
  public static class SixButtonSelectIntentBuilder
      extends ActivityIntentBuilder<SixButtonSelectIntentBuilder>
  {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public SixButtonSelectIntentBuilder(Context context) {
      super(context, SixButtonSelectActivity_.class);
    }

    public SixButtonSelectIntentBuilder(Fragment fragment) {
      super(fragment.getActivity(), SixButtonSelectActivity_.class);
      fragment_ = fragment;
    }

    public SixButtonSelectIntentBuilder(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), SixButtonSelectActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Picks the launcher in this order: support fragment, then framework fragment, then the
     * context if it is an Activity. Otherwise the screen is started with a plain startActivity, so
     * requestCode is dropped and no result comes back.
     */
    @Override
    public void startForResult(int requestCode) {
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          // The fragment overload taking an options bundle exists from Jelly Bean on; older
          // versions start without lastOptions.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment_.startActivityForResult(intent, requestCode, lastOptions);
          } else {
            fragment_.startActivityForResult(intent, requestCode);
          }
        } else {
          if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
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

    /**
     * Stored as a Serializable extra under the key that injectExtras reads back with
     * getStringArrayList.
     */
    public SixButtonSelectActivity_.SixButtonSelectIntentBuilder withResultList(ArrayList<String> resultList) {
      return super.extra("resultList", (Serializable) resultList);
    }

    public SixButtonSelectActivity_.SixButtonSelectIntentBuilder withBundle(Bundle bundle) {
      return super.extra("mBundle", bundle);
    }
  }

}
