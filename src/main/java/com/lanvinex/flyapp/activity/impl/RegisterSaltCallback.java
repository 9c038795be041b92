/*
 * Handles the salt request made during registration. It stores the salt, the user id and a clock
 * offset in ApiClient's static settings, then starts login with the same phone and password. On
 * error or failure it dismisses the loading dialog and ends the chain, showing a toast only for
 * onError.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Data;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class RegisterSaltCallback extends ApiCallbackAdapter {
    final RegisterActivity target;
    final String phone;
    final String password;

    RegisterSaltCallback(RegisterActivity target, String phone, String password) {
        this.target = target;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        Data data = result.getData();
        String strSalt = data.getStrSalt();
        String nUserID = data.getnUserID();
        // For example, nTime 5000 with currentTimeMillis 4990000 gives 5000 - 4990 = 10; a
        // negative result means the local clock is ahead.
        long nTime = data.getnTime();
        // difference between server time and local time, in seconds
        long timeOffset = nTime - System.currentTimeMillis() / 1000;

        ApiClient.setSalt(strSalt);
        ApiClient.setUserId(String.valueOf(nUserID));
        ApiClient.setTimeOffset(timeOffset);
        // Login starts only after ApiClient holds the salt, user id and offset, because the login
        // step reads them back.
        target.doLogin(phone, password);
        LogUtil.debug("RegisterActivity----getSalt", "onSuccess---strSalt-----" + strSalt + "-----nUserID-----" + nUserID);
    }

    @Override
    public void onError(String message) {
        target.loadingDialog.dismiss();
        ToastUtil.show(target, message);
        LogUtil.debug("RegisterActivity----getSalt", "onFailure---strSalt-----" + message);
        super.onError(message);
    }

    @Override
    public void onFailure(int code, String message) {
        target.loadingDialog.dismiss();
        LogUtil.debug("RegisterActivity----getSalt", "onError---strSalt-----" + message);
        super.onFailure(code, message);
    }
}
