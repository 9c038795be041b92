/*
 * Forwards each list-item click to the fragment's ItemClick, passing the adapter's item at the
 * clicked position cast to PositionFairListModel; any other item type would throw
 * ClassCastException.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.adapter.impl.PositionFairListModel;

class MyCollectJobFairItemClickListener implements AdapterView.OnItemClickListener {
  private final MyCollectJobFairFragment_ fragment;
  MyCollectJobFairItemClickListener(MyCollectJobFairFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    fragment.ItemClick((PositionFairListModel) adapterView.getAdapter().getItem(i));
  }
}
