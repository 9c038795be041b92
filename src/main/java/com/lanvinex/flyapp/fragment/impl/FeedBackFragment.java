/*
 * Collects a feedback text, a contact value and an optional square picture, and posts them to
 * Personal.feedback. The picture comes from the camera (request 5) or the gallery (request 6), and
 * both feed a crop activity (request 7). The cropped bitmap is written as a JPEG to one fixed file
 * in the image cache directory and shown in iv_pic. That file name, headPhotoFile and isChangeHead
 * are the state the picture steps share, and submit attaches the file only after a crop has been
 * saved and displayed. A character counter under the text box follows the content length.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.CompressImage;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ImageCacheSavePathUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.CameraDialog;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.picker.DatePickerDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_feed_back_layout)
public class FeedBackFragment extends SubBasicFragment {
    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backBtn;
    @ViewById(R.id.feedback_content)
    public EditText feedback_content;
    @ViewById(R.id.feedback_call)
    public EditText feedback_call;
    @ViewById(R.id.submit_feedback)
    public Button submit_feedback;
    @ViewById(R.id.text_limit)
    public TextView textLimit;
    @ViewById(R.id.iv_job_pic)
    public SimpleDraweeView iv_pic;
    /**
     * Activity captured in afterView; the submit request, its toasts and both dialogs use it,
     * while the picture paths and the about-us intent use mContext.
     */
    public Context context;
    private DatePickerDialog selectTimeDialog;
    CameraDialog dialog;
    private FileInputStream headfileInputStream;
    /**
     * 图片的缓存文件名
     */
    private final String IMG_FEEDBACK_PHOTO_TMP = "/img_feedback_photo.jpg";
    /**
     * 照相时，照片的临时存放路径
     */
    private File headPhotoFile;

    /**
     * Byte copy of the last cropped bitmap, filled in handlePicture for request 7.
     */
    private byte[] headPhotobyte;

    /**
     * Shown while the feedback request runs and dismissed in each of its callbacks.
     */
    LoadingDialog loadingDialog;

    /**
     * 是否已更换图片
     */
    private boolean isChangeHead = false;

    @AfterViews
    public void afterView() {
        // context and loadingDialog are only assigned here, once the views are bound.
        context = getActivity();
        loadingDialog = new LoadingDialog(context);
        setPageValue();
    }

    @Click(R.id.ibt_top_bar_back)
    public void setBackBtn() {
        onBackPressed();
    }

    @Click(R.id.submit_feedback)
    public void setSumbitBtn() {
        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        // The same cache directory that handlePicture writes the cropped JPEG into.
        String strHead = ImageCacheSavePathUtil.getImageSavePath(mContext);
        // The picture is attached only when one was picked here and the cache file exists.
        if (isChangeHead && new File(strHead, IMG_FEEDBACK_PHOTO_TMP).exists()) {
            treeMap.put("image", new File(strHead, IMG_FEEDBACK_PHOTO_TMP));
        }

        // Content is checked first and the contact second. Both are trimmed, so text made only of
        // spaces counts as empty and gets the matching toast without any request.
        if (!feedback_content.getText().toString().trim().isEmpty()) {
            treeMap.put("content", feedback_content.getText().toString().trim());
            if (!TextUtils.isEmpty(feedback_call.getText().toString().trim())) {
                treeMap.put("email", feedback_call.getText().toString().trim());
                // The loading dialog appears only once both fields pass, and each callback below
                // dismisses it.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                HttpRequest.AsyncHttpRequest(context, "Personal.feedback", treeMap,
                        new AsyncHttpResponseListener() {
                            @Override
                            public void onSuccess(Result<Object> t) {
                                loadingDialog.dismiss();
                                ToastUtil
                                        .showToastShort(context,
                                                getString(R.string.feed_back_submit_success));
                                // On success the page closes right after the toast.
                                onBackPressed();

                            }

                            @Override
                            public void onError(int statusCode, String errorMsg) {
                                super.onError(statusCode, errorMsg);
                                loadingDialog.dismiss();
                                ToastUtil.showToastShort(context, errorMsg);

                            }

                            @Override
                            public void onFailure(String failureMsg) {
                                super.onFailure(failureMsg);
                                loadingDialog.dismiss();
                                ToastUtil.showToastShort(context, failureMsg);

                            }
                        });
            } else {
                ToastUtil.showToastShort(context, "请输入联系方式");
            }
        } else {
            ToastUtil.showToastShort(context, "请输入反馈内容");
        }


    }

    private void setPageValue() {
        int num = 0;
        // Starts the counter at 0 using the text_limit format string before any typing.
        String text = String.format(getResources().getString(R.string.text_limit), num);
        textLimit.setText(text);
    }

    @Click(R.id.about_us_rl)
    public void setAbout_us_rl() {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.ABOUT_US_PAGE_FRAGMENT);
        // Opens the about-us page through SubActivity_, passing the fragment id in the bundle
        // under "FragmentID".
        SubActivity_.intent(mContext).bundle(bundle).start();
    }

    @Click(R.id.headpic_rl)
    public void setHeadpicRl() {
        showCameraDialog();
    }

    @AfterTextChange(R.id.feedback_content)
    void afterTextChangedOnHelloTextView(Editable text, TextView hello) {
        // hello is the feedback_content view; the count is its raw length with spaces included,
        // while submit trims the text.
        int textLength = hello.getText().length();
        String textNum = String.format(getResources().getString(R.string.text_limit), textLength);
        textLimit.setText(textNum);
    }

    public void showCameraDialog() {
        // The dialog is built once and reused; its callbacks read the dialog field, so each one
        // dismisses that same instance.
        if (dialog == null) {
            dialog = new CameraDialog(context, new CameraDialog.CameraActions() {

                @Override
                public void onPhotoAlbum() {
                    // Each picture choice starts its picker first and then closes the dialog;
                    // onDefault only closes it.
                    doGalleryGetPic();
                    dialog.dismiss();
                }

                @Override
                public void onDefault() {
                    dialog.dismiss();

                }

                @Override
                public void onCamera() {
                    doCameraGetPic();
                    dialog.dismiss();
                }
            });
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * 照相取得图片并设置图片
     */
    public boolean doCameraGetPic() {
        boolean result = true;
        try {
            String PhotoPath = ImageCacheSavePathUtil.getImageSavePath(mContext);
            // The camera writes its full photo to the same cache file that the crop result later
            // overwrites.
            headPhotoFile = new File(PhotoPath, IMG_FEEDBACK_PHOTO_TMP);
            File tmpFile = headPhotoFile;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tmpFile));
            this.startActivityForResult(intent, 5);

        } catch (Exception e) {
            result = false;
            e.printStackTrace();
            ToastUtil.showToastShort(mContext, "无法打开相机");
        }
        return result;
    }

    /**
     * 相册选择得到图片并设置图片
     */
    public boolean doGalleryGetPic() {
        boolean result = true;
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // The request-6 result carries the picked image URI, which handlePicture passes on to
            // the crop step.
            this.startActivityForResult(intent, 6);
        } catch (ActivityNotFoundException e) {
            result = false;
            ToastUtil.showToastShort(mContext, R.string.do_gallery_get_pic_fail);
        }
        return result;

    }

    @OnActivityResult(5)
    void OnActivityResultCameraGetPic(int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancel leaves any earlier picture and isChangeHead as they
        // were.
        if (resultCode == Activity.RESULT_OK)
            handlePicture(5, data);
    }

    @OnActivityResult(6)
    void OnActivityResultGalleryGetPic(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK)
            handlePicture(6, data);
    }

    @OnActivityResult(7)
    void OnActivityResultDoCutOut(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK)
            handlePicture(7, data);
    }

    private void handlePicture(int requestCode, Intent data) {
        // The camera result is read from headPhotoFile rather than from data, since the photo was
        // sent to that file; data is not checked here.
        if (requestCode == 5 && headPhotoFile != null) {
            startPhotoZoom(Uri.fromFile(headPhotoFile));
        }
        if (requestCode == 6 && data != null) {
            startPhotoZoom(data.getData());
        }
        if (requestCode == 7 && data != null) {
            // The crop intent asked for return-data, so the 300 by 300 bitmap arrives in the
            // extras under "data".
            Bitmap tmpBitmap = data.getExtras().getParcelable("data");
            String strHead = ImageCacheSavePathUtil.getImageSavePath(mContext);
            // The constant starts with a slash, so plain concatenation gives the same file as new
            // File(strHead, IMG_FEEDBACK_PHOTO_TMP) used elsewhere.
            CompressImage.saveJPGE_After(tmpBitmap, strHead + IMG_FEEDBACK_PHOTO_TMP);
            headPhotobyte = CompressImage.Bitmap2Bytes(tmpBitmap);
            initPhotoBmp();
        }
    }

    /**
     * 初始化图片
     */
    private void initPhotoBmp() {
        String strHead = ImageCacheSavePathUtil.getImageSavePath(mContext);
        // Decoding only checks that the saved file can be read; the view itself loads the picture
        // by URI.
        Bitmap headPhotoBmp = BitmapFactory.decodeFile(strHead + IMG_FEEDBACK_PHOTO_TMP);
        Uri uri = Uri.fromFile(new File(strHead, IMG_FEEDBACK_PHOTO_TMP));
        // The file name never changes, so the image cached under this URI is evicted first;
        // otherwise the view could show the previous picture.
        Fresco.getImagePipeline().evictFromCache(uri);
        if (headPhotoBmp != null) {
            iv_pic.setImageURI(uri);
            // Set only when the file decodes, which is what lets submit attach it.
            isChangeHead = true;
        }
    }

    // 裁剪图片
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Aspect 5:5 keeps the crop square, and the output is scaled to 300 by 300 pixels.
        intent.putExtra("aspectX", 5);
        intent.putExtra("aspectY", 5);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        try {
            startActivityForResult(intent, 7);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

}
