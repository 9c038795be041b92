package app.crop.adapter;

import support.annotation.MaybeNull;
import support.annotation.NeverNull;

import android.graphics.Bitmap;
import android.util.Log;

import com.yalantis.ucrop.view.TransformImageView;

import app.crop.image.callback.BitmapLoadListener;
import app.crop.image.model.ExifData;

public class BitmapLoadAdapter implements BitmapLoadListener {
    public final TransformImageView view;
    
    public BitmapLoadAdapter(TransformImageView uCropView) {
      this.view = uCropView;
    }

    @Override
    public void onBitmapLoaded(@NeverNull Bitmap bitmap, @NeverNull ExifData exifInfo, @NeverNull String imageInputPath, @MaybeNull String imageOutputPath) {
       view.setImageInputPath(imageInputPath);
       view.setImageOutputPath(imageOutputPath);
       view.setExifInfo(exifInfo);
       view.mBitmapDecoded = true;
       view.setImageBitmap(bitmap);
    }

    @Override
    public void onFailure(@NeverNull Exception bitmapWorkerException) {
      Log.e("TransformImageView", "onFailure: setImageUri", bitmapWorkerException);
      TransformImageView.TransformImageListener listener = view.mTransformImageListener;
      if (null != listener) {
        listener.onLoadFailure(bitmapWorkerException);
      }
    }

  }
