// Stand-in for the GrowingIO SDK's AbstractGrowingIO: the view-tagging calls only feed GrowingIO's
// analytics collector, which is not part of this build, so they change nothing.
package com.growingio.android.sdk.collection;

import android.view.View;
import android.widget.EditText;

public class AbstractGrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    AbstractGrowingIO() {
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public AbstractGrowingIO trackEditText(EditText editText) {
        return this;
    }

    public static void setViewID(View view, String id) {
    }
}
