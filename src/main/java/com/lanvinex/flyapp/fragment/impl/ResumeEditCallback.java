/*
 * Routes the reply of a resume edit request back to its fragment: success goes to
 * fragment.success, and an error message is shown as a toast.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class ResumeEditCallback extends ApiCallbackAdapter {
   final ResumeEditFragment fragment;

   ResumeEditCallback(
       final ResumeEditFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onSuccess(final Result<Object> result) {
      fragment.success(result);
   }

   @Override
   public void onError(final String msg) {
      ToastUtil.show(fragment.mContext, msg);
      super.onError(msg);
   }

   @Override
   public void onFailure(final int errorCode, final String msg) {
      // A failure adds nothing of its own and shows no toast.
      super.onFailure(errorCode, msg);
   }

   @Override
   public void onFinish() {
      // The loading dialog is closed here rather than in onSuccess or onError.
      fragment.mLoadingDialog.dismiss();
      super.onFinish();
   }
}
