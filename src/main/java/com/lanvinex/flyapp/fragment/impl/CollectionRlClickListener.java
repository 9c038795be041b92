/*
 * Forwards a click on the collection row to the company detail fragment's setCollection_rl method,
 * with no logic of its own.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CollectionRlClickListener implements View.OnClickListener {

    CollectionRlClickListener(CompanyDetailFragment_ companyDetailFragment_) {
        this.fragment = companyDetailFragment_;
    }

    CompanyDetailFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.setCollection_rl();
    }
}
