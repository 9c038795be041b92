package app.util.device.bar;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * What JS is told about the screen that shows the bars: the activity and its window size in pixels.
 */
public class Constants {

    public static WritableMap getActivityInfo(Activity activity) {
        WritableMap map = Arguments.createMap();
        if (activity == null) {
            return map;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        map.putString("activity", activity.getClass().getName());
        map.putInt("width", metrics.widthPixels);
        map.putInt("height", metrics.heightPixels);
        return map;
    }
}
