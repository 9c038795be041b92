/*
 * Forwards every click on its view straight to the career plan fragment's goToPractic method, with
 * no other state or checks.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CareerPlanPracticClickListener implements View.OnClickListener {

    final CareerPlanFragment_ fragment;

    CareerPlanPracticClickListener(CareerPlanFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.goToPractic();
    }
}
