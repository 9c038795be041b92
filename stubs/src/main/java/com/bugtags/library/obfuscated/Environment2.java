// Stand-in for the Bugtags SDK's second environment holder: the device info issues are built with,
// and the server's config object (from the init answer; "my" is the URL of the user's issues).
package com.bugtags.library.obfuscated;

public class Environment2 {
    private static Environment2 instance;

    public static synchronized Environment2 getInstance() {
        if (instance == null) {
            instance = new Environment2();
        }
        return instance;
    }

    public DeviceInfo getDeviceInfo() {
        DeviceInfo info = SessionManager.getInstance().getDeviceInfo();
        if (info == null) {
            info = new DeviceInfo(SdkConfig.getApplication(), null, null);
            SessionManager.getInstance().setDeviceInfo(info);
        }
        return info;
    }

    /** The config of the cached init answer, or null when there is none. */
    public JsonObject getConfig() {
        JsonObject init = InitRequest.getCachedInit();
        if (init == null) {
            return null;
        }
        JsonObject config = init.optJsonObject("data").optJsonObject("config");
        return config.length() > 0 ? config : null;
    }
}
