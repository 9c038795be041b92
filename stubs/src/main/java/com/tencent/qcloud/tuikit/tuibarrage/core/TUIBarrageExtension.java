// Stand-in for TUIKit TUIBarrage's TUIBarrageExtension: the barrage views in use, found by name (a display view
// registers itself as "TUIBarrageDisplayView"), and the label and name colour a barrage row gives its sender.
package com.tencent.qcloud.tuikit.tuibarrage.core;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class TUIBarrageExtension {

    public static final Map<String, WeakReference<Object>> map = new HashMap<>();

    private static final int COLOR_LABELLED = 0xFFFFC94D;
    private static final int COLOR_USER = 0xFF8CC8FF;

    /**
     * The label image for a labelled sender (the official row shows "官方"). The app ships no label art, so a
     * framework star stands in for it.
     */
    public static int getUserLabel(String admin) {
        return android.R.drawable.star_big_on;
    }

    /**
     * The colour the message gives its sender wins; otherwise labelled senders are gold and the others light blue.
     */
    public static int getUserColor(String admin, int color) {
        if (color != 0) {
            return color;
        }
        return TextUtils.isEmpty(admin) ? COLOR_USER : COLOR_LABELLED;
    }
}
