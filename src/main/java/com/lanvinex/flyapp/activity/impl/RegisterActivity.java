/*
 * Registration screen. It takes the phone number from its launch bundle, collects a verification
 * code and a password, and submits them to User.registerApp. An SMS broadcast receiver is
 * registered in init with RegisterSmsCodeReceiver as its listener, and unregistered in onDestroy.
 * requestSalt, doLogin and fetchGuide repeat the login screen's salt, hashed-login and user-info
 * requests with register-specific callbacks. None of the three is called from within this class.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.broadcast.SMSBroadcastReceiver;
import com.lanvinex.flyapp.util.EditFocusUtil;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.SignUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.io.Serializable;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 注册页面
 */
@EActivity(R.layout.activity_register)
public class RegisterActivity extends BaseUMActivity {

    @ViewById(R.id.act_register_tv_phone_num)
    TextView phoneText;

    @ViewById(R.id.act_register_et_vercode)
    EditText vercodeEdit;

    @ViewById(R.id.act_register_et_register_psw)
    EditText pswEdit;

    /**
     * Launch bundle read from the extra named "mBundle"; it carries the phone under PHONE_NUM_KEY.
     */
    @Extra("mBundle")
    Bundle extras;

    @ViewById(R.id.tv_top_bar_title)
    TextView titleText;

    @ViewById(R.id.bt_top_bar_back)
    Button backButton;

    @CheckedChange(R.id.act_register_getcode_cb_psw)
    public void onPswVisibleChanged(CompoundButton v, boolean flag) {
        pswEdit.setInputType(InputType.TYPE_CLASS_TEXT | ((flag) ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
    }

    @Click(R.id.bt_top_bar_back)
    void onBackClick() {
        onBackPressed();
    }

    @AfterViews
    void init() {
        bundle = new Bundle();
        intent = new Intent();
        loadingDialog = new LoadingDialog(this);
        titleText.setText(getResources().getString(R.string.register_title));
        titleText.setVisibility(View.VISIBLE);
        // When the key is absent, phone stays null and the label shows an empty string.
        if (extras.containsKey(PHONE_NUM_KEY)) {
            phone = extras.getString(PHONE_NUM_KEY);
        }
        phoneText.setText(TextUtils.isEmpty(phone) ? "" : phone);
        backButton.setVisibility(View.VISIBLE);
        prefs = getSharedPreferences(getString(R.string.FlyApp), MODE_PRIVATE);
        smsReceiver = new SMSBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(SMS_RECEIVED_ACTION);
        // The maximum priority asks to receive SMS_RECEIVED ahead of lower-priority receivers. The
        // listener is attached right after registration.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(smsReceiver, intentFilter);
        smsReceiver.setSmsListener(new RegisterSmsCodeReceiver(this));
    }

    /**
     * 进行注册操作
     */
    @Click(R.id.bt_register)
    void attemptRegister() {

        // The password is checked as typed, without trimming, and must be 6 to 16 characters
        // inclusive: 5 characters is rejected and 16 accepted. The code only needs to be
        // non-empty.
        password = pswEdit.getText().toString();
        vercode = vercodeEdit.getText().toString();

        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this, R.string.info_error_register_password_null);
            EditFocusUtil.shake(pswEdit);
            return;
        }

        if (!(password.length() >= 6 && password.length() <= 16)) {
            ToastUtil.showToast(this, R.string.info_error_register_password_last_six);
            EditFocusUtil.shake(pswEdit);
            return;
        }

        if (TextUtils.isEmpty(vercode)) {
            ToastUtil.showToast(this, R.string.error_vercod_not_null);
            EditFocusUtil.shake(vercodeEdit);
            return;
        }

        loadingDialog.show();

        // Unlike the login path, registration sends the plain password under strPassWord, together
        // with the phone and the code.
        final TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("strMobile", phone);
        params.put("strMobileCode", vercode);
        params.put("strPassWord", password);

        LogUtil.verbose("RegisterActivity----TreeMap", "strMobileCode" + vercode + "---strMobile" + phone);
        ApiClient.sendAsync(RegisterActivity.this, "User.registerApp", params, new RegisterAppCallback(this));
    }

    public void requestSalt(String uName, String psw) {
        final TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("strUserName", uName);
        // RegisterSaltCallback receives the user name and the plain password for the hashed login
        // that follows.
        ApiClient.sendAsync(this, "User.getSalt", params, new RegisterSaltCallback(this, uName, psw));
    }

    final void doLogin(String phone, String password) {
        String resalt = ApiClient.getSalt();
        // Same scheme as LoginActivity.doLogin: md5(salt + password), then md5 of that hash
        // followed by the offset-adjusted Unix second. For example, a clock at 1000 s with offset
        // 5 appends "1005".
        hashedPassword = SignUtil.md5(resalt + password);
        String longTime = Long.toString((System.currentTimeMillis() / 1000L) + ApiClient.getTimeOffset());
        String autoPwd = SignUtil.md5(hashedPassword + longTime);
        final TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("nUserID", ApiClient.getUserId());
        params.put("strPassWord", autoPwd);
        ApiClient.sendAsync(this, "User.login", params, new RegisterLoginCallback(this, password, phone));
    }

    void fetchGuide() {
        final TreeMap<String, Serializable> params = new TreeMap<>();
        // User.getinfo with no parameters; RegisterGuideCallback handles the reply.
        ApiClient.sendAsync(this, "User.getinfo", params, new RegisterGuideCallback(this));
    }

    String phone;
    String password;
    String hashedPassword;
    private String vercode;
    private SMSBroadcastReceiver smsReceiver;
    LoadingDialog loadingDialog;
    SharedPreferences prefs;
    private Intent intent;
    private Bundle bundle;
    private static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * Key that the launcher must use inside the "mBundle" extra to pass the phone number.
     */
    public static final String PHONE_NUM_KEY = "phone_num";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init.
        unregisterReceiver(smsReceiver);
    }
}
