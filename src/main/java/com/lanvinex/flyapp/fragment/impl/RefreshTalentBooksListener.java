/*
 * Click handler that forwards a tap to refreshTalentBooks on the generated career plan fragment it
 * was built with.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class RefreshTalentBooksListener implements View.OnClickListener {
    final CareerPlanFragment_ fragment;

    RefreshTalentBooksListener(CareerPlanFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.refreshTalentBooks();
    }
}
