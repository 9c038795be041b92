// Stand-in for TUIKit's TUIKitConstants: the version number written into custom messages.
package com.tencent.qcloud.tim.uikit.utils;

public class TUIKitConstants {
    public static final int version = 1;
}
