/*
 * Relays a tap on a list row to the recommend-work fragment by calling setLvItemClick with the row
 * position only.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

class RecommendWorkListItemClickListener implements AdapterView.OnItemClickListener {
   final RecommendWorkListFragment_ fragment;

   RecommendWorkListItemClickListener(final RecommendWorkListFragment_ fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
      // The row view and the adapter id are ignored.
      fragment.setLvItemClick(position);
   }
}
