// Stand-in for uCrop's BitmapLoadCallback: the outcome of decoding the image to crop.
package com.yalantis.ucrop.callback;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.yalantis.ucrop.model.ExifInfo;

/**
 * Result of decoding the image to crop: the bitmap with its EXIF data and paths, or the failure.
 */
public interface BitmapLoadCallback {
    void onBitmapLoaded(@NonNull Bitmap bitmap, @NonNull ExifInfo exifInfo, @NonNull String imageInputPath, @Nullable String imageOutputPath);

    void onFailure(@NonNull Exception bitmapWorkerException);
}
