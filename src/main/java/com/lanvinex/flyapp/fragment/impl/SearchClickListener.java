/*
 * Passes a click on the search control of the employment list screen to the fragment's toSearch
 * method and adds no logic.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final EmploymentListFragment_ fragment;

    SearchClickListener(EmploymentListFragment_ employmentListFragment_) {
        this.fragment = employmentListFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.toSearch();
    }
}
