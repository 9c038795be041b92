package app.crop.image.callback;

import android.graphics.Bitmap;

import app.crop.image.model.ExifData;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Result of decoding the image to crop: the bitmap with its EXIF data and paths, or the failure.
 */
public interface BitmapLoadListener {
    void onBitmapLoaded(@NonNull Bitmap bitmap, @NonNull ExifData exifInfo, @NonNull String imageInputPath, @Nullable String imageOutputPath);

    void onFailure(@NonNull Exception bitmapWorkerException);
}
