/*
 * Holds one full-screen interstitial ad per manager instance rather than placing it inside a view.
 * Each created view is an empty container, and creating one also creates the ad if needed and
 * starts a load. The "destroy", "show" and "close" commands act on that one shared ad, whichever
 * view sends them. The manager itself is the SDK listener, and its callbacks do nothing beyond
 * logging a failed load.
 */
package com.lanvinex.flyapp.advertisement;

import android.widget.RelativeLayout;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.lanvinex.flyapp.advertisement.view.RCTAdLayout;
import com.lanvinex.flyapp.util.LogUtil;

import java.util.Map;

import javax.annotation.Nullable;

public class AdvertisementInterstitialManager extends SimpleViewManager<RCTAdLayout> implements UnifiedInterstitialADListener {
    private static String TAG = "AdvertisementInterstitialManager";
    private ReactApplicationContext context = null;
    private String NAME = "AdvertisementInterstitialView";
    /**
     * Command ids 1 to 3, exposed to JS by name in getCommandsMap and matched in receiveCommand.
     */
    private static int DESTORY=1;
    private static int SHOW=2;
    private static int CLOSE=3;
    private String posId="YOUR_INTERSTITIAL_POS_ID";
    /**
     * Overwritten by every createViewInstance, so it refers only to the most recently created
     * container.
     */
    private RCTAdLayout mainRl;
    private UnifiedInterstitialAD iad;
    public AdvertisementInterstitialManager(ReactApplicationContext context){
        this.context=context;
    }
    public AdvertisementInterstitialManager(ReactApplicationContext context,String pos,String name){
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
        mainRl=new RCTAdLayout(reactContext);
        RelativeLayout.LayoutParams aParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainRl.setLayoutParams(aParams);
        // One ad object is built per manager and reused until destroyed, so every later view reloads that same
        // object against the Activity captured first.
        if (iad == null) {
            iad = new UnifiedInterstitialAD(reactContext.getCurrentActivity(), "YOUR_APP_ID", posId, this);
        }
        iad.loadAD();
        return mainRl;
    }
    /**
     * Clearing iad after destroying it makes the next createViewInstance build a new ad with the
     * Activity current at that time.
     */
    private void destroy(){
        if(iad!=null){
            iad.destroy();
            iad = null;
        }
    }
    /**
     * Does nothing after a destroy, and does not check whether loadAD has finished.
     */
    private void show(){
        if(iad!=null){
            iad.show();
        }
    }
    private void close(){
        if(iad!=null){
            iad.close();
        }
    }
    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of(
                "destroy",
                DESTORY,
                "show",
                SHOW,
                "close",
                CLOSE);
    }
    @Override
    public void receiveCommand(RCTAdLayout root, int commandId, @Nullable ReadableArray args) {
        // root is only checked for null; every command acts on the manager's single ad, not on
        // anything inside root.
        if(commandId==DESTORY){
            if(root!=null) {
                destroy();
            }
        }else if(commandId==SHOW){
            if(root!=null) {
                show();
            }
        }else if(commandId==CLOSE){
            if(root!=null) {
                close();
            }
        }
    }
    @Override
    public void onNoAD(AdError adError) {
        // Only logs; nothing retries the load or tells JS.
        LogUtil.info(TAG,"onNoAD: "+adError.getErrorMsg());
    }

    @Override
    public void onADReceive() {

    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    /**
     * Closing does not reload here, so another show needs a new view or load first.
     */
    @Override
    public void onADClosed() {

    }
}
