package lib.core.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks whether WeChat, which the mini program and share features open, is installed.
 */
public class AppInstallChecker {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isInstalled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
