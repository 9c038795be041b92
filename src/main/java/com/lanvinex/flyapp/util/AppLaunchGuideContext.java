/*
 * Tracks whether launch and guide images are stored for the installed app version, and asks the
 * server for new ones. Both requests call the same API method with the screen size and a type
 * flag, and pass this object to the reply callback. Flags live in one SharedPreferences file under
 * keys ending in the version code, so an upgrade starts with fresh flags.
 */
package com.lanvinex.flyapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.app.FlyApp;

import java.io.Serializable;
import java.util.TreeMap;

public class AppLaunchGuideContext {

    private final int launchVersion = 1;

    private final int guideVersion = 1;

    private Context context;

    private static AppLaunchGuideContext instance;

    public enum Type {
        GUIDE, LAUNCH
    }

    /**
     * Takes the context held by AppContextHolder at first use. If none was set yet, context stays
     * null and both request methods skip sending.
     */
    private AppLaunchGuideContext(){
        context = AppContextHolder.getInstance().getContext();
    }

    /**
     * Double-checked lazy creation: the outer check avoids taking the lock once the instance
     * exists.
     */
    public static AppLaunchGuideContext getInstance() {
        if (instance == null) {
            synchronized (AppLaunchGuideContext.class) {
                if (instance == null) {
                    instance = new AppLaunchGuideContext();
                }
            }
        }
        return instance;
    }

    /**
     * The key is the state string plus the version code; for example, version 12 reads tag+"12".
     * Returns false until saveImagesState has written that key.
     */
    public boolean isLaunchImageSaved(){
        return context.getSharedPreferences(context.getString(R.string.launch_guide),
                Context.MODE_PRIVATE).getBoolean(context.getResources().
                getString(R.string.launcher_images_state) + FlyApp.getVersionCode(context), false);
    }

    /**
     * Uses the same key scheme as the launch flag, but an unset key counts as saved, because the
     * default is true.
     */
    public boolean isGuideImageSaved(){
        return context.getSharedPreferences(context.getString(R.string.launch_guide),
                Context.MODE_PRIVATE).getBoolean(context.getResources().
                getString(R.string.guide_images_state) + FlyApp.getVersionCode(context), true);
    }

    public boolean hasMultipleGuides(){
        return getVersionCode(Type.GUIDE) > 1;
    }

    /**
     * nType 0 requests launch images, and the TreeMap keeps the parameters sorted by name.
     */
    public void requestLaunchGuidance() {
        if (context != null) {

            final DisplayMetrics dm = context.getResources().getDisplayMetrics();
            TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
            params.put("nCode", String.valueOf(getVersionCode(Type.LAUNCH)));
            params.put("nType", String.valueOf(0));
            params.put("nScreenWidth", String.valueOf(dm.widthPixels));
            params.put("nScreenHeight", String.valueOf(dm.heightPixels));
            ApiClient.sendAsync(context, "Setting.getGuidance", params, new LaunchGuideCallback(this));
        }
    }

    /**
     * Same request as requestLaunchGuidance, but with nType 1 and the guide version code, answered
     * through GuideCallback.
     */
    public void requestGuideImages() {
        if (context != null) {

            final DisplayMetrics dm = context.getResources().getDisplayMetrics();
            TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
            params.put("nCode", String.valueOf(getVersionCode(Type.GUIDE)));
            params.put("nType", String.valueOf(1));
            params.put("nScreenWidth", String.valueOf(dm.widthPixels));
            params.put("nScreenHeight", String.valueOf(dm.heightPixels));
            ApiClient.sendAsync(context, "Setting.getGuidance", params, new GuideCallback(this));
        }
    }

    private boolean isLessThan(int original, int current) {
        return original < current;
    }

    private int getVersionCode(Type type) {
        return 1;
    }

    /**
     * Writes the flag for the current version and removes only the key of the version just before
     * it. At version 12 it drops tag+"11" and sets tag+"12"; older keys stay in place.
     */
    public void saveImagesState(boolean state, Type type){
        int versionCode = FlyApp.getVersionCode(context);
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.launch_guide),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String tag = null;
        switch (type){
            case LAUNCH:
                tag = context.getString(R.string.launcher_images_state);
                break;
            case GUIDE:
                tag = context.getString(R.string.guide_images_state);
                break;
        }
        editor.remove(tag + (versionCode - 1));
        editor.putBoolean(tag + versionCode, state);
        // commit writes synchronously, so the flag is stored before this method returns.
        editor.commit();
        Log.d(getClass().getName(), "" + state);
    }

    /**
     * Stores the raw reply JSON under the resource key for the given type, with no version suffix.
     */
    public void saveImagesJson(String json, Type type){
        switch (type){
            case LAUNCH:
                UserPreferenceUtil.putString(context, R.string.launcher_images_json, json);
                break;
            case GUIDE:
                UserPreferenceUtil.putString(context, R.string.guide_images_json, json);
                break;
        }
    }
}
