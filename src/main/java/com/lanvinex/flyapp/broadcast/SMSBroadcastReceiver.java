package com.lanvinex.flyapp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.lanvinex.flyapp.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Listens for incoming SMS and forwards message bodies from one fixed sender to the shared
 * listener.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {
	public final static String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
	/**
	 * This field is static, so a listener set on any instance is seen by every instance, including
	 * ones the system creates.
	 */
	private static SmsListener smsListener;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(ACTION_SMS_RECEIVED)) {
			Object[] pdus = (Object[]) intent.getExtras().get("pdus");
			for (Object pdu : pdus) {
				SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
				String mobileNumber = message.getDisplayOriginatingAddress();
				String message_body = message.getDisplayMessageBody();
				long timestampMillis = message.getTimestampMillis();
				Date date = new Date(timestampMillis);

				String date_str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.format(date);

				LogUtil.info(getClass().getName(), mobileNumber);

				// Only this sender is forwarded. abortBroadcast then keeps lower-priority
				// receivers of the ordered broadcast from getting the message.
				if ("10690123481792".equals(mobileNumber)) {
					smsListener.onMessage(message_body);
					abortBroadcast();
				}

			}
		}
	}

	public interface SmsListener {
		void onMessage(String message);
	}

	public void setSmsListener(SmsListener listener) {
		SMSBroadcastReceiver.smsListener = listener;
	}

}
