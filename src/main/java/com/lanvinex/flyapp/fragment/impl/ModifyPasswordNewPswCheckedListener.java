/*
 * Passes each checked-state change, together with the button and its new state, unchanged to the
 * fragment's onNewPswCheckedChanged method for handling.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.widget.CompoundButton;

class ModifyPasswordNewPswCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final ModifyPasswordFragment_ fragment;
  ModifyPasswordNewPswCheckedListener(ModifyPasswordFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    fragment.onNewPswCheckedChanged(compoundButton, b);
  }
}
