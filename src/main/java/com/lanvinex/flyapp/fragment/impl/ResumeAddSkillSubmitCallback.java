/*
 * Handles the reply to submitting the chosen skills. On failure or error it closes the loading
 * dialog and toasts the message while staying on the screen.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.dispatch.ParcelableDispatcher;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class ResumeAddSkillSubmitCallback extends ApiCallbackAdapter {
   final ResumeAddSkillFragment fragment;

   ResumeAddSkillSubmitCallback(
       final ResumeAddSkillFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onSuccess(final Result<Object> result) {
      fragment.loadingDialog.dismiss();
      // On success the selected skills are gathered first, then resumeData is broadcast under code
      // 105, which ResumeEditDataListener maps to setUserCertificate, and only then does the
      // fragment leave the screen.
      fragment.getSelectSkillInfo();
      //通知是否完善个回调页面
      ParcelableDispatcher.getInstance().notifyChanged(105, fragment.resumeData);
      fragment.onBackPressed();
   }

   @Override
   public void onFailure(final int errorCode, final String msg) {
      super.onFailure(errorCode, msg);
      fragment.loadingDialog.dismiss();
      ToastUtil.show(fragment.context, msg);
   }

   @Override
   public void onError(final String msg) {
      super.onError(msg);
      fragment.loadingDialog.dismiss();
      ToastUtil.show(fragment.context, msg);
   }
}
