/*
 * Passes each checked-state change, together with the button and its new state, unchanged to the
 * fragment's onConfirmPswCheckedChanged method for handling.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.widget.CompoundButton;

class ModifyPasswordConfirmPswCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final ModifyPasswordFragment_ fragment;
  ModifyPasswordConfirmPswCheckedListener(ModifyPasswordFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    fragment.onConfirmPswCheckedChanged(compoundButton, b);
  }
}
