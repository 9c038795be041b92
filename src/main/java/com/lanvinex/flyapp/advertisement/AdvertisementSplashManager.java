/*
 * Shows a splash ad from the com.qq.e SDK inside a React Native view. createViewInstance stretches
 * the container's first child to fill it, adds a small TextView for the SDK's skip control, and
 * constructs SplashAD with both views. No separate load call is made. The manager itself is the
 * listener for every view it creates, and its callbacks only log a failed load.
 */
package com.lanvinex.flyapp.advertisement;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.sum.slike.SuperLikeLayout;
import com.lanvinex.flyapp.advertisement.view.RCTAdLayout;
import com.lanvinex.flyapp.util.LogUtil;

public class AdvertisementSplashManager extends SimpleViewManager<RCTAdLayout> implements SplashADListener {
    private static String TAG = "AdvertisementSplashManager";
    private ReactApplicationContext context = null;
    private String NAME = "AdvertisementSplashView";
    private static int ADDVIEW=1;
    private String posId="YOUR_SPLASH_POS_ID";
    private RCTAdLayout mainRl;
    private SplashAD splashAD;
    public AdvertisementSplashManager(ReactApplicationContext context){
        this.context=context;
    }
    public AdvertisementSplashManager(ReactApplicationContext context,String pos,String name){
        this.context=context;
        posId=pos;
        NAME=name;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected RCTAdLayout createViewInstance(ThemedReactContext reactContext) {
        // Overwritten on each call, so mainRl refers only to the most recent view.
        mainRl=new RCTAdLayout(reactContext);
        RelativeLayout.LayoutParams aParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainRl.setLayoutParams(aParams);
        TextView skipView = new TextView(reactContext);
        skipView.setLayoutParams(new RelativeLayout.LayoutParams(50,50));
        skipView.setText("");
        // The cast requires the new container to already hold a RelativeLayout as its first child;
        // without one, the next line fails on null.
        RelativeLayout adll=(RelativeLayout)mainRl.getChildAt(0);
        // The ad container fills the whole view.
        adll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        // Added after the ad container, so it comes later in child order and is drawn on top.
        mainRl.addView(skipView);
        // Gets the current Activity, the ad container and the skip view, with this manager as
        // listener and 5000 as the last argument.
        splashAD = new SplashAD(reactContext.getCurrentActivity(),adll, skipView,"YOUR_APP_ID", posId, this, 5000);
        return mainRl;
    }
    private void doTest(RelativeLayout rl) {
    }
    @ReactProp(name = "test")
    public void setTest(SuperLikeLayout view, int test) {
        LogUtil.debug("test","test:::::"+test);
    }

    @Override
    public void onNoAD(AdError adError) {
        // Only logs, so the ad container stays empty and JS is not told.
        LogUtil.info(TAG,"onNoAD: "+adError.getErrorMsg());
    }

    /**
     * Dismiss, present, click, tick and exposure callbacks are ignored.
     */
    @Override
    public void onADDismissed() {

    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long l) {

    }

    @Override
    public void onADExposure() {

    }
}
