/*
 * Forwards every click on the view it is attached to straight to the fragment's
 * setUser_agreement_rl method, ignoring the view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MeFragmentUserAgreementClickListener implements View.OnClickListener {
  private final MeFragment_ fragment;
  MeFragmentUserAgreementClickListener(MeFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.setUser_agreement_rl();
  }
}
