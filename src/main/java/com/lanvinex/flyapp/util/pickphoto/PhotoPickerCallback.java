/*
 * Contract a photo host implements: pick, cancel and save notifications, plus the options and
 * Activity it supplies.
 */
package com.lanvinex.flyapp.util.pickphoto;

import android.app.Activity;

public interface PhotoPickerCallback {
    void onPhotoPicked(String photoPath);

    void onPhotoCancelled();

    void onPhotoSaved(String photoPath);

    PhotoOptions getPhotoOptions();

    Activity getHostActivity();
}
