/*
 * Fills the registration screen's verification code field from an SMS body reported by
 * SMSBroadcastReceiver.
 */
package com.lanvinex.flyapp.activity.impl;

import android.text.TextUtils;

import com.lanvinex.flyapp.broadcast.SMSBroadcastReceiver;
import com.lanvinex.flyapp.util.VercodeUtil;

class RegisterSmsCodeReceiver implements SMSBroadcastReceiver.SmsListener {
    final RegisterActivity target;

    RegisterSmsCodeReceiver(RegisterActivity target) {
        this.target = target;
    }

    @Override
    public void onMessage(String message) {
        if(target != null){
            // pull the 6-digit verification code out of the SMS body
            String code = VercodeUtil.getyzm(message, 6);
            // A null or empty result writes an empty string, which replaces any code already
            // typed.
            target.vercodeEdit.setText(TextUtils.isEmpty(code) ? "" : code);
        }
    }
}
