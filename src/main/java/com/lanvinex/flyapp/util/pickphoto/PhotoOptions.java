/*
 * Mutable settings for a photo pick or crop, exposed through
 * PhotoPickerCallback.getPhotoOptions(). The defaults give a square 1:1 aspect, a 300 by 300
 * output, any image MIME type and JPEG compression.
 */
package com.lanvinex.flyapp.util.pickphoto;

import android.graphics.Bitmap;
import android.net.Uri;

public class PhotoOptions {
    public static final int ASPECT_X = 1;
    public static final int OUTPUT_SIZE = 300;
    public static final String MIME_TYPE_IMAGE = "image/*";
    public static final String COMPRESS_FORMAT_JPEG = Bitmap.CompressFormat.JPEG.toString();

    /**
     * Evaluated for each new instance, so every PhotoOptions asks PhotoUtils for its own default
     * URI.
     */
    public Uri outputUri = PhotoUtils.defaultOutputUri();
    public boolean cropEnabled;
    public String mimeType = MIME_TYPE_IMAGE;      // 选取的照片图像的MIME类型，默认为"image/*"
    public String compressFormat = COMPRESS_FORMAT_JPEG;
    public String returnData = "true";
    public boolean showCamera = true;
    public boolean freeAspect = false;
    public boolean scaleCrop = true;
    public boolean faceDetect = true;
    public int aspectX = ASPECT_X;
    public int aspectY = ASPECT_X;
    public int outputX = OUTPUT_SIZE;
    public int outputY = OUTPUT_SIZE;

}
