/*
 * Routes the reply of the in-school or outside experience request to its fragment: success goes to
 * fragment.success. Error and failure close the loading dialog, and only error also shows a toast.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class ResumeInOrOutExperienceCallback extends ApiCallbackAdapter {
   final ResumeInOrOutExperienceFragment fragment;

   ResumeInOrOutExperienceCallback(
       final ResumeInOrOutExperienceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onSuccess(final Result<Object> result) {
      fragment.success(result);
   }

   @Override
   public void onError(final String msg) {
      // The dismiss runs only while mContext is set, but the toast below runs either way.
      if (fragment.mContext != null) {
         fragment.loadingDialog.dismiss();
      }
      ToastUtil.show(fragment.mContext, msg);
      super.onError(msg);
   }

   @Override
   public void onFailure(final int errorCode, final String msg) {
      if (fragment.mContext != null) {
         fragment.loadingDialog.dismiss();
      }
      super.onFailure(errorCode, msg);
   }
}
