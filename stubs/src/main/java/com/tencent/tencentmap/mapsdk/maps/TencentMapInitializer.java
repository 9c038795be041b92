// Stand-in for the Tencent map SDK's TencentMapInitializer: holds the user's consent to the privacy policy, without
// which the SDK's services refuse to work.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {

    private static volatile boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean getAgreePrivacy() {
        return agreePrivacy;
    }
}
