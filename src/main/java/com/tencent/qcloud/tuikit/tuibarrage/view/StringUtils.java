/*
 * Formats values for display: position type indices become labels, prices in hundredths become
 * two-decimal strings, and user names are shortened.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view;

public class StringUtils {
    public static final String[] POSITION_TYPE = {"全职", "兼职","实习","双向选择","公益配岗","校招","全职","全职","暑期实习"};

    public static String formatPositiontype(int type) {
        // Negative or too-large indices fall back to the same label as index 0.
        if (type < 0 || type >= POSITION_TYPE.length) {
            return "全职";
        }
        return POSITION_TYPE[type];
    }

    public static String formatPrice(float price){
        // Divides by 100 first, so 1234 prints as "12.34"; if formatting fails, the empty string
        // is returned.
        price = price / 100;
        String s = "";
        try {
            s = String.format("%.2f", price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Names longer than 6 characters are cut to their first 6 followed by "..."; null reads as "".
     */
    public static String getUserNameShort(String userName) {
        if (userName == null) {
            return "";
        }
        if (userName.length() > 6) {
            return userName.substring(0, 6) + "...";
        }
        return userName;
    }
}
