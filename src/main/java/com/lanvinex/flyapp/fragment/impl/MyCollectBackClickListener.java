/*
 * Forwards every click on its view straight to the fragment's back method, ignoring which view was
 * clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MyCollectBackClickListener implements View.OnClickListener {
  private final MyCollectFragment_ fragment;
  MyCollectBackClickListener(MyCollectFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.back();
  }
}
