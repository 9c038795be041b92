package com.lanvinex.flyapp.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号、邮箱格式检查和链接整理
 */
public class PhoneUtil {

    /**
     * 5 to 15 digits: the national number without the country code, which the user picks apart.
     */
    private static final Pattern PHONE = Pattern.compile("^\\d{5,15}$");

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * Trims the link, drops blanks inside it and writes a capitalised "Http://" scheme in lower
     * case, as links typed into the back office sometimes have it.
     */
    public static String formatUrl(String url) {
        if (url == null) {
            return null;
        }
        String result = url.trim().replace(" ", "");
        if (result.startsWith("Http://")) {
            result = "http://" + result.substring("Http://".length());
        } else if (result.startsWith("Https://")) {
            result = "https://" + result.substring("Https://".length());
        }
        return result;
    }
}
