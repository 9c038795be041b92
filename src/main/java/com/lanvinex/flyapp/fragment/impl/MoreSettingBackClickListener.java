/*
 * Forwards every click on the view it is attached to straight to the fragment's setBackBtn method,
 * ignoring which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MoreSettingBackClickListener implements View.OnClickListener {
  private final MoreSettingFragment_ fragment;
  MoreSettingBackClickListener(MoreSettingFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.setBackBtn();
  }
}
