package app.main;

/**
 * The keys that app.tuikit.util.AppConfig hands on, one per KEY field and named alike; the
 * values are the placeholders to fill from the service consoles.
 */
public final class ConfigKeys {

    public static final String KEY_16264 = "YOUR_KEY_16264";
    public static final String KEY_16262_FIRST = "YOUR_KEY_16262_FIRST";
    public static final String KEY_16262_SECOND = "YOUR_KEY_16262_SECOND";
    public static final String KEY_16266_FIRST = "YOUR_KEY_16266_FIRST";
    public static final String KEY_16266_SECOND = "YOUR_KEY_16266_SECOND";
    public static final String KEY_16265_FIRST = "YOUR_KEY_16265_FIRST";
    public static final String KEY_16265_SECOND = "YOUR_KEY_16265_SECOND";
    public static final String KEY_16263_FIRST = "YOUR_KEY_16263_FIRST";
    public static final String KEY_16263_SECOND = "YOUR_KEY_16263_SECOND";
    public static final String KEY_16263_THIRD = "YOUR_KEY_16263_THIRD";
}
