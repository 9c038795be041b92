/*
 * Holds one barrage message: a description tag, a payload and an extension with a label image and
 * username. The is* methods classify the message by exact tag match, and their groups overlap.
 * "text" and "tips" both count as text, isShow covers text and send, and isBarrage adds the four
 * recommended tags. isString marks the tags whose data is parsed as a plain string.
 */
package com.tencent.qcloud.tuikit.tuibarrage.model;

import android.text.TextUtils;

public class MsgData {

    public String description;
    /**
     * After parsing, this holds a String for string tags, and a serialized JSON object string or
     * null for other tags.
     */
    public Object data;
    public DataBean extension;

    public boolean isText() {
        // TextUtils.equals returns false for a null description, so an unparsed message matches no
        // tag.
        return TextUtils.equals("text", description) || TextUtils.equals("tips", description);
    }

    public boolean isShow() {
            return isText() || isSend();
    }

    public boolean isBarrage() {
        return isText() || isSend() || isPosition() || isCourse() || isProduct()  || isCamp();
    }

    public boolean isPosition() {
        return TextUtils.equals("recommendedPosition", description);
    }

    public boolean isCourse() {
        return TextUtils.equals("recommendedCourse", description);
    }

    public boolean isProduct() {
        return TextUtils.equals("recommendedProduct", description);
    }

    public boolean isSend() {
        return TextUtils.equals("send", description);
    }

    public boolean isCamp() {
        return TextUtils.equals("recommendedCamp", description);
    }

    public boolean isPreview() {
        return TextUtils.equals("preview", description);
    }

    public boolean isString() {
        return isText() || isSend() || isPutaway();
    }

    public boolean isPutaway() {
        return TextUtils.equals("putaway", description);
    }

    /**
     * A send message returns the username instead of data. For any other tag, data is cast to
     * String, and null data returns null. If the final cast fails, the exception is caught and ""
     * is returned.
     */
    public String getExtra() {
        if (isText()) {
            return (String) data;
        }
        if (isSend()) {
            return getUserName();
        }
        if (isPutaway()) {
            return (String) data;
        }
        try {
            return (String) data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getUserName() {
        // A null extension gives "". Otherwise the username is returned exactly as stored.
        return extension == null ? "" : extension.username;
    }

    public static class DataBean {
        public DataBean() {
        }

        public DataBean(String label_img, String username) {
            this.label_img = label_img;
            this.username = username;
        }

        /**
         * Both fields default to "", so the no-arg constructor never leaves them null.
         */
        public String label_img = "";
        public String username = "";
    }
}
