/*
 * The second step of password login, after LoginSaltCallback. It stores the token values from the
 * response and the activity's hashedPassword in ApiClient, persists the whole session to the
 * activity's preferences, then requests the user profile through loadUserInfo. Error and failure
 * only dismiss the loading dialog, and error also shows the message.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.model.Data;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class LoginTokenCallback extends ApiCallbackAdapter {

    LoginTokenCallback(final LoginActivity activity, final String password, final String phone) {
        this.activity = activity;
        this.password = password;
        this.phone = phone;
    }

    private final LoginActivity activity;
    private final String password, phone;

    @Override
    public void onSuccess(Result<Object> result) {
        Data data = result.getData();
        String nTokenID = data.getnTokenID();
        String strRealName = data.getStrRealName();
        String strToken = data.getStrToken();
        String strCoreToken = data
                .getStrCoreToken();
        // ApiClient is updated before the preferences are written, because the editor reads these
        // values back through ApiClient's getters, along with the salt, offset and user id stored
        // in the salt step.
        ApiClient.setPswd(activity.hashedPassword);
        ApiClient.setToken(strToken);
        ApiClient.setTokenId(String
                .valueOf(nTokenID));
        ApiClient.setCoreToken(strCoreToken);
        // Each key comes from a string resource. The stored password is the one passed to the
        // constructor, not hashedPassword, and phone and strRealName are saved alongside the
        // session values.
        activity.prefs
                .edit()
                .putString(
                        activity.getString(R.string.FlyApp_strSalt),
                        ApiClient.getSalt())
                .putLong(
                        activity.getString(R.string.FlyApp_nTime),
                        ApiClient.getTimeOffset())
                .putString(
                        activity.getString(R.string.FlyApp_nUserID),
                        ApiClient.getUserId())
                .putString(
                        activity.getString(R.string.FlyApp_strToken),
                        ApiClient.getToken())
                .putString(
                        activity.getString(R.string.FlyApp_nTokenID),
                        ApiClient.getTokenId())
                .putString(
                        activity.getString(R.string.FlyApp_strCoreToken),
                        ApiClient.getCoreToken())
                .putString(
                        activity.getString(R.string.FlyApp_strPswd),
                        password)
                .putString(
                        activity.getString(R.string.FlyApp_strPhone),
                        phone)
                .putString(
                        activity.getString(R.string.FlyApp_strRealName),
                        strRealName).apply();
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so
        // loadUserInfo can start without waiting for the write.
        activity.loadUserInfo();
    }

    @Override
    public void onError(String failureMsg) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity, failureMsg);
        super.onError(failureMsg);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        activity.loadingDialog.dismiss();
        super.onFailure(errorCode, errorMsg);
    }
}
