package com.lanvinex.flyapp.tencent.utils;

import android.util.Log;

/**
 * IM/推送模块的日志
 */
public class DemoLog {
    public static final String PREFIX = "TIM-";

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }
}
