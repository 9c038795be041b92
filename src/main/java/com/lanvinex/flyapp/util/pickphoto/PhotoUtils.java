package com.lanvinex.flyapp.util.pickphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.lanvinex.flyapp.util.AppContextHolder;
import com.lanvinex.flyapp.util.CompressImage;

import java.io.File;

/**
 * 照片选取、拍照和裁剪的结果处理，供 BasePhotoActivity 使用。
 * Request codes are RequestCode.MSG_DO_CAMERA_GET_PIC, MSG_DO_GALLERY_GET_PIC and
 * MSG_DO_CUTOUT_GET_PIC; the options come from the callback, or the defaults when it gives none.
 */
public class PhotoUtils {

    /**
     * A new file in the app's cache directory (external storage before the context is set).
     */
    public static Uri defaultOutputUri() {
        Context context = AppContextHolder.getInstance().getContext();
        File dir = context != null ? context.getCacheDir() : Environment.getExternalStorageDirectory();
        return Uri.fromFile(new File(dir, "photo_" + System.currentTimeMillis() + ".jpg"));
    }

    public static boolean deleteOutputFile(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return false;
        }
        File file = new File(uri.getPath());
        return file.exists() && file.delete();
    }

    public static void handleActivityResult(PhotoPickerCallback callback, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onPhotoCancelled();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        PhotoOptions options = callback.getPhotoOptions();
        if (options == null) {
            options = new PhotoOptions();
        }
        switch (requestCode) {
            case RequestCode.MSG_DO_CAMERA_GET_PIC:
                // The camera wrote the picture to outputUri.
                if (options.cropEnabled) {
                    startCrop(callback.getHostActivity(), options.outputUri, options);
                } else {
                    callback.onPhotoPicked(options.outputUri.getPath());
                }
                break;
            case RequestCode.MSG_DO_GALLERY_GET_PIC:
                Uri picked = data == null ? null : data.getData();
                if (picked == null) {
                    callback.onPhotoCancelled();
                } else if (options.cropEnabled) {
                    startCrop(callback.getHostActivity(), picked, options);
                } else {
                    callback.onPhotoPicked(getPath(callback.getHostActivity(), picked));
                }
                break;
            case RequestCode.MSG_DO_CUTOUT_GET_PIC:
                // With return-data the crop comes back as a Bitmap; it is written to outputUri.
                Bitmap bitmap = data == null || data.getExtras() == null ? null
                        : (Bitmap) data.getExtras().getParcelable("data");
                if (bitmap != null) {
                    CompressImage.saveJPGE_After(bitmap, options.outputUri.getPath());
                }
                callback.onPhotoSaved(options.outputUri.getPath());
                break;
            default:
                break;
        }
    }

    private static void startCrop(Activity activity, Uri source, PhotoOptions options) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, options.mimeType);
        intent.putExtra("crop", "true");
        if (!options.freeAspect) {
            intent.putExtra("aspectX", options.aspectX);
            intent.putExtra("aspectY", options.aspectY);
        }
        intent.putExtra("outputX", options.outputX);
        intent.putExtra("outputY", options.outputY);
        intent.putExtra("scale", options.scaleCrop);
        intent.putExtra("noFaceDetection", !options.faceDetect);
        intent.putExtra("outputFormat", options.compressFormat);
        intent.putExtra("return-data", Boolean.parseBoolean(options.returnData));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, options.outputUri);
        activity.startActivityForResult(intent, RequestCode.MSG_DO_CUTOUT_GET_PIC);
    }

    /**
     * File path of a picked image: file Uris give their path, content Uris are looked up in the
     * media store.
     */
    private static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
