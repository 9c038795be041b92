package app.crop.image.callback;

import android.graphics.Bitmap;

import app.crop.image.model.ExifData;
import support.annotation.MaybeNull;
import support.annotation.NeverNull;

/**
 * Result of decoding the image to crop: the bitmap with its EXIF data and paths, or the failure.
 */
public interface BitmapLoadListener {
    void onBitmapLoaded(@NeverNull Bitmap bitmap, @NeverNull ExifData exifInfo, @NeverNull String imageInputPath, @MaybeNull String imageOutputPath);

    void onFailure(@NeverNull Exception bitmapWorkerException);
}
