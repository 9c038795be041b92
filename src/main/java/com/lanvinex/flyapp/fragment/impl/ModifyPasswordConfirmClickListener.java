/*
 * Forwards every click on the view it is attached to straight to the fragment's confirm method,
 * ignoring which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ModifyPasswordConfirmClickListener implements View.OnClickListener {
  private final ModifyPasswordFragment_ fragment;
  ModifyPasswordConfirmClickListener(ModifyPasswordFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.confirm();
  }
}
