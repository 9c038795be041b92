// Stand-in for the Umeng share SDK 6.x's UmengText: the messages the SDK logs, by topic.
package com.umeng.socialize.utils;

public class UmengText {

    public static class CACHE {
        public static final String SD_NOT_FOUNT = "no external storage found, caching in the app's own directory";
    }

    public static class IMAGE {
        public static final String READ_IMAGE_ERROR = "could not read the image file";
        public static final String CLOSE = "could not close the image streams";
    }
}
