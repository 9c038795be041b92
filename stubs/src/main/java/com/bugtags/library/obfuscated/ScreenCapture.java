// Stand-in for the Bugtags SDK's ScreenCapture: draws an activity's window into a JPEG file,
// leaving out the views the delegate excludes (the SDK's floating button).
package com.bugtags.library.obfuscated;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class ScreenCapture {

    public interface Delegate {
        Point getScreenSize(Point point);

        boolean isExcludedView(View v);
    }

    private static Delegate delegate;

    public static void setDelegate(Delegate d) {
        delegate = d;
    }

    public static void capture(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth();
        int h = root.getHeight();
        if ((w <= 0 || h <= 0) && delegate != null) {
            Point p = delegate.getScreenSize(new Point());
            w = p.x;
            h = p.y;
        }
        if (w <= 0 || h <= 0) {
            throw new IOException("window has no size");
        }
        ArrayList<View> hidden = new ArrayList<View>();
        hideExcluded(root, hidden);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
        } finally {
            for (View v : hidden) {
                v.setVisibility(View.VISIBLE);
            }
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } finally {
            IoUtils.closeQuietly(out);
            bitmap.recycle();
        }
    }

    private static void hideExcluded(View v, ArrayList<View> hidden) {
        if (delegate != null && delegate.isExcludedView(v) && v.getVisibility() == View.VISIBLE) {
            v.setVisibility(View.INVISIBLE);
            hidden.add(v);
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                hideExcluded(g.getChildAt(i), hidden);
            }
        }
    }
}
