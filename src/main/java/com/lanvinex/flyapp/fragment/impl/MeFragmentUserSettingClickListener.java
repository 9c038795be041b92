/*
 * Forwards every click on the view it is attached to straight to the fragment's setUser_setting_rl
 * method, ignoring the view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MeFragmentUserSettingClickListener implements View.OnClickListener {
  private final MeFragment_ fragment;
  MeFragmentUserSettingClickListener(MeFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.setUser_setting_rl();
  }
}
