package app.main;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.launcherapp";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 263;
    public static final String VERSION_NAME = "5.6.3";
    public static final boolean ENABLE_HOT_PATCH = true;

    public static final boolean ENABLE_DEBUG_LOG = true;
}
