// Stand-in for TUIKit's TUIKitConfigs: the one set of TUIKit settings of the process.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    static final TUIKitConfigs configs = new TUIKitConfigs();

    public GeneralConfig generalConfig = new GeneralConfig();

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }
}
