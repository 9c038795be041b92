// Stand-in for the Tencent GDT ads SDK's SplashAD: building it fetches a splash ad and shows it in
// the container, waiting at most fetchDelay ms. No ad can be fetched here (the ad service can't be
// reached), so the listener gets onNoAD with AdError.NO_AD on the main thread at once and the
// container stays empty; the code goes on as without an ad.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final String appId;
    private final String posId;
    private final int fetchDelay;

    public SplashAD(Activity activity, ViewGroup container, View skipView, String appId, String posId,
                    final SplashADListener listener, int fetchDelay) {
        this.appId = appId;
        this.posId = posId;
        this.fetchDelay = fetchDelay;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onNoAD(AdError.noAd("splash"));
                }
            });
        }
    }
}
