/*
 * Looks up the CompanyEvaluate at the clicked position in the list's adapter and hands it to the
 * evaluation list fragment's onItemClick.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.model.CompanyEvaluate;

class EvaluateListItemClickListener implements AdapterView.OnItemClickListener {

    EvaluateListItemClickListener(CompanyEvaluateListFragment_ companyEvaluateListFragment_) {
        this.fragment = companyEvaluateListFragment_;
    }

    CompanyEvaluateListFragment_ fragment;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the adapter's items to be CompanyEvaluate objects, or a
        // ClassCastException is thrown.
        fragment.onItemClick((CompanyEvaluate) parent.getAdapter().getItem(position));
    }
}
