/*
 * Screen for resetting a forgotten password by phone number. Tapping send-code checks the phone
 * field and calls User.sendmobilecode with a signed safe code. Submitting checks the password and
 * code, then calls User.getpassword with the country-coded number captured at send-code time. A
 * country picker started with request 23 changes the prefix used by both requests. An SMS receiver
 * is registered in initViews and unregistered in onDestroy, and a Timer-driven countdown keeps the
 * send-code view disabled until it runs out.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.broadcast.SMSBroadcastReceiver;
import com.lanvinex.flyapp.util.EditFocusUtil;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PhoneUtil;
import com.lanvinex.flyapp.util.SignUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_forgetpsw)
public class ForgetPswActivity extends BaseUMActivity {
    /**
     * Action of the system SMS broadcast; the receiver registered in initViews filters on it.
     */
    private static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    public static final String PHONE_NUM = "phone_num";
    @ViewById(R.id.tv_top_bar_title)
    TextView topBarTitle;

    @ViewById(R.id.bt_top_bar_back)
    Button backButton;

    @ViewById(R.id.act_forget_tv_country)
    TextView countryView;

    @ViewById(R.id.act_forget_et_phone)
    EditText phoneEdit;

    @ViewById(R.id.act_forget_tv_phone_num)
    TextView phoneNumView;

    @ViewById(R.id.act_forget_et_vercode)
    EditText vercodeEdit;

    @ViewById(R.id.act_forget_et_psw)
    EditText pswEdit;

    private SharedPreferences prefs;

    @ViewById(R.id.act_forget_tv_send_vercode)
    TextView sendVercodeView;

    private Intent intent;
    private Bundle bundle;

    /**
     * Dialing prefix stored without a plus sign. It stays "86" until the picker returns a
     * non-empty number, and every request sends it as "86-<phone>".
     */
    private String countryCode = "86";

    private String country;
    /**
     * Set only in onSendVercodeClick, so onSubmitClick sends the number captured at the last
     * send-code tap rather than the current field text.
     */
    private String phone;
    private String vercode;
    private String password;

    private Timer timer;
    private TimerTask timerTask;
    Handler countdownHandler;
    /**
     * Starts at 61 so that the first tick, which fires with no delay, shows 60; stopCountdown puts
     * this value back.
     */
    private int countdownSeconds = 61;

    LoadingDialog waitDialog;

    private SMSBroadcastReceiver smsReceiver;

    @Click(R.id.bt_top_bar_back)
    void onBackClick() {
        this.onBackPressed();
    }

    @AfterViews
    void initViews() {
        topBarTitle.setText(getResources().getString(R.string.forget_psw));
        intent = new Intent();
        bundle = new Bundle();
        waitDialog = new LoadingDialog(this);
        // 注册短信接收广播
        smsReceiver = new SMSBroadcastReceiver();
        IntentFilter it = new IntentFilter(SMS_RECEIVED_ACTION);
        // Maximum priority places this receiver among the first to receive the ordered SMS
        // broadcast.
        it.setPriority(Integer.MAX_VALUE);
        // Paired with unregisterReceiver in onDestroy; without that call the activity would leak
        // the receiver.
        registerReceiver(smsReceiver, it);
        smsReceiver.setSmsListener(new ForgetPswSmsCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsReceiver);
    }

    @CheckedChange(R.id.act_forget_cb_psw)
    public void onPswVisibleChanged(CompoundButton buttonView, boolean isChecked) {
        // Both types keep TYPE_CLASS_TEXT, so only the masking variation changes when the box is
        // toggled.
        int type;
        if (isChecked) {
            type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        } else {
            type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        pswEdit.setInputType(type);
    }

    // 选择国家
    @Click(R.id.act_register_forget_rlyt_country)
    void onAgreementClick() {
        bundle.putInt("FragmentID", FragmentID.COUNTRY_SELECT_FRAGMENT);
        // Request code 23 must equal the code handled by onCountryPicked and by the subclass's
        // onActivityResult, or the pick is never delivered.
        SubActivity_.builderForContext(this).withBundle(bundle).startForResult(23);
    }

    // 重置密码，下一步
    @Click(R.id.act_forget_btn_submit)
    void onSubmitClick() {
        password = pswEdit.getText().toString();
        vercode = vercodeEdit.getText().toString();
        // Checks run in order: empty password, password length, empty code. The first failure
        // shows its toast, shakes that field and returns before the dialog appears.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, R.string.info_error_register_password_null);
            EditFocusUtil.shake(pswEdit);
            return;
        }
        // Bounds are inclusive: 6 and 16 characters pass, while 5 or 17 show the length error.
        if (!(password.length() >= 6 && password.length() <= 16)) {
            ToastUtil.show(this, R.string.info_error_register_password_last_six);
            EditFocusUtil.shake(pswEdit);
            return;
        }
        if (TextUtils.isEmpty(vercode)) {
            ToastUtil.show(this, R.string.error_vercod_not_null);
            EditFocusUtil.shake(vercodeEdit);
            return;
        }
        waitDialog.show();
        TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
        // transmit account message
        params.put("strMobile", countryCode + "-" + phone);
        params.put("strMobileCode", vercode);
        params.put("strPassWord", password);
        LogUtil.verbose("RegisterActivity----TreeMap", "strMobile" + phone);
        ApiClient.sendAsync(this, "User.getpassword", params,
                new ForgetPswResetCallback(this));
    }

    // 获取验证码
    @Click(R.id.act_forget_tv_send_vercode)
    void onSendVercodeClick() {
        // Trimmed so that surrounding spaces neither fail the format check nor reach the request.
        phone = phoneEdit.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            EditFocusUtil.shake(phoneEdit);
            ToastUtil.showText(this, getResources().getString(R.string.error_phonenum_not_null));
            return;
        }
        // PhoneUtil.isPhoneNumber runs the same way whatever country code is selected.
        if (!PhoneUtil.isPhoneNumber(phone)) {
            EditFocusUtil.shake(phoneEdit);
            ToastUtil.show(this, R.string.error_phonenum_format_not_right);
            return;
        }
        waitDialog.show();
        TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
        // transmit account message
        params.put("strMobile", countryCode + "-" + phone);
        // The type string is the same word as the User.getpassword method called on submit.
        params.put("strType", "getpassword");
        // The MD5 from SignUtil covers the same "code-phone" text followed by
        // ApiClient.getTimestamp(), for example md5("86-5551234" + timestamp).
        params.put("strSafeCode",
                SignUtil.md5Digest(countryCode + "-" + phone + ApiClient.getTimestamp()));
        ApiClient.sendAsync(ForgetPswActivity.this, "User.sendmobilecode", params,
                new ForgetPswSendCodeCallback(this));

    }

    // 启动倒计时
    final void startCountdown() {
        // Stays disabled until stopCountdown enables it again, so no second code request can start
        // mid-countdown.
        sendVercodeView.setEnabled(false);
        // A Handler built with no argument binds to the looper of the thread that calls
        // startCountdown, and handleMessage's view updates run on that thread.
        countdownHandler = new CountdownHandler();
        timerTask = new ForgetPswCountdownTask(this);
        timer = new Timer();
        // Zero delay and a 1000 ms period: the task runs at once and then every second, on the
        // Timer's own thread.
        timer.schedule(timerTask, 0, 1000);
    }

    // 停止倒计时
    private void stopCountdown() {
        // Reset so that the next countdown again starts its display at 60.
        countdownSeconds = 61;
        sendVercodeView.setEnabled(true);
        sendVercodeView.setText(R.string.register_send_vercode);
        // Both the Timer and its task are cancelled and all three references cleared, so
        // startCountdown builds new ones next time.
        timer.cancel();
        timerTask.cancel();
        timerTask = null;
        countdownHandler = null;
        timer = null;
    }

    // 选择国家
    @OnActivityResult(23)
    void onCountryPicked(int resultCode, Intent data) {
        // Cancelled picks and null data are ignored. Empty extras fall back to the China string
        // and "86".
        if (RESULT_OK == resultCode && data != null) {
            String countryName = data.getExtras().getString("country_name_key");
            String countryNum = data.getExtras().getString("country_num_key");
            country = TextUtils.isEmpty(countryName) ? getResources().getString(R.string.China)
                    : countryName;
            countryCode = TextUtils.isEmpty(countryNum) ? "86" : countryNum;
            countryView.setText(country);
            // The plus sign is only for display; countryCode keeps the bare digits.
            phoneNumView.setText("+" + countryCode);

        }

    }

    /**
     * Counts down on messages with what equal to 1; any other code falls through to the base
     * Handler.
     */
    private class CountdownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Trace: the first tick takes 61 to 60 and the 61st reaches 0. The 62nd makes
                    // it -1 and stops the countdown, so the label shows 60 down to 0.
                    countdownSeconds--;
                    if (countdownSeconds < 0) {
                        stopCountdown();
                    } else {
                        // Fills regisiter_time_limit with the remaining seconds passed as a
                        // string.
                        sendVercodeView.setText(getResources().getString(R.string.regisiter_time_limit, String.valueOf(countdownSeconds)));
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }

    }
}
