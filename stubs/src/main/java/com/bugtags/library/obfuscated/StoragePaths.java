// Stand-in for the Bugtags SDK's StoragePaths: the SDK's folders in the app's private storage.
package com.bugtags.library.obfuscated;

import android.content.Context;

import java.io.File;

public class StoragePaths {
    private static File root;

    public static void init(Context context) {
        root = new File(context.getFilesDir(), "bugtags");
        root.mkdirs();
    }

    public static String getIssueDir() {
        return new File(root, "issues").getAbsolutePath();
    }

    public static String getScreenshotDir() {
        return new File(root, "screenshots").getAbsolutePath();
    }
}
