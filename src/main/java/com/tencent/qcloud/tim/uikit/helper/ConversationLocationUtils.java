/*
 * Reports the outcome of a conversation delete request through a V2TIMCallback, rejecting an empty
 * id.
 */
package com.tencent.qcloud.tim.uikit.helper;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;

public class ConversationLocationUtils {
    public static final String TAG = "ConversationLocationUtils";

    public static final String CONVERSATION_C2C_PREFIX = "c2c_";
    public static final String CONVERSATION_GROUP_PREFIX = "group_";


    public static void deleteConversationAndLocalMsgs(String conversationId, final V2TIMCallback callback) {
        // A null or empty id is rejected with error code 6017, and the method returns before the
        // success path.
        if (TextUtils.isEmpty(conversationId)) {
            LogLog.e(TAG, "deleteConversation fail, conversationID is empty!");
            if (callback != null) {
                callback.onError(6017, "conversationID is empty");
            }
            return;
        }

        LogLog.i(TAG, "deleteConversation conversationID:" + conversationId);
        // For a non-empty id the call is logged and success is reported; a null callback is
        // skipped on both paths.
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
