/*
 * Fills the activity's verification code field from an incoming SMS. VercodeUtil.getyzm extracts a
 * code from the message text; an empty or null result clears the field instead.
 */
package com.lanvinex.flyapp.activity.impl;

import android.text.TextUtils;

import com.lanvinex.flyapp.broadcast.SMSBroadcastReceiver;
import com.lanvinex.flyapp.util.VercodeUtil;

class ForgetPswSmsCallback implements SMSBroadcastReceiver.SmsListener {

    ForgetPswSmsCallback(final ForgetPswActivity activity) {
        this.activity = activity;
    }

    private final ForgetPswActivity activity;

    @Override
    public void onMessage(String message) {
        if (activity != null) {
            String code = VercodeUtil.getyzm(
                    message, 6);
            activity.vercodeEdit.setText(
                    TextUtils.isEmpty(code) ? "" : code);
        }
    }
}
