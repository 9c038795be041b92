/*
 * Handles the reply to deleting a resume entry, reaching the fragment through the dialog action
 * listener. Success toasts a message, removes the entry and saves the new completion percentage;
 * an error is toasted, and onFinish closes the loading dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class ResumeEditDeleteCallback extends ApiCallbackAdapter {
   final ResumeEditDialogActionListener listener;

   ResumeEditDeleteCallback(
       final ResumeEditDialogActionListener listener) {
      this.listener = listener;
   }

   @Override
   public void onSuccess(final Result<Object> result) {
      ToastUtil.show(listener.fragment.mContext, listener.fragment.getString(R.string.delete_success));
      // The entry position comes from the dialog content view's tag, which must hold an Integer;
      // the percentage saved next comes from the same reply.
      listener.fragment.deleteSuccess(listener.fragment.mResumeStaticValue, (Integer) listener.fragment.dialog.getContentView().getTag());
      UserPreferenceUtil.save(listener.fragment.mContext, R.string.FlyApp_nCompletePercent, result.getnCompletePercent());
   }

   @Override
   public void onError(final String msg) {
      ToastUtil.show(listener.fragment.mContext, msg);
      super.onError(msg);
   }

   @Override
   public void onFinish() {
      //销毁提示框
      if (listener.fragment.mContext != null) {
         // The dismiss is skipped when the fragment's context is null.
         listener.fragment.mLoadingDialog.dismiss();
      }
      super.onFinish();
   }
}
