// Stand-in for the Tencent GDT ads SDK's NativeExpressADView: the view of one loaded native express
// ad. The NativeExpressAD stand-in never loads one (see there), so none is made here; render and
// destroy act on the plain view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    private boolean destroyed;

    public NativeExpressADView(Context context) {
        super(context);
    }

    /** Lays the ad out; an ad destroyed before is not shown again. */
    public void render() {
        if (!destroyed) {
            requestLayout();
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
