/*
 * Shows native express ads from the com.qq.e SDK inside React Native views. The packager registers
 * this class four times with different position ids and names. For each view, createViewInstance
 * makes a listener instance that holds the container and asks for one ad. When the ad arrives,
 * onADLoaded replaces whatever that container held with it and renders it. The "destroy" command
 * from JS destroys the ad views inside the view that sent it.
 */
package com.lanvinex.flyapp.advertisement;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.lanvinex.flyapp.advertisement.view.RCTAdLayout;
import com.lanvinex.flyapp.util.LogUtil;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class AdvertisementManager extends SimpleViewManager<RCTAdLayout> implements NativeExpressAD.NativeExpressADListener {
    private static String TAG = "AdvertisementManager";
    private ReactApplicationContext context = null;
    private String NAME = "AdvertisementMainView";
    private static int DESTORY=1;
    /**
     * Default position id, replaced by the three-argument constructor and passed to each
     * NativeExpressAD built here.
     */
    private String posId="YOUR_MAIN_POS_ID";
    private RCTAdLayout mainRl;
    /**
     * Loader for this view, set only on per-view instances.
     */
    private NativeExpressAD nativeExpressAD;
    /**
     * Ad currently shown in this instance's container; it is replaced on each onADLoaded.
     */
    private NativeExpressADView nativeExpressADView;
    public AdvertisementManager(ReactApplicationContext context){
        this.context=context;
    }
    public AdvertisementManager(ReactApplicationContext context,String pos,String name){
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
        // Each view gets its own instance as the SDK listener, holding that view's container and
        // ad, so views mounted at once each get their own ad.
        AdvertisementManager ad=new AdvertisementManager(context,posId,NAME);
        ad.mainRl=new RCTAdLayout(reactContext);
        RelativeLayout.LayoutParams aParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        ad.mainRl.setLayoutParams(aParams);
        // Full width with automatic height. Unlike the banner and splash managers, this loader
        // gets the React context rather than the current Activity.
        ad.nativeExpressAD=new NativeExpressAD(reactContext,new ADSize(ADSize.FULL_WIDTH,ADSize.AUTO_HEIGHT),"YOUR_APP_ID",posId,ad);
        // Requests a single ad; onADLoaded uses only the first one in the returned list.
        ad.nativeExpressAD.loadAD(1);
        return ad.mainRl;
    }
    @ReactProp(name = "test")
    public void setTest(RCTAdLayout view, int test) {
        LogUtil.debug("test","test:::::"+test);
    }
    private void destroy(){
        if(nativeExpressADView!=null){
            nativeExpressADView.destroy();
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
        if(commandId==DESTORY){
            // Destroys the ad view held by the view that sent the command; the NativeExpressAD
            // loader itself is kept.
            if(root!=null) {
                for (int i = 0; i < root.getChildCount(); i++) {
                    if (root.getChildAt(i) instanceof NativeExpressADView) {
                        ((NativeExpressADView) root.getChildAt(i)).destroy();
                    }
                }
            }
        }
    }
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        LogUtil.info(TAG,"onADLoaded: "+list.size());
        // The previous ad view is destroyed before it is replaced, so a repeat load does not leave
        // the old one alive.
        if(nativeExpressADView!=null){
            nativeExpressADView.destroy();
        }
        // mainRl is non-null here because the SDK only calls back the per-view instance created in
        // createViewInstance.
        if (mainRl.getVisibility() != View.VISIBLE) {
            mainRl.setVisibility(View.VISIBLE);
        }
        if (mainRl.getChildCount() > 0) {
            // Clears the container so it holds only the new ad view.
            mainRl.removeAllViews();
        }
        // list.get(0) throws on an empty list.
        nativeExpressADView = list.get(0);
        // The render result arrives later through onRenderSuccess or onRenderFail, and both only
        // log it.
        nativeExpressADView.render();
        mainRl.autoAddView(nativeExpressADView);
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        LogUtil.info(TAG,"onRenderFail: ");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        LogUtil.info(TAG,"onRenderSuccess: ");
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        LogUtil.info(TAG,"onADCloseOverlay: ");
    }

    @Override
    public void onNoAD(AdError adError) {
        // Only logs; the container keeps whatever it held before.
        LogUtil.info(TAG,"onNoAD: "+adError.getErrorMsg());
    }
}
