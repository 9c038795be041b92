/*
 * Forwards every click on its view straight to the fragment's setuser_job_rl method, ignoring
 * which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MeFragmentUserJobClickListener implements View.OnClickListener {
  private final MeFragment_ fragment;
  MeFragmentUserJobClickListener(MeFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.setuser_job_rl();
  }
}
