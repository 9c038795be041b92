/*
 * The first step of password login. It stores the salt, user id and server clock offset from the
 * response in ApiClient, then calls the activity's doLogin with the account and password given to
 * the constructor. Error and failure both dismiss the loading dialog and log the message, but only
 * error shows a toast.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.model.Data;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class LoginSaltCallback extends ApiCallbackAdapter {

    LoginSaltCallback(final LoginActivity activity,
                      final String account,
                      final String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    private final LoginActivity activity;
    private final String account;
    private final String password;

    @Override
    public void onSuccess(Result<Object> result) {
        Data data = result.getData();
        String strSalt = data.getStrSalt();
        String nUserID = data.getnUserID();
        // The offset is server seconds minus local seconds, using integer division of the local
        // milliseconds. For example, a server nTime of 1000 with a local clock of 990000 ms gives
        // 1000 - 990 = 10.
        long nTime = data.getnTime()
                - System.currentTimeMillis()
                / 1000;
        // The three ApiClient values are set before doLogin is called, so they are already stored
        // when it starts.
        ApiClient.setSalt(strSalt);
        ApiClient.setUserId(String
                .valueOf(nUserID));
        ApiClient.setTimeOffset(nTime);
        activity.doLogin(account, password);
        LogUtil.info("LoginActivity----getSalt",
                "onSuccess---strSalt-----" + strSalt
                        + "-----nUserID-----"
                        + nUserID);
    }

    @Override
    public void onError(String failureMsg) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(
                activity, failureMsg);
        LogUtil.info("LoginActivity----getSalt",
                "onFailure---strSalt-----"
                        + failureMsg);
        super.onError(failureMsg);
    }

    @Override
    public void onFailure(int errorCode,
                          String errorMsg) {
        activity.loadingDialog.dismiss();
        LogUtil.info("LoginActivity----getSalt",
                "onError---strSalt-----" + errorMsg);
        super.onFailure(errorCode, errorMsg);
    }
}
