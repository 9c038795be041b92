package app.cachesize;

public class Constants {

    /**
     * The downloaded patch zip that UpdateTask unpacks into the data folder and then deletes.
     */
    public static final String PATCH_ZIP_PATH = BundlePaths.patchZipPath;
}
