/*
 * Holds the SDK's tracking and upload settings, set through the nested Builder, and converts them
 * to and from JSON. toStream always writes the six flags, and writes version, build and network
 * filter only when they are set. parse reads the same key names back. The Builder turns most flags
 * on by default, while the no-argument constructor leaves every flag false and every optional
 * value null.
 */
package com.bugtags.library;

import android.text.TextUtils;

import com.bugtags.library.obfuscated.Defaults;
import com.bugtags.library.obfuscated.JsonObject;
import com.bugtags.library.obfuscated.JsonStreamWriter;
import com.bugtags.library.obfuscated.JsonValueWriter;

import java.io.IOException;

public class BugtagsOptions implements JsonStreamWriter.Streamable {
    private boolean mTrackingConsoleLog;
    private boolean mTrackingCrashLog;
    private boolean mTrackingUserSteps;
    private boolean mCrashWithScreenshot;
    private boolean mTrackingLocation;
    private String mVersionName;
    /**
     * Boxed so that null can mean unset, in which case toStream leaves out the build key.
     */
    private Integer mVersionCode;
    private String mTrackingNetworkURLFilter;
	private boolean mUploadDataOnlyViaWiFi;

    /**
     * Copies each builder field once, so later changes to the builder do not affect this instance.
     */
    public BugtagsOptions(Builder builder) {
        this.mTrackingConsoleLog = builder.mTrackingConsoleLog;
        this.mTrackingCrashLog = builder.mTrackingCrashLog;
        this.mTrackingLocation = builder.mTrackingLocation;
        this.mTrackingUserSteps = builder.mTrackingUserSteps;
        this.mCrashWithScreenshot = builder.mCrashWithScreenshot;
        this.mVersionName = builder.mVersionName;
        this.mVersionCode = builder.mVersionCode;
        this.mTrackingNetworkURLFilter = builder.mTrackingNetworkURLFilter;
        this.mUploadDataOnlyViaWiFi = builder.mUploadDataOnlyViaWiFi;
    }

    /**
     * Starts with every flag false and the optional values null, unlike the Builder defaults;
     * parse can fill it afterwards.
     */
    public BugtagsOptions() {

    }

    public boolean isTrackingConsoleLog() {
        return this.mTrackingConsoleLog;
    }

    public boolean isTrackingCrashLog() {
        return this.mTrackingCrashLog;
    }

    public boolean isTrackingUserSteps() {
        return this.mTrackingUserSteps;
    }

    public boolean isTrackingLocation() {
        return this.mTrackingLocation;
    }

    public boolean isCrashWithScreenshot() {
        return this.mCrashWithScreenshot;
    }

    public String getVersionName() {
        return this.mVersionName;
    }

    public Integer getVersionCode() {
        return this.mVersionCode;
    }

    public String trackingNetworkURLFilter() {
        return mTrackingNetworkURLFilter;
    }
    
    public boolean isUploadDataOnlyViaWiFi() {
		return mUploadDataOnlyViaWiFi;
	}
    
    /**
     * The key names must match the strings in parse. Two of them differ from the field names:
     * mTrackingCrashLog is stored as trackingCrashes and mTrackingLocation as
     * trackingUserLocation.
     */
    @Override
    public void toStream(JsonStreamWriter jsonStreamWriter) throws IOException {
        jsonStreamWriter.beginObject();
        ((JsonValueWriter) jsonStreamWriter.name("trackingConsoleLog")).value(this.mTrackingConsoleLog);
        ((JsonValueWriter) jsonStreamWriter.name("trackingCrashes")).value(this.mTrackingCrashLog);
        ((JsonValueWriter) jsonStreamWriter.name("trackingUserSteps")).value(this.mTrackingUserSteps);
        ((JsonValueWriter) jsonStreamWriter.name("trackingUserLocation")).value(this.mTrackingLocation);
        ((JsonValueWriter) jsonStreamWriter.name("crashWithScreenshot")).value(this.mCrashWithScreenshot);
        ((JsonValueWriter) jsonStreamWriter.name("uploadDataOnlyViaWiFi")).value(this.mUploadDataOnlyViaWiFi);
        // TextUtils.isEmpty rejects both null and "", so an empty version name is left out, while
        // the network filter below is written even when it is "".
        if (!TextUtils.isEmpty(this.mVersionName)) {
            jsonStreamWriter.name("version").value(this.mVersionName);
        }
        if (this.mVersionCode != null) {
            ((JsonValueWriter) jsonStreamWriter.name("build")).value(this.mVersionCode);
        }
        if(this.mTrackingNetworkURLFilter != null){
            jsonStreamWriter.name("trackingNetworkURLFilter").value(this.mTrackingNetworkURLFilter);
        }
        jsonStreamWriter.endObject();
    }

    /**
     * The six flags are always overwritten. The optional keys are read only when present, so
     * absent ones keep their current values.
     */
    public void parse(JsonObject json) {
        this.mTrackingConsoleLog = json.optBoolean("trackingConsoleLog");
        this.mTrackingCrashLog = json.optBoolean("trackingCrashes");
        this.mTrackingUserSteps = json.optBoolean("trackingUserSteps");
        this.mTrackingLocation = json.optBoolean("trackingUserLocation");
        this.mCrashWithScreenshot = json.optBoolean("crashWithScreenshot");
        this.mUploadDataOnlyViaWiFi = json.optBoolean("uploadDataOnlyViaWiFi");
        if (json.has("version")) {
            this.mVersionName = json.optString("version");
        }
        if (json.has("build")) {
            this.mVersionCode = json.optInt("build");
        }
        if (json.has("trackingNetworkURLFilter")) {
            this.mTrackingNetworkURLFilter = json.optString("trackingNetworkURLFilter");
        }
    }

    /**
     * Chained builder in which each setter stores one value and returns this. By default console
     * log, user steps, location and screenshots are on, WiFi-only upload is off, crash logging
     * follows Defaults.trackingCrashLog, and version, build and filter are unset.
     */
    public static class Builder {
        private boolean mTrackingConsoleLog = true;
        private boolean mTrackingCrashLog = Defaults.trackingCrashLog;
        private boolean mTrackingUserSteps = true;
        private boolean mTrackingLocation = true;
        private boolean mCrashWithScreenshot = true;
        private String mVersionName = null;
        private Integer mVersionCode = null;
        private String mTrackingNetworkURLFilter = null;
        private boolean mUploadDataOnlyViaWiFi = false;
        public Builder() {
        }

        public BugtagsOptions build() {
            return new BugtagsOptions(this);
        }

        public BugtagsOptions.Builder trackingConsoleLog(boolean log) {
            this.mTrackingConsoleLog = log;
            return this;
        }

        public BugtagsOptions.Builder trackingCrashLog(boolean log) {
            this.mTrackingCrashLog = log;
            return this;
        }

        public BugtagsOptions.Builder trackingUserSteps(boolean userSteps) {
            this.mTrackingUserSteps = userSteps;
            return this;
        }

        public BugtagsOptions.Builder trackingLocation(boolean location) {
            this.mTrackingLocation = location;
            return this;
        }

        public BugtagsOptions.Builder crashWithScreenshot(boolean mCrashWithScreenshot) {
            this.mCrashWithScreenshot = mCrashWithScreenshot;
            return this;
        }

        public BugtagsOptions.Builder versionName(String version) {
            this.mVersionName = version;
            return this;
        }

        /**
         * Takes a primitive int, so through the Builder a build code can be set but never cleared
         * back to null.
         */
        public BugtagsOptions.Builder versionCode(int build) {
            this.mVersionCode = build;
            return this;
        }

        public BugtagsOptions.Builder trackingNetworkURLFilter(String filter) {
            this.mTrackingNetworkURLFilter = filter;
            return this;
        }

        public BugtagsOptions.Builder uploadDataOnlyViaWiFi(boolean uploadDataOnlyViaWiFi) {
            this.mUploadDataOnlyViaWiFi = uploadDataOnlyViaWiFi;
            return this;
        }
    }

}
