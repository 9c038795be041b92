/*
 * Holds the application Context in a lazily created singleton and reads settings through it.
 * Manifest meta-data comes from PackageManager, and string entries come from the "flyapp"
 * ResourceBundle. setContext must run before the meta-data getters, which otherwise throw
 * NullPointerException.
 */
package com.lanvinex.flyapp.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ResourceBundle;

public class AppContextHolder {

    private Context context;

    private static AppContextHolder instance;

    private AppContextHolder() {

    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists.
     */
    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Later calls replace the held context for every caller.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * A null key, missing meta-data or a package lookup failure all return null.
     */
    public String getMetaDataString(String key) {
        if (context == null) {
            throw new NullPointerException("Please init the context");
        }
        Bundle bundle;
        if (key != null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                bundle = info != null ? info.metaData : null;
                if (bundle != null) {
                    return bundle.getString(key);
                }
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same lookup as getMetaDataString. Every failure path, and an absent key, returns false.
     */
    public boolean getMetaDataBoolean(String key) {
        if (context == null) {
            throw new NullPointerException("Please init the context");
        }
        Bundle bundle;
        if (key != null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                bundle = info != null ? info.metaData : null;
                if (bundle != null) {
                    return bundle.getBoolean(key);
                }
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Loads the bundle on each call; an absent key throws MissingResourceException.
     */
    public String getBundleString(String key) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("flyapp");
        return resourceBundle.getString(key);
    }

    /**
     * Only the exact string "true" counts, and a missing key throws instead of returning false.
     */
    public boolean isBundleTrue(String key) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("flyapp");
        return resourceBundle.getString(key).equals("true");
    }
}
