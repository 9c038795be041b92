/*
 * Extends LogLog; mixTag("Chat") gives "TUIKitDemo-Chat".
 */
package app.tuikit.util;

import com.tencent.qcloud.tim.uikit.helper.LogLog;

public class TagLog extends LogLog {

  public static final String PRE = "TUIKitDemo-";

  public static String mixTag(String originTag) {
    return PRE + originTag;
  }
}
