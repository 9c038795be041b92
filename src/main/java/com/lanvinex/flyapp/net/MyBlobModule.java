package com.lanvinex.flyapp.net;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the bytes of JS Blobs in memory under a blob id, and reads files and content URIs for
 * them. The networking and web socket handlers in app.net.http store and resolve blobs here.
 */
public class MyBlobModule extends ReactContextBaseJavaModule {

    private final Map<String, byte[]> mBlobs = new HashMap<>();

    public MyBlobModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "BlobModule";
    }

    /**
     * Keeps data (not a copy) under a new blob id and returns the id.
     */
    public String store(byte[] data) {
        String blobId = UUID.randomUUID().toString();
        synchronized (mBlobs) {
            mBlobs.put(blobId, data);
        }
        return blobId;
    }

    /**
     * size bytes of the blob from offset on (size -1: up to the end), or null for an unknown id.
     */
    public byte[] resolve(String blobId, int offset, int size) {
        byte[] data;
        synchronized (mBlobs) {
            data = mBlobs.get(blobId);
        }
        if (data == null) {
            return null;
        }
        if (size == -1) {
            size = data.length - offset;
        }
        if (offset > 0 || size != data.length) {
            data = Arrays.copyOfRange(data, offset, offset + size);
        }
        return data;
    }

    public byte[] getBytesFromUri(Uri contentUri) throws IOException {
        InputStream is = getReactApplicationContext().getContentResolver().openInputStream(contentUri);
        if (is == null) {
            throw new FileNotFoundException("File not found for " + contentUri);
        }
        try {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            return byteBuffer.toByteArray();
        } finally {
            is.close();
        }
    }

    /**
     * The file's own name: the last path segment of a file URI, else the provider's display
     * name, else the last path segment.
     */
    public String getNameFromUri(Uri contentUri) {
        if ("file".equals(contentUri.getScheme())) {
            return contentUri.getLastPathSegment();
        }
        Cursor cursor = null;
        try {
            cursor = getReactApplicationContext().getContentResolver().query(
                    contentUri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contentUri.getLastPathSegment();
    }

    /**
     * Last change time in ms of a file URI; 0 for other URIs.
     */
    public long getLastModifiedFromUri(Uri contentUri) {
        if ("file".equals(contentUri.getScheme())) {
            return new File(contentUri.getPath()).lastModified();
        }
        return 0;
    }

    /**
     * The type the provider reports, else the type of the file extension, else "".
     */
    public String getMimeTypeFromUri(Uri contentUri) {
        String type = getReactApplicationContext().getContentResolver().getType(contentUri);
        if (type == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(contentUri.getPath());
            if (ext != null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            }
        }
        return type == null ? "" : type;
    }
}
