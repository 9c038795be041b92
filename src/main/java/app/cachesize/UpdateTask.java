/*
 * Runnable started by startHotUpdate that extracts the patch archive into the data directory and
 * then deletes it.
 */
package app.cachesize;

import android.content.Context;

import app.util.AssetsCopier;

public final class UpdateTask implements Runnable{
    public final Context context;

    public UpdateTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if ((Boolean)PrefsStore.from(context).get(
                "firstUpdate")) {
            FileUtils.extractZip(AssetsCopier.getInstance().getDataDir());
        } else {
            FileUtils.extractZip(AssetsCopier.getInstance().getDataDir());
        }
        // Runs whatever happened during extraction, since extractZip reports no errors.
        FileUtils.deleteFile(Constants.PATCH_ZIP_PATH);
    }
}
