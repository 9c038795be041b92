// Stand-in for the Baidu map SDK's SDKInitializer: the SDK keeps the application context it is started with; the
// map and search stand-ins need nothing more.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext;
    }
}
