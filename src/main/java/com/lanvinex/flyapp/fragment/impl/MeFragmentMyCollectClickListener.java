/*
 * Forwards every click on its view straight to the fragment's toMyCollect method, ignoring which
 * view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MeFragmentMyCollectClickListener implements View.OnClickListener {
  private final MeFragment_ fragment;
  MeFragmentMyCollectClickListener(MeFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.toMyCollect();
  }
}
