/*
 * Applies text patches to the JavaScript bundle under the app's files directory and starts
 * patch-archive extraction on a background thread. applyPendingPatch patches the packaged asset
 * bundle. commitFuturePatch patches the bundle already written to disk with a staged patch and
 * then copies the staged images over. Both go through writeBundle, which always writes the same
 * bundle path, and each deletes its patch only after a successful write. markFirstUpdate stores a
 * preference flag that UpdateTask reads.
 */
package app.cachesize;

import android.content.Context;

import com.lanvinex.flyapp.hotupdate.diff_match_patch;

import app.util.GatedLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;

public class HotUpdate {

    /**
     * result starts as existedBefore, so a path that already exists logs success. firstUpdate is
     * set true only when the path had to be created, whether or not mkdirs succeeded.
     */
    public static void markFirstUpdate(Context context, String WX_MAIN_JS_PATH){
        File WxMainJsFile = new  File(WX_MAIN_JS_PATH);
        boolean existedBefore = WxMainJsFile.exists();
        boolean result = existedBefore;
        if (!WxMainJsFile.exists()) {
            result = WxMainJsFile.mkdirs();
        }
        if (result){
            GatedLog.debug("HotUpdate", "Create \"" + WX_MAIN_JS_PATH + "\" success!");
        }else{
            GatedLog.debug("HotUpdate", "Create \"" + WX_MAIN_JS_PATH + "\" fail!");
        }
        if (existedBefore) {
            PrefsStore.from(context).put("firstUpdate", false);
        }else{
            PrefsStore.from(context).put("firstUpdate", true);
        }
    }

    public static void init() {
    }

    public static void applyPendingPatch(Context context){
        String file = FileUtils.readAssetBundle(context);
        String pendingPatch = FileUtils.readFileChars("/data/data/com.lanvinex.flyapp/files/zun1patch/bundle.pat");
        if (!writeBundle(pendingPatch, file)) {
            return;
        }
        ///删除旧的更新补丁
        FileUtils.deleteFile("/data/data/com.lanvinex.flyapp/files/zun1patch/bundle.pat");
    }

    public static void commitFuturePatch(){
        String file = FileUtils.readFileAsString("/data/data/com.lanvinex.flyapp/files/zun1patch/index.android.bundle");
        String pendingPatch = FileUtils.readFileChars("/data/data/com.lanvinex.flyapp/files/future/zun1patch/bundle.pat");
        if (!writeBundle(pendingPatch, file)) {
            return;
        }
        FileUtils.copyDirectory("/data/data/com.lanvinex.flyapp/files/future/zun1patch/drawable-mdpi/",
                "/data/data/com.lanvinex.flyapp/files/zun1patch/drawable-mdpi/");
        FileUtils.deleteRecursive("/data/data/com.lanvinex.flyapp/files/future");
    }

    public static void startHotUpdate(Context context){
        UpdateTask updateTask = new UpdateTask(context);
        new Thread(updateTask).start();
    }

    // 将补丁文本应用到内容上，并把结果写入 bundle 文件
    public static boolean writeBundle(String patchText,String contentText){
        diff_match_patch dmp = new diff_match_patch();
        LinkedList patches = (LinkedList) dmp.patchFromText(patchText);
        // patchApply returns the patched text at index 0. The text is written even if some patches
        // failed to match, and false is returned only for write or close errors.
        Object[] result = dmp.patchApply(patches, contentText);

        FileWriter writer = null;
        try {
            writer = new FileWriter("/data/data/com.lanvinex.flyapp/files/zun1patch/index.android.bundle");
            writer.write((String)result[0]);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return true;
    }

}
