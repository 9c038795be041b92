package app.tuikit.util;

import android.os.Build;

import java.util.Locale;

/**
 * Tells which vendor push service the phone has, from its brand and maker. isOtherRom is true for
 * a phone of none of the push vendors, which then uses JPush.
 */
public class PushSupportUtil {

  public static boolean isXiaomi() {
    return brandHas("xiaomi") || brandHas("redmi");
  }

  public static boolean isHuawei() {
    return brandHas("huawei") || brandHas("honor");
  }

  public static boolean isVivo() {
    return brandHas("vivo") || brandHas("iqoo");
  }

  public static boolean isMeizu() {
    return brandHas("meizu");
  }

  public static boolean isOppo() {
    return brandHas("oppo") || brandHas("realme") || brandHas("oneplus");
  }

  public static boolean isOtherRom() {
    return !isXiaomi() && !isHuawei() && !isMeizu() && !isVivo() && !isOppo();
  }

  private static boolean brandHas(String name) {
    String brand = (Build.BRAND + " " + Build.MANUFACTURER).toLowerCase(Locale.ROOT);
    return brand.contains(name);
  }
}
