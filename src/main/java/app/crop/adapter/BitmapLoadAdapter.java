/*
 * Applies the result of an asynchronous bitmap decode to a TransformImageView. On success it
 * stores the input and output paths, the EXIF data and the bitmap on the view. On failure it logs
 * the exception and passes it to the view's transform listener, if one is set.
 */
package app.crop.adapter;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.graphics.Bitmap;
import android.util.Log;

import com.yalantis.ucrop.view.TransformImageView;

import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;

public class BitmapLoadAdapter implements BitmapLoadCallback {
    public final TransformImageView view;
    
    public BitmapLoadAdapter(TransformImageView uCropView) {
      this.view = uCropView;
    }

    @Override
    public void onBitmapLoaded(@NonNull Bitmap bitmap, @NonNull ExifInfo exifInfo, @NonNull String imageInputPath, @Nullable String imageOutputPath) {
       view.setImageInputPath(imageInputPath);
       view.setImageOutputPath(imageOutputPath);
       view.setExifInfo(exifInfo);
       // The decoded flag is set before the bitmap is handed over, so setImageBitmap runs with the
       // view already marked as decoded.
       view.mBitmapDecoded = true;
       view.setImageBitmap(bitmap);
    }

    @Override
    public void onFailure(@NonNull Exception bitmapWorkerException) {
      Log.e("TransformImageView", "onFailure: setImageUri", bitmapWorkerException);
      TransformImageView.TransformImageListener listener = view.mTransformImageListener;
      // With no listener set, the log entry is the only trace of the failure.
      if (null != listener) {
        listener.onLoadFailure(bitmapWorkerException);
      }
    }

  }
