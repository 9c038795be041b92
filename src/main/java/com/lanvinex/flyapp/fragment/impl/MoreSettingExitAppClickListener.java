/*
 * Forwards every click on the view it is attached to straight to the fragment's setExit_app_rl
 * method, ignoring which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MoreSettingExitAppClickListener implements View.OnClickListener {
  private final MoreSettingFragment_ fragment;
  MoreSettingExitAppClickListener(MoreSettingFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.setExit_app_rl();
  }
}
