// Stand-in for the uCrop fork's TransformImageView: an ImageView showing the image to crop through a matrix. It keeps
// the input and output paths and the EXIF data of the decoded image, whether a bitmap has been decoded, and the
// listener that hears about a failed load.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yalantis.ucrop.model.ExifInfo;

public class TransformImageView extends ImageView {

    public interface TransformImageListener {
        void onLoadFailure(Exception e);
    }

    public TransformImageListener mTransformImageListener;
    public boolean mBitmapDecoded;
    private String imageInputPath;
    private String imageOutputPath;
    private ExifInfo exifInfo;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setImageInputPath(String path) {
        imageInputPath = path;
    }

    public void setImageOutputPath(String path) {
        imageOutputPath = path;
    }

    public void setExifInfo(ExifInfo exifInfo) {
        this.exifInfo = exifInfo;
    }
}
