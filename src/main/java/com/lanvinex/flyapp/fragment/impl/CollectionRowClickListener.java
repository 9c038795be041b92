/*
 * Click handler that forwards a tap on the collection row to setCollection_rl on the generated
 * detail fragment.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CollectionRowClickListener implements View.OnClickListener {
    final RecommendJobDetailFragment_ fragment;

    CollectionRowClickListener(RecommendJobDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.setCollection_rl();
    }
}
