/*
 * Holds compile-time constants shared across the app: logging switches, an application id, numeric
 * request codes, each with one to three string keys re-exported from ConfigKeys, and per-vendor
 * push credentials with their offline-push business ids. Nothing is computed here, so callers
 * reach the ConfigKeys values through AppConfig.
 */
package app.tuikit.util;

import app.main.ConfigKeys;

public class AppConfig {

  /**
   * These are static final primitives, so the compiler copies their values into each class that
   * reads them, and changing one needs every reader to be rebuilt.
   */
  public static final boolean DEBUG_MODE = false;
  public static final boolean LOG_ENABLED = true;
  public static final String EMPTY_TEXT = "";
  public static final int SDK_APP_ID = 0;
  /**
   * Each request code has matching KEY_ fields with the same number in their names: 16264 has one
   * key, 16263 has three, and the other three codes have two each.
   */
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

  /**
   * Vendor push keys (app id, key, secret from each vendor's console) and the IM offline-push
   * business id of each vendor channel.
   */
  public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
  public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
  public static final String MEIZU_APP_ID = "YOUR_MEIZU_APP_ID";
  public static final String MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY";
  public static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";
  public static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
  public static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";
  public static final long XIAOMI_PUSH_BUZID = 0;
  public static final long HUAWEI_PUSH_BUZID = 0;
  public static final long MEIZU_PUSH_BUZID = 0;
  public static final long VIVO_PUSH_BUZID = 0;
  public static final long OPPO_PUSH_BUZID = 0;

}
