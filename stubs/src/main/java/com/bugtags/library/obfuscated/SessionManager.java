// Stand-in for the Bugtags SDK's SessionManager: the session's device info, signed-in user and
// project members.
package com.bugtags.library.obfuscated;

public class SessionManager {
    private static SessionManager instance;

    private DeviceInfo deviceInfo;
    private JsonObject user;
    private JsonObject members = new JsonObject();
    private final Project project = new Project();

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /** Restores the members of the last members answer kept in the cache. */
    public void loadCache() {
        JsonObject cached = MembersRequest.getCachedMembers();
        if (cached != null && cached.optInt("ret") == 0 && cached.optJsonObject("data").length() > 0) {
            setMembers(cached.optJsonObject("data"));
        }
    }

    public void setUser(JsonObject user) {
        this.user = user;
    }

    public JsonObject getUser() {
        return user;
    }

    public void setMembers(JsonObject members) {
        this.members = members != null ? members : new JsonObject();
    }

    public JsonObject getMembers() {
        return members;
    }

    public Project getProject() {
        return project;
    }

    public static class Project {
        private final Settings settings = new Settings();

        public Settings getSettings() {
            return settings;
        }
    }

    public static class Settings {
        /** How reporting is invoked for the project (2: the floating button), as currently set. */
        public int getInvokeEventType() {
            return SdkConfig.getInvokeEventType();
        }
    }
}
