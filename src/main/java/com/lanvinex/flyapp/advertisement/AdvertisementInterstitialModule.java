/*
 * Gives JS direct control of one interstitial ad per module instance through create, show, close
 * and destroy, with no view involved. create builds the ad on first use and starts a load, and
 * show does nothing until create has run. show, close and destroy move their work onto the Android
 * main thread through RxJava, so each returns to JS before the ad call runs. When the ad is
 * closed, the module reloads it so a later show has content.
 */
package com.lanvinex.flyapp.advertisement;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.lanvinex.flyapp.util.LogUtil;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdvertisementInterstitialModule extends ReactContextBaseJavaModule implements UnifiedInterstitialADListener {
    /**
     * Name under which JS sees this module; canOverrideExistingModule returning true lets it
     * replace a module already registered under that name.
     */
    private static String NAME="AdvertisementInterstitialModule";
    private static String TAG="AdvertisementInterstitialModule";
    private UnifiedInterstitialAD iad;
    private ReactApplicationContext _context = null;

    public AdvertisementInterstitialModule(ReactApplicationContext reactContext) {
        super(reactContext);
        _context = reactContext;
    }
    @Override
    public String getName() {
        return NAME;
    }
    @ReactMethod
    public void create(){
        // The ad is created when none is held and bound to the Activity current at that call. Every call,
        // including the first, starts a new load.
        if (iad == null) {
            // Unlike the view managers, this module has a fixed position id that no constructor
            // can change.
            iad = new UnifiedInterstitialAD(getReactApplicationContext().getCurrentActivity(), "YOUR_APP_ID", "YOUR_INTERSTITIAL_POS_ID", this);
        }
        iad.loadAD();
    }
    @ReactMethod
    public void show(){
        try {
            // One empty string is emitted on a new thread and delivered on the main thread, so
            // onNext runs the ad call on the main thread; the value itself is ignored. Errors in
            // the stream reach the empty onError and are dropped, and the catch only covers
            // exceptions thrown while subscribing.
            Observable.just("").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(String s) {
                    // iad is read when onNext runs, so a destroy that has already run in between
                    // turns this into a no-op.
                    if (iad != null) {
                        iad.show();
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.debug(TAG, "MESSAGE:" + e.getMessage());
        }
    }
    @ReactMethod
    public void close(){
        try {
            // Same main-thread pattern as show.
            Observable.just("").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onCompleted() {
                }
                @Override
                public void onError(Throwable e) {
                }
                @Override
                public void onNext(String s) {
                    if (iad != null){
                        iad.close();
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.debug(TAG, "MESSAGE:" + e.getMessage());
        }
    }
    @ReactMethod
    public void destroy(){
        try {
            Observable.just("").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onCompleted() {
                }
                @Override
                public void onError(Throwable e) {
                }
                @Override
                public void onNext(String s) {
                    if (iad != null) {
                        // Setting iad to null lets a later create build a new ad, and it stops
                        // onADClosed from reloading a destroyed one.
                        iad.destroy();
                        iad = null;
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.debug(TAG, "MESSAGE:" + e.getMessage());
        }
    }
    @Override
    public void onADReceive() {
        LogUtil.info(TAG, "onADReceive: ");
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtil.info(TAG, "onNoAD: " + adError.getErrorMsg());
    }

    @Override
    public void onADOpened() {
        LogUtil.info(TAG, "onADOpened: ");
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

    @Override
    public void onADClosed() {
        // Reloads after every close so that the next show has a fresh ad; once destroy has run,
        // iad is null and nothing happens.
        if(iad!=null) {
            iad.loadAD();
        }
    }

    @Override
    public boolean canOverrideExistingModule() {
        return true;
    }
}
