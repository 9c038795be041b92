/*
 * Produces MD5 digests as lowercase hex strings for strings and files. md5Hex digests the string's
 * default-charset bytes and hex-encodes them through toHex and byteToHex, giving 32 characters, or
 * null for null input. md5Truncated instead takes the low byte of each char and keeps only 16
 * middle hex characters. saltedHash chains both and splices salt characters into the result.
 * fileMd5 uses the shared static digest field, while the string methods create a fresh
 * MessageDigest per call.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密工具类
 */
public class Md5Util {
  /**
   * Stays null if MD5 is unavailable. MessageDigest.digest() resets it, so each fileMd5 call
   * starts from a clean state.
   */
  public static MessageDigest digest = null;
  // 16进制数字字符集
  public static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

  static {
    try {
      digest = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }

  }

  public static String hashString(String message) {
    return md5Hex(message);
  }

  public static boolean matchesMd5(String md5, String message) {
    String calculatedMd5 = md5Hex(message);
    // The comparison is case-sensitive against lowercase hex. A null message yields null here, so
    // the result is false.
    return md5.equals(calculatedMd5)?true:false;
  }

  public static String md5Hex(String message) {
    if(message != null) {
      try {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        byte[] hash = messageDigest.digest(message.getBytes());
        return toHex(hash);
      } catch (Exception e) {
        e.printStackTrace();
        return null;
      }
    } else {
      return null;
    }
  }

  public static String md5Digest(String buffer) {
    return md5Hex(buffer);
  }

  public static String saltedHash(String password, String salt) {
    // Concatenates two 16-character halves into a 32-character string before hashing it again.
    String saltedpassword = md5Truncated(salt).concat(md5Truncated(password));
    String md5 = md5Hex(saltedpassword);
    // Insert positions count characters already inserted: 32 chars become 33 after index 10, 34
    // after index 20, and 35 after index 28. The salt needs at least three characters, or
    // substring throws.
    md5 = insertAt(md5, salt.substring(0, 1), 10);
    md5 = insertAt(md5, salt.substring(1, 2), 20);
    md5 = insertAt(md5, salt.substring(2, 3), 28);
    return md5;
  }

  public static String md5Truncated(String src) {
    MessageDigest md5 = null;
    if(src != null) {
      try {
        md5 = MessageDigest.getInstance("MD5");
      } catch (Exception e) {
        e.printStackTrace();
        return "";
      }

      char[] chars = src.toCharArray();
      byte[] ba = new byte[chars.length];

      for(int sb = 0; sb < chars.length; ++sb) {
        // The cast keeps only the low 8 bits of each char, so characters above 255 lose their high
        // bits.
        ba[sb] = (byte)chars[sb];
      }

      byte[] hash = md5.digest(ba);
      StringBuffer buffer = new StringBuffer();

      for(int i = 0; i < hash.length; ++i) {
        int val = hash[i] & 255;
        // Pads single-digit values, e.g. 10 becomes "0a", so every byte gives exactly two hex
        // chars.
        if(val < 16) {
          buffer.append("0");
        }

        buffer.append(Integer.toHexString(val));
      }

      // Keeps hex chars 8 to 23, which are hash bytes 4 to 11.
      return buffer.toString().substring(8, 24);
    } else {
      return null;
    }
  }

  public static String insertAt(String origString, String stringToBeInserted, int index) {
    String newString = origString.substring(0, index) + stringToBeInserted + origString.substring(index, origString.length());
    return newString;
  }

  public static String toHex(byte[] b) {
    StringBuffer buf = new StringBuffer();

    for(int i = 0; i < b.length; ++i) {
      buf.append(byteToHex(b[i]));
    }

    return buf.toString();
  }

  /**
   * 将单个字节码转换成16进制字符串
   *
   * @param b 字节
   * @return 字符串
   */
  public static String byteToHex(byte b) {
    // 获取高4位值
    int d1 = (b & 0xF0) >> 4;
    // 获取低4位值
    int d2 = b & 0xF;
    // 返回十六进制对应的字符
    return HEX_DIGITS[d1] + HEX_DIGITS[d2];
  }

  /**
   * 获取文件的 MD5 值
   */
  public static String fileMd5(File file) throws IOException {
    FileInputStream in       = new FileInputStream(file);
    try {
      FileChannel     ch       = in.getChannel();
      // Maps the whole file read-only using its length at call time.
      MappedByteBuffer byteBuffer =
          ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
      digest.update(byteBuffer);
      return toHex(digest.digest());
    } finally {
      // Closing in finally releases the stream even when mapping or hashing throws.
      in.close();
    }
  }
}
