// Stand-in for TUIKit's TUIKitUtils.
package com.tencent.qcloud.tim.uikit.utils;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TUIKitUtils {

    /**
     * No notification is raised for a missing message or for one the user sent.
     */
    public static boolean ignoreNotification(V2TIMMessage msg) {
        return msg == null || msg.isSelf();
    }
}
