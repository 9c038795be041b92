// Stand-in for the Umeng social SDK's UMImage (the 4.x and 6.x forms the code uses): an image to
// share, given by a url, a local file or a drawable resource, with the text and compression that go
// with it.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {

    /** How the image is made small enough for the platform. */
    public enum CompressStyle {
        QUALITY
    }

    public String mText;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public CompressStyle compressStyle = CompressStyle.QUALITY;

    final String filePath;
    final int resId;

    public UMImage(Context context, String url) {
        this(url, null, 0);
    }

    public UMImage(Context context, int resId) {
        this(null, null, resId);
    }

    public UMImage(Context context, File file) {
        this(null, file == null ? null : file.getAbsolutePath(), 0);
    }

    UMImage(String url, String filePath, int resId) {
        super(url);
        this.filePath = filePath;
        this.resId = resId;
    }
}
