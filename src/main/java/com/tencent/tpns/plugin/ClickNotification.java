/*
 * Carries the data of a tapped push notification and turns it into a React Native map for the
 * JavaScript side. The constructor fills the fields once, and toMap copies them under fixed keys,
 * turning the numeric fields into strings.
 */
package com.tencent.tpns.plugin;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class ClickNotification {
    private long msgId;
    private long actionType;
    private String title;
    private String content;
    private String customContent;
    private String activityName;
    private int notificationActionType;

    /**
     * The int argument actionType fills notificationActionType while the long atp fills
     * actionType, so the two values reach toMap under different keys.
     */
    public ClickNotification(
            String content,
            String customContext,
            String title,
            int actionType,
            long pushId,
            String activityName,
            long atp) {
        this.content = content;
        this.customContent = customContext;
        this.title = title;
        this.notificationActionType = actionType;
        this.msgId = pushId;
        this.activityName = activityName;
        this.actionType = atp;
    }

    public WritableMap toMap() {
        WritableMap ret = Arguments.createMap();
        ret.putString("title", this.title);
        ret.putString("content", this.content);
        ret.putString("customMessage", this.customContent);
        // Numbers go out as decimal strings, so msgId 42 is sent as "42".
        ret.putString("msgId", String.valueOf(this.msgId));
        ret.putString("notifactionActionType", String.valueOf(this.notificationActionType));
        ret.putString("activityName", this.activityName);
        ret.putString("actionType", String.valueOf(this.actionType));
        return ret;
    }
}
