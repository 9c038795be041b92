// Stand-in for TUIKit's SoftKeyBoardUtil: the height input panels take, the height of the soft
// keyboard as last measured by the input bar (260 dp until then).
package com.tencent.qcloud.tim.uikit.utils;

public class SoftKeyBoardUtil {
    static int softKeyBoardHeight = 0;

    public static int getSoftKeyBoardHeight() {
        return softKeyBoardHeight > 0 ? softKeyBoardHeight : ScreenUtil.dip2px(260);
    }

    public static void setSoftKeyBoardHeight(int height) {
        softKeyBoardHeight = height;
    }
}
