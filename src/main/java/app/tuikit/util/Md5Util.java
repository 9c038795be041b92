/*
 * Computes the MD5 digest of a string as lowercase hexadecimal, or returns an empty string if the
 * MD5 algorithm is unavailable.
 */
package app.tuikit.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

  public static String md5(String str) {
    try {
      // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
      MessageDigest md = MessageDigest.getInstance("md5");
      // 计算后获得字节数组,这就是那128位了
      byte[] bs = md.digest(str.getBytes());
      // 一个byte是八位，可以用两个十六进制位表示
      StringBuffer stringBuffer = new StringBuffer();
      for (byte b : bs) {
        // Masking with 0xff turns a negative byte into 0..255, so the byte -1 becomes "ff" rather
        // than "ffffffff".
        int i = b & 0xff;
        // 十六进制
        String hexString = Integer.toHexString(i);
        if (hexString.length() == 1) {
          // 1得到一位的进行补0操作
          stringBuffer.append("0");
        }
        stringBuffer.append(hexString);
      }
      return stringBuffer.toString();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return "";
  }

}
