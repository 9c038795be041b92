/*
 * Forwards every click on the view it is attached to straight to the fragment's setFeedback_rl
 * method, ignoring which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MoreSettingFeedbackClickListener implements View.OnClickListener {
  private final MoreSettingFragment_ fragment;
  MoreSettingFeedbackClickListener(MoreSettingFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.setFeedback_rl();
  }
}
