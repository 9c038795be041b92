// Stand-in for the Bugtags SDK's ScreenMetrics: the screen size in pixels, read from the display.
package com.bugtags.library.obfuscated;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenMetrics {
    private static Context context;
    private static int width;
    private static int height;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        refresh();
    }

    /** Reads the size again, e.g. after a rotation. */
    public static void refresh() {
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            width = dm.widthPixels;
            height = dm.heightPixels;
        }
    }

    public static int getScreenWidth() {
        return width;
    }

    public static int getScreenHeight() {
        return height;
    }
}
