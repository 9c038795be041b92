// Stand-in for the HeyTap (OPPO) push SDK's ICallBackResultService: where HeytapPushManager reports
// the results of its calls (response code 0 = success). Only register and unRegister are called
// here; the results of the push-time and status queries, which nothing asks for, default to
// nothing.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {

    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    default void onSetPushTime(int responseCode, String pushTime) {
    }

    default void onGetPushStatus(int responseCode, int status) {
    }

    default void onGetNotificationStatus(int responseCode, int status) {
    }
}
