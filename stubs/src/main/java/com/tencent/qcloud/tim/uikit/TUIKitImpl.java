// Stand-in for TUIKit's TUIKitImpl: gives the TUIKit settings.
package com.tencent.qcloud.tim.uikit;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKitImpl {
    public static TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }
}
