/*
 * Replaces the career plan fragment's books with the list from a successful response and redraws
 * them, then dismisses the fragment's loading dialog when the request finishes, before the base
 * finish handling.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;

class CareerPlanBookCallback extends ApiCallbackAdapter {
  private final CareerPlanFragment fragment;
  CareerPlanBookCallback(CareerPlanFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Result<Object> result) {
    fragment.books.clear();
    fragment.books.addAll(result.getBookList());
    fragment.setBooks();
  }

  @Override
  public void onFinish() {
    fragment.mLoadingDialog.dismiss();
    super.onFinish();
  }
}
