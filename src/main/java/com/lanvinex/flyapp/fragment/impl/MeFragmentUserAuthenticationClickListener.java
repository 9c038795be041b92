/*
 * Forwards every click on the view it is attached to straight to the fragment's
 * setUser_authentication_rl method, ignoring which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MeFragmentUserAuthenticationClickListener implements View.OnClickListener {
  private final MeFragment_ fragment;
  MeFragmentUserAuthenticationClickListener(MeFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.setUser_authentication_rl();
  }
}
