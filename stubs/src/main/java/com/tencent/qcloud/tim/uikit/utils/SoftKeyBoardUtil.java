// Stand-in for TUIKit's SoftKeyBoardUtil: the height input panels under the chat input bar take,
// that of a usual soft keyboard (260 dp).
package com.tencent.qcloud.tim.uikit.utils;

public class SoftKeyBoardUtil {
    public static int getSoftKeyBoardHeight() {
        return ScreenUtil.dip2px(260);
    }
}
