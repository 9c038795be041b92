// Stand-in for the GrowingIO SDK's GrowingIO: like AbstractGrowingIO, the static view-tagging calls
// only feed the analytics collector, which is not part of this build, so they change nothing.
package com.growingio.android.sdk.collection;

import android.view.View;

import java.util.List;

public class GrowingIO extends AbstractGrowingIO {

    GrowingIO() {
    }

    public static void ignoredView(View view) {
    }

    public static void trackBanner(View banner, List<String> bannerDescriptions) {
    }

    public static void setViewContent(View view, String content) {
    }

    public static void setViewInfo(View view, String info) {
    }
}
