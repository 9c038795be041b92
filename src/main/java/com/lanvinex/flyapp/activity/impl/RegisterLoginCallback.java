/*
 * Finishes login after registration. It copies the session values from the response into
 * ApiClient's static settings and persists them, together with the values the salt step stored, in
 * the activity's preferences. It then asks the activity to fetch the guide flag. The error paths
 * dismiss the loading dialog and stop the chain; only onError shows a toast.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Data;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class RegisterLoginCallback extends ApiCallbackAdapter {
    final RegisterActivity target;
    /**
     * This is the password given to the constructor; it is the value written under FlyApp_strPswd.
     */
    final String password;
    final String phone;

    RegisterLoginCallback(RegisterActivity target, String password, String phone) {
        this.target = target;
        this.password = password;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        Data data = result.getData();
        String nTokenID = data.getnTokenID();
        String strRealName = data.getStrRealName();
        String strToken = data.getStrToken();
        String strCoreToken = data.getStrCoreToken();

        // ApiClient gets target.hashedPassword, while the preferences below get the constructor's
        // password.
        ApiClient.setPswd(target.hashedPassword);
        ApiClient.setToken(strToken);
        ApiClient.setTokenId(String.valueOf(nTokenID));
        ApiClient.setCoreToken(strCoreToken);

        // Salt, time offset and user id are read back from ApiClient, so the salt response must
        // have set them before this runs; apply() queues the write without blocking the UI thread.
        target.prefs.edit()
                .putString(target.getString(R.string.FlyApp_strSalt), ApiClient.getSalt())
                .putLong(target.getString(R.string.FlyApp_nTime), ApiClient.getTimeOffset())
                .putString(target.getString(R.string.FlyApp_nUserID), ApiClient.getUserId())
                .putString(target.getString(R.string.FlyApp_strToken), ApiClient.getToken())
                .putString(target.getString(R.string.FlyApp_nTokenID), ApiClient.getTokenId())
                .putString(target.getString(R.string.FlyApp_strCoreToken), ApiClient.getCoreToken())
                .putString(target.getString(R.string.FlyApp_strPswd), this.password)
                .putString(target.getString(R.string.FlyApp_strPhone), this.phone)
                .putString(target.getString(R.string.FlyApp_strRealName), strRealName)
                .apply();

        // The next step starts only once the session values are stored.
        target.fetchGuide();
        LogUtil.debug("RegisterActivity----login", "onSuccess");
    }

    @Override
    public void onError(String message) {
        target.loadingDialog.dismiss();
        ToastUtil.show(target, message);
        LogUtil.debug("RegisterActivity----login", "onFailure---failureMsg-----" + message);
        super.onError(message);
    }

    @Override
    public void onFailure(int code, String message) {
        target.loadingDialog.dismiss();
        LogUtil.debug("RegisterActivity----login", "onError---errorMsg-----" + message);
        super.onFailure(code, message);
    }
}
