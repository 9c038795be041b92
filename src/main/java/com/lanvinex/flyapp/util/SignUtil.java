/*
 * Produces lowercase hex MD5 digests of strings and files, plus a mixed signature built by hashing
 * half-digests and inserting timestamp characters. String digests go through toHex and byteToHex.
 * md5Half formats bytes its own way and keeps only the middle 16 hex characters.
 */
package com.lanvinex.flyapp.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtil {

    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5", "6",
            "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * 返回小写十六进制的MD5
     */
    public static String md5(String encryptStr) {
        return md5Hex(encryptStr);
    }

    /**
     * md5Half returns 16 chars for each input, and the 32-char concatenation hashes to 32 hex
     * chars. Timestamp chars 0, 1 and 2 are then inserted at 10, 20 and 28, giving 35 chars; each
     * insertion shifts later positions by one. The timestamp needs at least 3 characters, or
     * substring throws.
     */
    public static String mixHash(String secret, String timeStamp) {
        String md5s = md5Hex(md5Half(timeStamp).concat(md5Half(secret)));
        md5s = insertAt(md5s, timeStamp.substring(0, 1), 10);
        md5s = insertAt(md5s, timeStamp.substring(1, 2), 20);
        md5s = insertAt(md5s, timeStamp.substring(2, 3), (8 + 4 + 8 + 8));
        return md5s;
    }

    /**
     * For example, insertAt("abcd", "X", 2) gives "abXcd". pos must lie between 0 and the length
     * of dest.
     */
    public static String insertAt(String dest, String src, int pos) {
        return dest.substring(0, pos) + src + dest.substring(pos, dest.length());
    }

    /**
     * @param md5Hex
     *            加密以后的md5
     * @param encryptStr
     *            原始字符串
     */
    public static boolean verifyMd5(String md5Hex, String encryptStr) {
        // Exact, case-sensitive match against the lowercase digest; a null md5Hex throws.
        if (md5Hex.equals(md5Digest(encryptStr))) {
            return true;
        }
        return false;
    }

    /**
     * 小写十六进制的MD5
     */
    public static String md5Digest(String encryptStr) {
        return md5Hex(encryptStr);
    }

    /**
     * getBytes uses the platform default charset. Null input or a digest failure returns null.
     */
    private static String md5Hex(String encryptStr) {
        if (encryptStr != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] results = md.digest(encryptStr.getBytes());
                String result = toHex(results);
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 取MD5十六进制串的第8到24位
     */
    private static String md5Half(String encryptStr) {
        MessageDigest md;
        String result = null;
        if (encryptStr != null) {
            try {
                md = MessageDigest.getInstance("MD5");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
            // Each char is cast to byte, keeping only its low 8 bits, so text beyond Latin-1
            // hashes differently than in md5Hex.
            char[] chars = encryptStr.toCharArray();
            byte[] byteArray = new byte[chars.length];
            for (int i = 0; i < chars.length; i++) {
                byteArray[i] = (byte) chars[i];
            }
            byte[] md5Bytes = md.digest(byteArray);
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < md5Bytes.length; i++) {
                // Masking gives 0..255, and padding values below 16 keeps two hex chars per byte.
                int val = (md5Bytes[i]) & 0xff;
                if (val < 16) {
                    hexValue.append("0");
                }
                hexValue.append(Integer.toHexString(val));
            }
            String md5s = hexValue.toString();
            // Keeps hex chars 8 through 23, which is 16 of the 32.
            md5s = md5s.substring(8, 8 + (8 + 8));
            result = md5s;
        }
        return result;
    }

    private static String toHex(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHex(b[i]));
        }
        String result = resultSb.toString();
        return result;
    }

    /**
     * For example, byte -1 becomes 255, which splits into 15 and 15 and gives "ff".
     */
    private static String byteToHex(byte b) {
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    protected static MessageDigest messageDigest = null;
    static{
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public static String fileMd5(File file) throws IOException {
        // Maps the whole file read-only. digest() then resets the shared static digest for the
        // next call.
        FileInputStream in = new FileInputStream(file);
        try {
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            synchronized (messageDigest) {
                messageDigest.update(byteBuffer);
                return toHex(messageDigest.digest());
            }
        } finally {
            in.close();
        }
    }

}
