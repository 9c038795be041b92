/*
 * Forwards every click on its view straight to the fragment's setUser_resume_rl method, ignoring
 * which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MeFragmentUserResumeClickListener implements View.OnClickListener {
  private final MeFragment_ fragment;
  MeFragmentUserResumeClickListener(MeFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.setUser_resume_rl();
  }
}
