/*
 * Runs once before the tab layout is drawn. It records the layout's measured height as lastTab,
 * passes that height to FlyApp.setSchoolId, then unregisters itself.
 */
package com.lanvinex.flyapp;

import android.view.ViewTreeObserver;

import com.lanvinex.flyapp.app.FlyApp;

class HeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
    final MainActivity activity;
    HeightPreDrawListener(MainActivity act){
        this.activity=act;
    }
    @Override
    public boolean onPreDraw() {
        activity.lastTab=activity.tabLayout.getHeight();
        activity.tabLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        final FlyApp app = (FlyApp) activity.getApplicationContext();
        FlyApp.setSchoolId(activity.lastTab);
        // Returning false cancels only this draw pass; the listener is already removed, so later
        // passes draw normally.
        return false;
    }
}
