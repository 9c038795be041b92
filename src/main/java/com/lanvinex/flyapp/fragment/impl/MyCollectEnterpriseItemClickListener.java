/*
 * Forwards each list-item click to the fragment's setLvItemClick, passing only the clicked
 * position and ignoring the view and row id.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class MyCollectEnterpriseItemClickListener implements AdapterView.OnItemClickListener {
  private final MyCollectEnterpriseFragment_ fragment;
  MyCollectEnterpriseItemClickListener(MyCollectEnterpriseFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    fragment.setLvItemClick(i);
  }
}
