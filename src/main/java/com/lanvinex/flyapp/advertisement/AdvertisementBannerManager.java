/*
 * Shows a banner ad from the com.qq.e SDK inside a React Native view. createViewInstance builds a
 * container and a separate listener instance for that view, adds a UnifiedBannerView sized from
 * the screen width, and starts the load at once. The JS side can send the "destroy" command, which
 * destroys every banner child of the view that sent it. When the SDK reports the banner closed,
 * the listener instance for that view emits a "topChange" event to JS, addressed to its
 * container's view id.
 */
package com.lanvinex.flyapp.advertisement;

import android.widget.RelativeLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.lanvinex.flyapp.MainApplication;
import com.lanvinex.flyapp.advertisement.view.RCTAdLayout;
import com.lanvinex.flyapp.util.LogUtil;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * View manager that shows a banner ad as a React Native view. Each view gets its own instance as
 * the SDK listener, so every banner callback arrives on the instance of its view.
 */
public class AdvertisementBannerManager extends SimpleViewManager<RCTAdLayout> implements UnifiedBannerADListener {
    /**
     * Log tag shared by all instances.
     */
    private static String TAG = "AdvertisementBannerManager";
    private ReactApplicationContext context = null;
    private String NAME = "AdvertisementBannerView";
    /**
     * Command id matched in receiveCommand and exposed to JS as "destroy" by getCommandsMap.
     */
    private static int DESTORY=1;
    /**
     * Default position id, replaced by the three-argument constructor and passed to each
     * UnifiedBannerView this manager creates.
     */
    private String posId="YOUR_BANNER_POS_ID";
    /**
     * The container and banner of one view, set on the listener instance createViewInstance makes
     * for that view.
     */
    private RCTAdLayout mainRl;
    private UnifiedBannerView unifiedBannerView;
    public AdvertisementBannerManager(ReactApplicationContext context){
        this.context=context;
    }
    /**
     * Used by the packager and by createViewInstance, so the per-view instance gets the same
     * context, position id and name as the registered manager.
     */
    public AdvertisementBannerManager(ReactApplicationContext context,String pos,String name){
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
        // The registered manager only builds views and takes commands; createViewInstance sets
        // mainRl and unifiedBannerView on this new instance, not on itself.
        AdvertisementBannerManager ad=new AdvertisementBannerManager(context,posId,NAME);
        ad.mainRl=new RCTAdLayout(reactContext);
        RelativeLayout.LayoutParams aParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        ad.mainRl.setLayoutParams(aParams);
        // The banner is bound to the current Activity. It uses ad as its listener, so onADClosed
        // can find this view's container.
        ad.unifiedBannerView = new UnifiedBannerView(reactContext.getCurrentActivity(), "YOUR_APP_ID", posId, ad);
        ad.mainRl.addView(ad.unifiedBannerView, getUnifiedBannerLayoutParams());
        // Loading starts as soon as the banner is attached, and results come back through the
        // listener callbacks.
        ad.unifiedBannerView.loadAD();
        return ad.mainRl;
    }
    private RelativeLayout.LayoutParams getUnifiedBannerLayoutParams() {
        LogUtil.debug(TAG,"getUnifiedBannerLayoutParams:"+MainApplication.getnScreenWidth());
        // The banner is as wide as the screen, with a 6.4:1 width-to-height ratio: a 1080 px width
        // gives 1080 / 6.4 = 168.75, rounded to 169 px high.
        return new RelativeLayout.LayoutParams(MainApplication.getnScreenWidth(), Math.round(MainApplication.getnScreenWidth() / 6.4f));
    }
    private void destroy(){
        if(unifiedBannerView!=null) {
            unifiedBannerView.destroy();
        }
    }
    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of(
                "destroy",
                DESTORY);
    }
    @Override
    public void receiveCommand(RCTAdLayout root, int commandId, @Nullable ReadableArray args) {
        // Destroy acts on the banner held by the view that sent the command.
        if(commandId==DESTORY){
            if(root!=null) {
                // Banners are destroyed but not removed from the container, and children of other
                // types are left untouched.
                for (int i = 0; i < root.getChildCount(); i++) {
                    if (root.getChildAt(i) instanceof UnifiedBannerView) {
                        ((UnifiedBannerView) root.getChildAt(i)).destroy();
                    }
                }
            }
        }
    }
    @Override
    public void onNoAD(AdError adError) {
        // Only logs, so the container keeps an empty banner and no event reaches JS.
        LogUtil.info(TAG,"onNoAD: "+adError.getErrorMsg());
    }

    /**
     * Receive, exposure, click, leave-app and overlay callbacks are ignored.
     */
    @Override
    public void onADReceive() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADClosed() {
        // mainRl is set only on per-view instances, so the guard skips the event when the instance
        // has no container.
        if(mainRl!=null&&context!=null) {
            WritableMap event = Arguments.createMap();
            event.putInt("target",132132);
            event.putString("msg", "close ad");
            // The event goes to the React view whose id is the container's, under the "topChange"
            // name, with a fixed target number and message.
            context.getJSModule(RCTEventEmitter.class).receiveEvent(
                    mainRl.getId(),
                    "topChange",
                    event);
        }
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }
}
