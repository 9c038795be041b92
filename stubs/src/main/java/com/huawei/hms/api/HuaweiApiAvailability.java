// Stand-in for the HMS SDK's HuaweiApiAvailability: whether the user can fix an HMS connection
// error, by installing or updating HMS Core from the app market. No app market can be reached here,
// so no error is resolvable and resolveError starts nothing.
package com.huawei.hms.api;

import android.app.Activity;

public class HuaweiApiAvailability {

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    /** Starts the fix for the error; false when there is none to start. */
    public boolean resolveError(Activity activity, int errorCode, int requestCode) {
        return false;
    }
}
