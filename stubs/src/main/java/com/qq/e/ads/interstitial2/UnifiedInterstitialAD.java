// Stand-in for the Tencent GDT ads SDK's UnifiedInterstitialAD: loads one interstitial ad and shows
// it over the activity. No ad can be fetched here (the ad service can't be reached), so loadAD
// reports onNoAD with AdError.NO_AD on the main thread; show then has no ad to show and does
// nothing, as the SDK does before an ad is received, and close has nothing open to close.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    private final String appId;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (destroyed || listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onNoAD(AdError.noAd("interstitial"));
                }
            }
        });
    }

    /** Shows the loaded ad; none is ever loaded here. */
    public void show() {
    }

    /** Closes the ad on show; none is open here. */
    public void close() {
    }

    public void destroy() {
        destroyed = true;
    }
}
