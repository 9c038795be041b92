/*
 * Renders a custom message inside a chat bubble. It inflates a layout from the application context
 * and attaches it to the given message view group. Its text view gets the payload text, or an
 * "unsupported" notice when the payload is null.
 */
package app.chat.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.lanvinex.flyapp.MainApplication;
import com.lanvinex.flyapp.R;

public class CustomMessageViewHelper {

    public static final String TAG = "CustomHelloTIMUIController";

    public static String getTag() {
        return TAG;
    }

    public static void showCustomMessage(ICustomMessageViewGroup messageContentView, CustomMessageData data) {

        View view = LayoutInflater.from(MainApplication.getInstance()).inflate(R.layout.test_custom_message_layout1, null, false);
        messageContentView.addMessageContentView(view);

        TextView textView = view.findViewById(R.id.test_custom_message_tv);

        if (data == null) {
            textView.setText("不支持的自定义消息");

        } else {
            textView.setText(data.text);
        }

        view.setClickable(true);
        // The listener gets the same data, null included, and handles the null case itself, so a
        // tap on an unsupported message still shows feedback.
        view.setOnClickListener(new CustomMessageLinkClickListener(data));
    }
}
