/*
 * Gives JavaScript, under the name "barTools", two calls that hide or restore the current
 * activity's status bar through ImmersionBar. Each call first checks for an activity. It then
 * passes through an RxJava pipeline that subscribes on the io scheduler and delivers on the main
 * thread, and looks the activity up again before applying the bar flag. Static fields also hold
 * the last-built module, a main-looper Handler and an activity set by initActivity; the two React
 * methods read none of these.
 */
package com.lanvinex.flyapp.bar.navigationbarheight;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.gyf.barlibrary.BarHide;

import com.gyf.barlibrary.ImmersionBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class BarModule extends ReactContextBaseJavaModule {

    public static BarModule mModule;
    public static Handler mHandler = new Handler(Looper.getMainLooper());
    public static Activity mActivity;
    public final ReactContext mContext;

    public BarModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Each new instance overwrites mModule, so it refers to the most recently created module.
        mModule = this;
        mContext = reactContext;
    }

    @Override
    public String getName() {
        return "barTools";
    }

    public static void initActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * @param runnable
     * @description 在主线程执行runnable
     */
    public static void runOnMainThread(Runnable runnable) {
        // The runnable is posted to the main looper's queue, so it runs later even when this is
        // called from the main thread.
        mHandler.post(runnable);
    }

    @ReactMethod
    public void hideBar() {
        if (mContext.getCurrentActivity() != null) {
            // The empty string only triggers the subscriber; observeOn(mainThread) makes the
            // ImmersionBar work run on the UI thread whichever thread the bridge called from.
            Observable.just("")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        // The activity is read again because it may have gone away between the
                        // check above and this main-thread callback.
                        Activity activity = mContext.getCurrentActivity();
                        if (activity != null) {
                            ImmersionBar.with(activity)
                                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                                    .init();
                        }
                    });
        }
    }

    @ReactMethod
    public void resetBar() {
        if (mContext.getCurrentActivity() != null) {
            Observable.just("")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        Activity activity = mContext.getCurrentActivity();
                        if (activity != null) {
                            // Passing FLAG_SHOW_BAR to hideBar brings back the bars that hideBar()
                            // hid.
                            ImmersionBar.with(activity)
                                    .hideBar(BarHide.FLAG_SHOW_BAR)
                                    .init();
                        }
                    });
        }
    }
}
