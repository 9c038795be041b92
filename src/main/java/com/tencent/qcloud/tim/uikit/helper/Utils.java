/*
 * Checks five runtime permissions covering storage, camera, microphone and phone state. On API 23
 * and above it asks for all the missing ones in one request from the given Activity.
 */
package com.tencent.qcloud.tim.uikit.helper;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    public static final String TAG = "Utils";
    /**
     * The activity's onRequestPermissionsResult receives this code with the user's answer.
     */
    public static final int REQ_PERMISSION_CODE = 0x100;

    /**
     * Returns true below API 23 or when all five permissions are already granted. It returns false
     * as soon as a request has been issued, without waiting for the answer, so callers must handle
     * the outcome in the activity callback.
     */
    public static boolean checkPermission(Activity ctx) {
        boolean ret = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> lacks = new ArrayList<>();
            // Grant state is read through the application context, while the request itself goes
            // through the Activity that was passed in.
            if (ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                lacks.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                lacks.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                lacks.add(Manifest.permission.RECORD_AUDIO);
            }

            if (ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                lacks.add(Manifest.permission.READ_PHONE_STATE);
            }

            if (ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                lacks.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }


            if (lacks.size() != 0) {
                ret = false;
                String[] permissions = new String[lacks.size()];
                for (int i = 0; i < lacks.size(); i++) {
                    permissions[i] = lacks.get(i);
                }
                androidx.core.app.ActivityCompat.requestPermissions(ctx, permissions, REQ_PERMISSION_CODE);
            }
        }
        return ret;
    }
}
