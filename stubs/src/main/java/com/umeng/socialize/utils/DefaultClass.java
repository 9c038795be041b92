// Stand-in for the Umeng share SDK 6.x's DefaultClass: the empty values the SDK falls back to when a
// path or a file's bytes can't be had.
package com.umeng.socialize.utils;

public class DefaultClass {

    public static String getString() {
        return "";
    }

    public static byte[] getBytes() {
        return new byte[0];
    }
}
