/*
 * Forwards every click on its view straight to the fragment's toMessage method, ignoring which
 * view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MeFragmentMessageClickListener implements View.OnClickListener {
  private final MeFragment_ fragment;
  MeFragmentMessageClickListener(MeFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.toMessage();
  }
}
