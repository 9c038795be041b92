/*
 * Builds absolute paths for downloaded patch files. They live in a folder named by
 * MainApplication's package name under the external storage root, with a parallel "future" tree
 * for resources still downloading. The first read of any computed field runs class initialization,
 * which calls MainApplication.getInstance(). The plain string literals (ZIP_NAME,
 * JS_BUNDLE_REMOTE_URL, JS_BUNDLE_LOCAL_FILE, PATCH_IMG_FILE) are compile-time constants, so they
 * are inlined and reading them does not trigger that call.
 */
package com.lanvinex.flyapp.hotupdate;

import android.os.Environment;

import com.lanvinex.flyapp.MainApplication;

import java.io.File;

/**
 * 存放文件相关路径的工具类
 */
public class FileConstant {
    /**
     * Example: storage root R and package name P give R/P, and then
     * R/P/zun1patch/index.android.bundle for the bundle path.
     */
    public static final String JS_PATCH_LOCAL_FOLDER = Environment.getExternalStorageDirectory() + File.separator
            + MainApplication.getInstance().getAppPackageName();
    //大文件夹
    public static final String LOCAL_FOLDER = JS_PATCH_LOCAL_FOLDER + "/zun1patch";
    //图片assets和drawable
    public static final String DRAWABLE_PATH = JS_PATCH_LOCAL_FOLDER + "/zun1patch/drawable-mdpi/";
    //资源未下载完成下的路径
    public static final String FUTURE_JS_PATCH_LOCAL_FOLDER = JS_PATCH_LOCAL_FOLDER + "/future";
    /**
     * Same relative layout as DRAWABLE_PATH, but rooted at JS_PATCH_LOCAL_FOLDER/future.
     */
    public static final String FUTURE_DRAWABLE_PATH = FUTURE_JS_PATCH_LOCAL_FOLDER + "/zun1patch" + "/drawable-mdpi/";
    public static final String FUTURE_PAT_PATH = FUTURE_JS_PATCH_LOCAL_FOLDER + "/zun1patch" + "/bundle.pat";
    /**
     * 本地 JS 文件路径
     * 包名/zun1patch/index.android.bundle
     */
    public static final String JS_PATCH_LOCAL_PATH = JS_PATCH_LOCAL_FOLDER + File.separator + "zun1patch" + File.separator + FileConstant.JS_BUNDLE_LOCAL_FILE;
    /**
     * On Android File.separator is "/", so this equals LOCAL_FOLDER, and JS_PATCH_LOCAL_PATH
     * equals JS_BUNDLE_LOCAL_PATH.
     */
    public static final String JS_PATCH_LOCAL_DIR = JS_PATCH_LOCAL_FOLDER + File.separator + "zun1patch";
    /**
     * 本地 JS file 路径
     * 包名/zun1patch/index.android.bundle
     */
    public static final String JS_BUNDLE_LOCAL_PATH = JS_PATCH_LOCAL_FOLDER + "/zun1patch" + "/" + FileConstant.JS_BUNDLE_LOCAL_FILE;

    public static final String JS_PATCH_LOCAL_FILE = JS_PATCH_LOCAL_FOLDER + "/zun1patch" + "/" + "bundle.pat";


    public static final String ZIP_NAME = "zun1patch";

    //图片名字存放路径
    public static final String PATCH_IMG_NAMES_PATH = JS_PATCH_LOCAL_FOLDER + "/zun1patch/" + FileConstant.PATCH_IMG_FILE;

    public static final String JS_BUNDLE_REMOTE_URL = "http://downloads.example/zun1patch.zip";
    /**
     * These literals are compile-time constants, so the fields declared above that reference them
     * by qualified name get the real text, not null, despite the forward reference.
     */
    public static final String JS_BUNDLE_LOCAL_FILE = "index.android.bundle";
    public static final String PATCH_IMG_FILE = "patch_imgs.txt";
}
