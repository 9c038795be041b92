/*
 * Returns the first standalone run of exactly num ASCII letters or digits in an SMS, for example
 * "482913" from "code 482913." when num is 6, or null if there is none.
 */
package com.lanvinex.flyapp.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类说明 截取短信里面的验证码
 */
public class VercodeUtil {
    public static String getyzm(String strSMS, int num) {
        Pattern p = Pattern.compile("(?<![a-zA-Z0-9])([a-zA-Z0-9]{" + num + "})(?![a-zA-Z0-9])");
        Matcher m = p.matcher(strSMS);
        if (m.find()) {
            System.out.println(m.group());
            return m.group(0);
        }
        return null;
    }
}
