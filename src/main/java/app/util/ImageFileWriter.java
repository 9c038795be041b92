/*
 * Saves an image, given as base64 text or fetched from a URL, into the public DCIM directory and
 * returns a file Uri, or null on failure. Both sources are decoded to a Bitmap and passed to
 * saveBitmap, which picks a free file name, compresses the bitmap and broadcasts a media-scan
 * intent for the file. The two-argument overloads use JPEG at quality 100 with an empty name and
 * turn any exception into null.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class ImageFileWriter {
    public static Uri saveBase64Image(Context context, String base64img) {
        try {
            return saveBase64Image(context, "", base64img, Bitmap.CompressFormat.JPEG, 100);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Uri saveUrlImage(Context context, String urlString) {
        try {
            return saveUrlImage(context, "", urlString, Bitmap.CompressFormat.JPEG, 100);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Uri saveBase64Image(Context context, String rootDirectory, String base64img, Bitmap.CompressFormat format, int quality) {
        // Quality outside 1..100 falls back to 60, so both 0 and 150 become 60.
        if (quality <= 0 || quality > 100) quality = 60;
        // Strips a data-URI header: for data:image/png;base64,AAAA only AAAA is decoded. Text with
        // no comma is decoded whole.
        int pos = base64img.indexOf(",");
        if (pos != -1) {
            base64img = base64img.substring(pos + 1);
        }
        String picture = base64img;
        // Malformed base64 throws IllegalArgumentException, which only the two-argument overload
        // catches.
        byte[] stringByte = Base64.decode(picture, 0);
        // decodeByteArray gives null for bytes that are not an image, and saveBitmap then returns
        // null.
        Bitmap bitmap = BitmapFactory.decodeByteArray(stringByte, 0, stringByte.length);
        return saveBitmap(context, bitmap, rootDirectory, format, quality);
    }

    public static Uri saveUrlImage(Context context, String rootDirectory,  String urlString, Bitmap.CompressFormat format, int quality) {
        URL imageUrl = null;
        InputStream is = null;
        BufferedInputStream bis = null;
        try {
            imageUrl = new URL(urlString);
            URLConnection conn = imageUrl.openConnection();
            conn.connect();
            is = conn.getInputStream();
            // the content length is -1 when the server does not send it
            int contentLength = conn.getContentLength();
            // When the length is known, the buffer is sized to the whole image; otherwise the
            // default buffer size is used.
            bis = contentLength > 0 ? new BufferedInputStream(is, contentLength) : new BufferedInputStream(is);
            Bitmap bitmap = BitmapFactory.decodeStream(bis);
            Uri returnUri = saveBitmap(context, bitmap, rootDirectory, format, quality);
            return returnUri;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            // An IOException falls through to the final return null once both streams are closed.
            e.printStackTrace();
        }
        finally {
            if(is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static Uri saveBitmap(Context context, Bitmap bitmap, String rootDirectory, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return null;
        }
        File storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        storePath.mkdirs();

        if (!storePath.isDirectory()) {
            return null;
        }

        String extension = ".jpg";
        if (format == Bitmap.CompressFormat.PNG) {
            extension = ".png";
        }

        // rootDirectory is used as the base file name, not as a folder. When it is empty, the name
        // is the current time in milliseconds, e.g. 12345.jpg.
        String destFileName = TextUtils.isEmpty(rootDirectory) ? "" + System.currentTimeMillis() : rootDirectory;
        destFileName = destFileName + extension;

        File file = new File(storePath, destFileName);
        int iCopyNum = 0;
        FileOutputStream outStream = null;
        boolean isSuccess = false;
        try {
            // createNewFile returns false when the name is taken, so this tries the suffixes _0,
            // _1 and so on. Each suffix goes after the extension: if a.jpg is taken, the next try
            // is a.jpg_0.jpg.
            while (!file.createNewFile()) {
                String tmpFilename = destFileName + "_" + iCopyNum + extension;
                file = new File(storePath, tmpFilename);
                iCopyNum++;
            }
            outStream = new FileOutputStream(file);
            // If compress returns false, the file stays on disk and is still broadcast for
            // scanning, but null is returned.
            isSuccess = bitmap.compress(format, quality, outStream);
            outStream.flush();
            Uri returnUri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, returnUri));
            return isSuccess ? returnUri : null;
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after a caught exception. isSuccess is true here only if the failure came
        // after compress succeeded, e.g. in flush.
        return isSuccess ? Uri.fromFile(file) : null;
    }
}
