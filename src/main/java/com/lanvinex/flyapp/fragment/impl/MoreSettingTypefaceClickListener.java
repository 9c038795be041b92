/*
 * Forwards every click on the view it is attached to straight to the fragment's switchTypeface
 * method, ignoring which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MoreSettingTypefaceClickListener implements View.OnClickListener {
  private final MoreSettingFragment_ fragment;
  MoreSettingTypefaceClickListener(MoreSettingFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.switchTypeface();
  }
}
