/*
 * Looks up the CompanyEvaluate at the clicked position in the list's adapter and hands it to the
 * company detail fragment's onItemClick.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.model.CompanyEvaluate;

class EvaluateItemClickListener implements AdapterView.OnItemClickListener {

    EvaluateItemClickListener(CompanyDetailFragment_ companyDetailFragment_) {
        this.fragment = companyDetailFragment_;
    }

    CompanyDetailFragment_ fragment;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the adapter's items to be CompanyEvaluate objects; any other type
        // throws ClassCastException.
        fragment.onItemClick((CompanyEvaluate) parent.getAdapter().getItem(position));
    }
}
