/*
 * Forwards every click on the view it is attached to straight to the fragment's setNew_help_rl
 * method, ignoring which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MoreSettingNewHelpClickListener implements View.OnClickListener {
  private final MoreSettingFragment_ fragment;
  MoreSettingNewHelpClickListener(MoreSettingFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.setNew_help_rl();
  }
}
