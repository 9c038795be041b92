package app.brivizo.util;

import com.tencent.qcloud.tim.uikit.helper.LogLog;

public class TagLog extends LogLog {

  public static final String PRE = "BriviZoDemo-";

  /**
   * Prefixes a log tag, so "Chat" becomes "BriviZoDemo-Chat".
   */
  public static String mixTag(String originTag) {
    return PRE + originTag;
  }
}
