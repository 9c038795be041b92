/*
 * Implements the social SDK client listener with empty onStart and onComplete bodies, so the start
 * event and the completion status and entity lead to no action here.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class MoreSettingSocializeListener implements SocializeListeners.SocializeClientListener {
  private final MoreSettingFragment fragment;
  MoreSettingSocializeListener(MoreSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onComplete(int status, SocializeEntity entity) {
  }
}
