/*
 * Forwards every click on the view it is attached to straight to the fragment's toEditUserInfo
 * method, ignoring which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MeFragmentEditUserInfoClickListener implements View.OnClickListener {
  private final MeFragment_ fragment;
  MeFragmentEditUserInfoClickListener(MeFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.toEditUserInfo();
  }
}
