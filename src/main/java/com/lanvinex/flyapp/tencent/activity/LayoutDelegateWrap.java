/*
 * Extends the React Native activity delegate so the host can supply launch options and a
 * status-bar height before the React view is built. setLaunchOptions stores a Bundle that
 * getLaunchOptions later returns to the delegate. setStatusBarHeight sets the top padding that
 * createMain applies when it nests a ReactRootView inside an inflated layout. Both setters must
 * run first for their values to take effect. Resume and pause log the host activity's class name.
 */
package com.lanvinex.flyapp.tencent.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.lanvinex.flyapp.R;

import javax.annotation.Nullable;

public class LayoutDelegateWrap extends ReactActivityDelegate {

    static final String TAG = "LayoutDelegateWrap";

    private Activity mActivity;
    @Nullable
    private ReactRootView mReactRootView;
    private Bundle mProps;
    private int statusBarHeight;

    public LayoutDelegateWrap(ReactActivity activity, @Nullable String mainComponentName) {
        super(activity, mainComponentName);
        mActivity = activity;
    }

    public LayoutDelegateWrap(FragmentActivity fragmentActivity, @Nullable String mainComponentName) {
        super(fragmentActivity, mainComponentName);
    }

    /**
     * Inflates with a null parent, so the returned view is not attached and the caller must add
     * it. The top padding is statusBarHeight, which is 0 unless setStatusBarHeight ran first; a
     * height of 72 px leaves a 72 px band above the React view. The React view fills the
     * LinearLayout in both directions.
     */
    View createMain(ReactRootView view){
        View main = getPlainActivity().getLayoutInflater().inflate(R.layout.layout_main_2, null);
        main.setPadding(0, statusBarHeight, 0, 0);
        LinearLayout layout = main.findViewById(R.id.view);
        layout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return main;
    }

    /**
     * Called when the host activity is resumed; logs the class name of the host activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogLog.e(TAG, this.getPlainActivity().getClass().getName());
    }

    /**
     * Called when the host activity is paused; logs the host activity and forwards the pause,
     * ignoring any failure thrown by it.
     */
    @Override
    protected void onPause() {
        LogLog.e(TAG, this.getPlainActivity().getClass().getName());
        // A throwable from the superclass pause is printed and dropped, so it never reaches the
        // host activity.
        try {
            super.onPause();
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    @Nullable
    @Override
    protected Bundle getLaunchOptions() {
        // Null until setLaunchOptions is called, in which case no initial props are passed.
        return mProps;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public void setLaunchOptions(Bundle props) {
        mProps = props;
    }
}
