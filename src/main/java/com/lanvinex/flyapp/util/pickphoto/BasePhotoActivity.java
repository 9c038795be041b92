/*
 * Forwards every activity result to PhotoUtils.handleActivityResult with itself as the
 * PhotoPickerCallback, and gives empty callback bodies for subclasses to override. Before
 * destruction it passes the options' outputUri to PhotoUtils.deleteOutputFile, but only when a
 * subclass returns non-null options.
 */
package com.lanvinex.flyapp.util.pickphoto;

import android.app.Activity;
import android.content.Intent;

/**
 * 该Activity可作为照片选取及拍照的基类，继承此类的Activity的onActivityResult()方法 <p/>
 * 必须调用super.onActivityResult(int, int, Intent)，因为选取的照片图像数据的返回事件是在该基类中处理的
 */
public class BasePhotoActivity extends Activity implements PhotoPickerCallback {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs after super, so subclasses that call super.onActivityResult get the photo callbacks
        // for every request code.
        PhotoUtils.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onPhotoPicked(String photoPath) {
    }

    @Override
    public void onPhotoCancelled() {
    }

    @Override
    public void onPhotoSaved(String photoPath) {
    }

    @Override
    public PhotoOptions getPhotoOptions() {
        // With null options, onDestroy skips the output file cleanup.
        return null;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        if (getPhotoOptions() != null) {
            PhotoUtils.deleteOutputFile(getPhotoOptions().outputUri);
        }
        super.onDestroy();
    }
}
