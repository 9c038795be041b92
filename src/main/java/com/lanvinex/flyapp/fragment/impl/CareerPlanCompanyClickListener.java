/*
 * Forwards every click on the view it is attached to straight to the fragment's toCompany method,
 * ignoring which view was clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CareerPlanCompanyClickListener implements View.OnClickListener {
  private final CareerPlanFragment_ fragment;
  CareerPlanCompanyClickListener(CareerPlanFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.toCompany();
  }
}
