/*
 * Handles the password-change response: success shows a long confirmation toast, stores the
 * fragment's newPsw in user preferences and goes back; an error is shown as a long toast after
 * base handling; finishing dismisses the loading dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class ModifyPasswordCallback extends ApiCallbackAdapter {
  private final ModifyPasswordFragment fragment;
  ModifyPasswordCallback(ModifyPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Result<Object> result) {
    // Skips all toast, preference and navigation work once the fragment is no longer attached,
    // because getString needs an attached fragment.
    if (!fragment.isAdded()) {
      return;
    }
    ToastUtil.showLong(fragment.mContext, fragment.getString(R.string.modify_succ));
    UserPreferenceUtil.putString(fragment.mContext, R.string.FlyApp_strPswd, fragment.newPsw);
    fragment.onBackPressed();
  }

  @Override
  public void onError(String errorMsg) {
    super.onError(errorMsg);
    ToastUtil.showLong(fragment.mContext, errorMsg);
  }

  @Override
  public void onFinish() {
    fragment.mLoadingDialog.dismiss();
    super.onFinish();
  }
}
