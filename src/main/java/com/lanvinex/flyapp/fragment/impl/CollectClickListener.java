/*
 * Passes a click on the collect control to the fragment's collect method and holds nothing else.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CollectClickListener implements View.OnClickListener {
    final EmploymentDetailFragment_ fragment;

    CollectClickListener(EmploymentDetailFragment_ employmentDetailFragment_) {
        this.fragment = employmentDetailFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.collect();
    }
}
