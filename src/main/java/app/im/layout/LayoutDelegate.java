/*
 * React Native activity delegate that wraps the React root view in a padded layout and returns
 * launch options set from outside. Callers set paddingTop and launchOptions before they are read.
 * wrapInLayout inflates layout_main_2, pads its top and places the React view inside. Pause and
 * resume log the host activity class name at error level.
 */
package app.im.layout;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.lanvinex.flyapp.R;

import javax.annotation.Nullable;

public class LayoutDelegate extends ReactActivityDelegate {

    public static final String TAG = "LayoutDelegateWrap";

    public Activity mActivity;
    public int paddingTop;

    public Bundle launchOptions;

    /**
     * Only this constructor sets mActivity; the FragmentActivity constructor leaves it null.
     */
    public LayoutDelegate(ReactActivity activity, @Nullable String mainComponentName) {
        super(activity, mainComponentName);
        mActivity = activity;
    }

    @Nullable
    public ReactRootView mReactRootView;

    public View wrapInLayout(ReactRootView view) {
        View weakView = getPlainActivity().getLayoutInflater().inflate(R.layout.layout_main_2, null);
        // Only the top is padded, using the value paddingTop has at this moment. Calling
        // setPaddingTop later does not change views that are already built.
        weakView.setPadding(0, paddingTop, 0, 0);
        LinearLayout rootView = weakView.findViewById(R.id.view);
        // -1 is MATCH_PARENT for both width and height, so the React view fills the LinearLayout.
        rootView.addView(view, -1, -1);
        return weakView;
    }

    @Override
    @Nullable
    public Bundle getLaunchOptions() {
        // This is null unless setLaunchOptions has been called.
        return this.launchOptions;
    }

    @Override
    public void onPause() {
        LogLog.e(TAG, getPlainActivity().getClass().getName());
        // Any Throwable from the superclass pause is caught and printed, so nothing thrown there
        // escapes this call.
        try {
            super.onPause();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogLog.e(TAG, getPlainActivity().getClass().getName());
    }


    public LayoutDelegate(FragmentActivity activity, @Nullable String mainComponentName) {
        super(activity, mainComponentName);
    }


    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }


    public void setLaunchOptions(Bundle launchOptions) {
        this.launchOptions = launchOptions;
    }
}
