/*
 * Forwards each checked-state change to the fragment's setMessage_told_btn method, passing only
 * the new checked state and dropping the button itself.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.widget.CompoundButton;

class MoreSettingMessageToldCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final MoreSettingFragment_ fragment;
  MoreSettingMessageToldCheckedListener(MoreSettingFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    fragment.setMessage_told_btn(b);
  }
}
