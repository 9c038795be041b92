package app.brivizo.util;

import app.main.ConfigKeys;

/**
 * Fixed flags and codes; each REQUEST_CODE value equals the number in its name, and each KEY field
 * takes its value from ConfigKeys.
 */
public class AppConfig {

  /**
   * As compile-time constants, branches guarded by these flags can be dropped by the compiler when
   * false.
   */
  public static final boolean DEBUG_MODE = false;
  public static final boolean LOG_ENABLED = true;
  public static final String EMPTY_TEXT = "";
  public static final int SDK_APP_ID = 0;
  public static final long REQUEST_CODE_16264 = 16264;
  public static final long REQUEST_CODE_16262 = 16262;
  public static final long REQUEST_CODE_16266 = 16266;
  public static final long REQUEST_CODE_16265 = 16265;
  public static final long REQUEST_CODE_NONE = 0;
  public static final long REQUEST_CODE_16263 = 16263;
  public static final String KEY_16264 = ConfigKeys.KEY_16264;
  public static final String KEY_16262_FIRST = ConfigKeys.KEY_16262_FIRST;
  public static final String KEY_16262_SECOND = ConfigKeys.KEY_16262_SECOND;
  public static final String KEY_16266_FIRST = ConfigKeys.KEY_16266_FIRST;
  public static final String KEY_16266_SECOND = ConfigKeys.KEY_16266_SECOND;
  public static final String KEY_16265_FIRST = ConfigKeys.KEY_16265_FIRST;
  public static final String KEY_16265_SECOND = ConfigKeys.KEY_16265_SECOND;
  public static final String KEY_16263_FIRST = ConfigKeys.KEY_16263_FIRST;
  public static final String KEY_16263_SECOND = ConfigKeys.KEY_16263_SECOND;
  public static final String KEY_16263_THIRD = ConfigKeys.KEY_16263_THIRD;

}
