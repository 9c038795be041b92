package com.lanvinex.flyapp.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * 控制软键盘：Hide 收起，show 弹出
 */
public class KeyBoardControllerUtil {

    public static void Hide(Context context, View view) {
        KeyboardUtil.hideKeyboard(context, view);
    }

    public static void show(Activity activity, EditText editText) {
        KeyboardUtil.showKeyboard(activity, editText);
    }
}
