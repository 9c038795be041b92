package app.cachesize;

import android.os.Environment;

/**
 * Where a downloaded JS bundle patch is kept until it is checked and copied into the app's data
 * folder. The folder is emptied before each download and after the patch is applied. It lies on
 * external storage because the system DownloadManager writes there.
 */
public class BundlePaths {

    public static final String patchDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/flyapp/patch";

    /**
     * A patch given as a plain bundle file.
     */
    public static final String patchBundlePath = patchDir + "/index.android.bundle";

    /**
     * A patch given as a zip (its URL ends with ".zip").
     */
    public static final String patchZipPath = patchDir + "/patch.zip";
}
