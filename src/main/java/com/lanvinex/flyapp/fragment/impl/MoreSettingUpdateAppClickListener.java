/*
 * Forwards every click on the view it is attached to straight to the fragment's setUpdate_app_rl
 * method, ignoring which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MoreSettingUpdateAppClickListener implements View.OnClickListener {
  private final MoreSettingFragment_ fragment;
  MoreSettingUpdateAppClickListener(MoreSettingFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.setUpdate_app_rl();
  }
}
