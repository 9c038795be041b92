// Stand-in for the Tencent GDT ads SDK's AdError: why no ad came, as a code and a message. The
// ad stand-ins use NO_AD: no ad can be fetched, since the ad service can't be reached from here.
package com.qq.e.comm.util;

public class AdError {

    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /** The error for a load that got no ad because the ad service can't be reached. */
    public static AdError noAd(String what) {
        return new AdError(NO_AD, "no " + what + " ad: the ad service can't be reached");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
