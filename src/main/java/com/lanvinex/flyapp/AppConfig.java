/*
 * Holds compile-time build constants for the app: debug off, release build type, version code 5,
 * version name and package name.
 */
package com.lanvinex.flyapp;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "1.0.4";
    public static final String PACKAGE_NAME = "com.lanvinex.flyapp";
}
