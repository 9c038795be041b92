// Stand-in for the Bugtags SDK's SessionManager: the session's device info, signed-in user and
// project members. The members are also kept in the SDK preferences, so a start has them at once.
package com.bugtags.library.obfuscated;

import android.content.Context;

public class SessionManager {
    private static final String MEMBERS_KEY = "x-com.bugtags.library-members";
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

    /** Restores the members kept by the last setMembers. */
    public void loadCache() {
        Context context = SdkConfig.getApplication();
        if (context != null) {
            JsonObject kept = JsonObject.parse(PreferenceStore.getPreferences(context).getString(MEMBERS_KEY, "{}"));
            members = kept != null ? kept : new JsonObject();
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
        Context context = SdkConfig.getApplication();
        if (context != null) {
            PreferenceStore.getEditor(context).putString(MEMBERS_KEY, this.members.toString()).apply();
        }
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
