package com.lanvinex.flyapp.util;

import android.text.TextUtils;

/**
 * 字符串格式判断
 */
public class PatternUtil {

    /**
     * True when the text, trimmed, is a JSON object or array: it starts with { and ends with },
     * or starts with [ and ends with ]. Null or empty text is not JSON.
     */
    public static boolean isJson(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String str = text.trim();
        return (str.startsWith("{") && str.endsWith("}"))
                || (str.startsWith("[") && str.endsWith("]"));
    }
}
