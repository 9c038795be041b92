// Stand-in for the Tencent TPNS/XG push SDK's XGPushTextMessage: a pass-through message with its
// title, content and custom content (JSON set by the sender).
package com.tencent.android.tpush;

public class XGPushTextMessage {

    private final String title;
    private final String content;
    private final String customContent;

    /** Plays the push service's part (only tests make one): the message it delivers to the app's receiver. */
    public XGPushTextMessage(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }
}
