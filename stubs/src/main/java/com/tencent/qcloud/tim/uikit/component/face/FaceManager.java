// Stand-in for TUIKit's FaceManager. The emoji pictures of TUIKit are not shipped, so "[name]"
// codes stay as text and the styled text is shown as given.
package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.TextView;

public class FaceManager {

    public static void handlerEmojiText(TextView textView, CharSequence text, boolean typing) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
