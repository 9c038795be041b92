/*
 * Forwards every click on the view it is attached to straight to the fragment's setAbout_us_rl
 * method, ignoring which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MoreSettingAboutUsClickListener implements View.OnClickListener {
  private final MoreSettingFragment_ fragment;
  MoreSettingAboutUsClickListener(MoreSettingFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.setAbout_us_rl();
  }
}
