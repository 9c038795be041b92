/*
 * Forwards every click on its view straight to the fragment's gotoCollect method, ignoring which
 * view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MyCollectJobFairCollectClickListener implements View.OnClickListener {
  private final MyCollectJobFairFragment_ fragment;
  MyCollectJobFairCollectClickListener(MyCollectJobFairFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.gotoCollect();
  }
}
