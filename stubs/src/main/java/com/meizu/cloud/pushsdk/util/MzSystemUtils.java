// Stand-in for the Meizu push SDK's MzSystemUtils: whether the phone is a Meizu, by Build's brand.
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class MzSystemUtils {

    public static boolean isBrandMeizu(Context context) {
        return (Build.BRAND + " " + Build.MANUFACTURER).toLowerCase(Locale.ROOT).contains("meizu");
    }
}
