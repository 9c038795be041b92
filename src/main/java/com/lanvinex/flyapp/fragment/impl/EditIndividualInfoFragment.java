/*
 * Lets the user view and edit their basic profile, then sends it to the server. Once views are
 * bound, afterView fills the fields from values kept in shared preferences. Tapping a row opens a
 * picker: sex, education and school activities for result, a reused date dialog, or a
 * camera/gallery dialog. Each picker's result updates the shown text and the id fields that
 * setSumbitBtn later sends. A new avatar goes from camera or gallery through a crop step into a
 * fixed file in the image cache directory, and isChangeHead marks that file for upload. Submitting
 * checks name, phone and email in that order, posts User.eituserinfo, and on success calls
 * getUserInfo to refresh the stored profile, broadcast it and close the page.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseActivity;
import com.lanvinex.flyapp.activity.impl.SelectEducationActivity_;
import com.lanvinex.flyapp.activity.impl.SelectSexActivity_;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.CompressImage;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ImageCacheSavePathUtil;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ShakeAnimatorUtil;
import com.lanvinex.flyapp.util.SharedPreferencesUtil;
import com.lanvinex.flyapp.util.PhoneUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.CameraDialog;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.picker.DatePickerDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 个人资料完善页
 */
@EFragment(R.layout.fragment_edit_individual_info)
public class EditIndividualInfoFragment extends SubBasicFragment {
    @ViewById(R.id.tv_top_bar_title)
    public TextView titleTv;
    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backBtn;
    @ViewById(R.id.bt_top_bar_right)
    public Button sumbitBtn;
    @ViewById(R.id.frag_edit_individual_info_touxiang_pic_btn)
    public RelativeLayout headpicRl;
    @ViewById(R.id.frag_edit_individual_info_tv_real_name)
    public EditText nameEt;
    @ViewById(R.id.frag_edit_individual_info_sex_rl)
    public RelativeLayout sexRl;
    @ViewById(R.id.frag_edit_individual_info_bir_rl)
    public RelativeLayout birRl;
    @ViewById(R.id.frag_edit_individual_info_education_rl)
    public RelativeLayout educationRl;
    @ViewById(R.id.frag_edit_individual_info_tv_phone)
    public EditText phoneEt;
    @ViewById(R.id.frag_edit_individual_info_tv_email)
    public EditText emailEt;
    @ViewById(R.id.frag_edit_individual_info_school_name_rlyt)
    public RelativeLayout schoolRlyt;
    @ViewById(R.id.frag_edit_individual_info_tv_school_name)
    public TextView schoolTv;
    @ViewById(R.id.frag_edit_individual_info_tv_sex)
    public TextView sexTv;
    @ViewById(R.id.frag_edit_individual_info_tv_bir)
    public TextView birTv;
    @ViewById(R.id.frag_edit_individual_info_tv_education)
    public TextView educationTv;
    @ViewById(R.id.frag_edit_individual_info_iv_touxiang_pic)
    public SimpleDraweeView headIv;// 头部图

    public Context context;

    /**
     * File the camera is told to write into; set only in doCameraGetPic and read back when the
     * camera result (request 5) arrives.
     */
    private File headPhotoFile;
    private byte[] headPhotobyte;
    /**
     * Name of the avatar file under the image cache directory; the camera output, the cropped
     * image and the uploaded file all use this path, so each new crop overwrites the last one.
     */
    private final String IMG_HEAD_PHOTO_TMP = "/img_head_photo.jpg";
    CameraDialog dialog;
    private FileInputStream headfileInputStream;
    LoadingDialog loadingDialog;

    private String educationName;
    private String schoolName;
    /**
     * Becomes true only after a cropped avatar has been saved and decoded, and tells setSumbitBtn
     * to attach the file.
     */
    private boolean isChangeHead = false;
    /**
     * Built on first use and kept, so its starting date comes from the stored birthday at that
     * moment only.
     */
    private DatePickerDialog selectTimeDialog;     //生日选择框
    /**
     * -1 means nothing chosen, and setSumbitBtn then leaves the field out of the request.
     */
    private int educationId = -1;
    private int sexId = -1;
    private int schoolId = -1;

    /**
     * Runs after the annotated views are bound; the loading dialog must exist before any submit,
     * since the request callbacks show and dismiss it.
     */
    @AfterViews
    public void afterView() {
        context = getActivity();
        loadingDialog = new LoadingDialog(context);
        setPageValue();
        titleTv.setText(getString(R.string.resume_baseinfo));
    }

    @Click(R.id.ibt_top_bar_back)
    public void setBackBtn() {
        onBackPressed();
    }


    /**
     * Fills the form from saved preferences; an empty or missing value becomes an empty field
     * rather than a placeholder.
     */
    private void setPageValue(){
        String avatar = SharedPreferencesUtil.getString(mContext, R.string.FlyApp_picture);
        String strName = SharedPreferencesUtil.getString(mContext, R.string.FlyApp_username);
        String strBirthday = SharedPreferencesUtil.getString(mContext, R.string.FlyApp_birthday);
        String strTel = SharedPreferencesUtil.getString(mContext, R.string.FlyApp_tel);
        String strEmail = SharedPreferencesUtil.getString(mContext, R.string.FlyApp_email);
        String sex = SharedPreferencesUtil.getString(mContext, R.string.FlyApp_sex);
        String schoolName = SharedPreferencesUtil.getString(mContext, R.string.FlyApp_agencyname);
        String eduName = SharedPreferencesUtil.getString(mContext, R.string.FlyApp_strEducationName);
        // The avatar is loaded from the stored picture URI only when one is saved; otherwise the
        // view keeps its default image.
        if (!TextUtils.isEmpty(avatar)) {
            Uri uri = Uri.parse(avatar);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
                    .setAutoPlayAnimations(true)
                    .build();
            headIv.setController(controller);
        }
        nameEt.setText(TextUtils.isEmpty(strName) ? "" : strName);
        // Stored sex "0" shows as female; any other non-empty value shows as male, which matches
        // the sex picker's result where 1 means male.
        sexTv.setText(TextUtils.isEmpty(sex) ? "" : sex.equals("0") ? "女" : "男");
        birTv.setText(TextUtils.isEmpty(strBirthday) ? "" : strBirthday);
        educationTv.setText(TextUtils.isEmpty(eduName) ? "" : eduName);
        phoneEt.setText(TextUtils.isEmpty(strTel) ? "" : strTel);
        emailEt.setText(TextUtils.isEmpty(strEmail) ? "" : strEmail);
        schoolTv.setText(TextUtils.isEmpty(schoolName) ? "" : schoolName);
        // Seeds sexId from the stored value, with 1 when none is saved, so gender is normally sent
        // on submit even if the picker is never opened.
        sexId = Integer.valueOf(TextUtils.isEmpty(sex) ? "1" : sex);
    }


    @Click(R.id.frag_edit_individual_info_sumbit_btn)
    public void setSumbitBtn() {
        // Request parameters; only Serializable values fit, which lets the File for the avatar
        // travel in the same map as the text fields.
        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        if(isChangeHead){
            String strHead = ImageCacheSavePathUtil.getImageSavePath(mContext);
            // Same cache directory and file name that handlePicture wrote the cropped image to.
            treeMap.put("file", new File(strHead, "/img_head_photo.jpg"));
        }
        // The birthday is always sent, even as an empty string when none was set.
        treeMap.put("strBirthDay",birTv.getText().toString().trim());
        String name = nameEt.getText().toString().trim();
        // Checks run one at a time: the first empty or badly formed field among name, phone and
        // email gets a toast and a shake, and nothing is sent. For example, an empty name stops
        // here without looking at the phone.
        if(!TextUtils.isEmpty(name)){
            treeMap.put("strRealName", name);
            String tel = phoneEt.getText().toString().trim();
            if(!TextUtils.isEmpty(tel)){
                if(PhoneUtil.isValidPhone(tel)){
                    treeMap.put("nTel",tel);
                    String email = emailEt.getText().toString().trim();
                    if(!TextUtils.isEmpty(email)){
                        if(PhoneUtil.isValidEmail(email)){
                            treeMap.put("strEmail",email);
                            // Optional fields are added only when a value is known; -1 means no
                            // choice was made.
                            if(sexId != -1){
                                treeMap.put("nGender", sexId);
                            }
                            if(schoolId != -1){
                                treeMap.put("nAgencyId", schoolId);
                            }
                            if(educationId != -1){
                                treeMap.put("nEducationId", educationId);
                            }
                            // The dialog stays up across both requests and is dismissed either on
                            // an error here or in getUserInfo's callbacks.
                            loadingDialog.show();
                            HttpRequest.AsyncHttpRequest(context, "User.eituserinfo", treeMap, new AsyncHttpResponseListener(){
                                @Override
                                public void onSuccess(Result<Object> result) {
                                    // The dialog is left open here on purpose, because the
                                    // follow-up request dismisses it.
                                    getUserInfo();//成功则再次向服务器请求，获取userinfo并保存到本地。
                                }

                                @Override
                                public void onError(int statusCode, String errorMsg) {
                                    super.onError(statusCode, errorMsg);
                                    ToastUtil.showToastShort(context, errorMsg);
                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    super.onFailure(errorMsg);
                                    ToastUtil.showToastShort(context, errorMsg);
                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                }
                            });

                        }else{
                            ToastUtil.showToastShort(mContext, R.string.error_feedback_mail_format_no_right);
                            ShakeAnimatorUtil.shakeX(emailEt);
                        }
                    }else{
                        ToastUtil.showToastShort(mContext, R.string.error_email_not_null);
                        ShakeAnimatorUtil.shakeX(emailEt);
                    }
                }else{
                    ToastUtil.showToastShort(mContext, R.string.error_phonenum_format_not_right);
                    ShakeAnimatorUtil.shakeX(phoneEt);
                }
            }else{
                ToastUtil.showToastShort(mContext, R.string.error_phonenum_not_null);
                ShakeAnimatorUtil.shakeX(phoneEt);
            }
        }else{
            ToastUtil.showToastShort(mContext, R.string.error_name_not_null);
            ShakeAnimatorUtil.shakeX(nameEt);
        }
    }

    /**
     * Fetches the full profile with no parameters after a successful edit, so that preferences and
     * listeners get the server's stored values rather than the form's text.
     */
    void getUserInfo() {
        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        HttpRequest.AsyncHttpRequest(mContext, "User.getinfo", treeMap, new AsyncHttpResponseListener(){
            @Override
            public void onSuccess(Result<Object> result) {
                // The dialog is dismissed in any case; the page closes only when data came back.
                loadingDialog.dismiss();
                // Saving, the success toast, the EventBus post of the data object and closing the
                // page all happen only when data came back; otherwise the user stays on the form.
                if (null != result && null != result.getData()) {
                    SharedPreferencesUtil.saveUserInfo(mContext, result.getData());
                    ToastUtil.showToastShort(mContext, R.string.info_edit_succ);
                    EventBus.getDefault().post(result.getData());
                    onBackPressed();

                }
            }

            @Override
            public void onFailure(String failureMsg) {
                // Dismissal and the base handler run only while mContext is set; a null context
                // skips them.
                if(mContext != null) {
                    loadingDialog.dismiss();
                    ToastUtil.showToastShort(mContext, failureMsg);
                    super.onFailure(failureMsg);
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                if(mContext != null) {
                    loadingDialog.dismiss();
                    super.onError(statusCode, errorMsg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Click(R.id.frag_edit_individual_info_touxiang_pic_btn)
    public void setHeadpicRl() {
        showCameraDialog();
    }

    @Click(R.id.frag_edit_individual_info_sex_rl)
    public void setSexRl() {
        Intent intent = new Intent();
        intent.setClass(context, SelectSexActivity_.class);
        // Request code 110 is handled by OnActivityResultSex.
        startActivityForResult(intent, 110);
    }

    @Click(R.id.frag_edit_individual_info_bir_rl)
    public void setBirRl() {
        showSelectTimeDialog();
    }

    private void showSelectTimeDialog(){

        // The listener and the start date are set once, and later calls only show the same dialog
        // again.
        if(selectTimeDialog == null){
            String bir = SharedPreferencesUtil.getString(mContext, R.string.FlyApp_birthday);
            if(!TextUtils.isEmpty(bir)){
                // Expects the stored birthday as year-month-day, e.g. "1995-7-3" gives 1995, 7 and
                // 3 as the picker's start date.
                String[] datas = bir.split("-");
                selectTimeDialog = new DatePickerDialog(context
                        , mContext.getString(R.string.select_bir)
                        , Integer.valueOf(datas[0])
                        , Integer.valueOf(datas[1])
                        , Integer.valueOf(datas[2]));
            }else{
                selectTimeDialog = new DatePickerDialog(context
                        , mContext.getString(R.string.select_bir));
            }

            selectTimeDialog.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                @Override
                public boolean onDateSelected(int year, int month, int day) {
                    // Writes the date without zero padding, e.g. 2000, 1, 5 becomes "2000-1-5",
                    // the same form the split above reads back.
                    birTv.setText(year + "-" + month + "-" + day);
                    // Returning true accepts the selection.
                    return true;
                }
            });
        }
        selectTimeDialog.show();
    }

    @Click(R.id.frag_edit_individual_info_education_rl)
    public void setEducationRl() {
        Intent intent = new Intent();
        intent.setClass(context, SelectEducationActivity_.class);
        startActivityForResult(intent, 109);
    }

    @Click(R.id.frag_edit_individual_info_school_name_rlyt)
    public void setSchoolRl(){
        Intent intent = new Intent();
        // Opens the generic host activity, which picks the fragment to show from the "FragmentID"
        // extra; the result comes back under request 112.
        intent.setClass(mContext, BaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.SELECT_SCHOOL_FRAGMENT);
        intent.putExtras(bundle);
        startActivityForResult(intent,112);
    }

    @OnActivityResult(110)
    void OnActivityResultSex(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The sex picker nests its values in a bundle stored under the key "bundle".
            Bundle bundle = data.getExtras().getBundle("bundle");
            sexId = bundle.getInt("sex");
            // 1 shows as male and any other value as female; sexId keeps the raw value to send on
            // submit.
            if (bundle.getInt("sex") == 1){
                sexTv.setText(mContext.getString(R.string.resume_man));
            } else {
                sexTv.setText(mContext.getString(R.string.resume_female));
            }
        }
    }

    @OnActivityResult(112)
    void OnActivityResultSchool(int resultCode, Intent data) {
        this.getActivity();
        if (resultCode == Activity.RESULT_OK) {
            // Unlike the sex and education pickers, the school fragment puts its values straight
            // into the extras; a null bundle leaves the old school in place.
            Bundle bundle = data.getExtras();
            if(bundle != null){
                schoolId = bundle.getInt(SelectSchoolFragment.ID_KEY);
                schoolName = bundle.getString(SelectSchoolFragment.NAME_KEY);
                schoolTv.setText(TextUtils.isEmpty(schoolName) ? "" : schoolName);
            }
        }

    }

    @OnActivityResult(109)
    void OnActivityResultEducation(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The id is kept for the request, and the name only for display.
            Bundle bundle = data.getExtras().getBundle("bundle");
            educationName = bundle.getString("name");
            educationTv.setText(TextUtils.isEmpty(educationName) ? "" :educationName);
            educationId = bundle.getInt("id");
        }
    }

    public void showCameraDialog() {
        // The dialog is made once and reused; each action dismisses it after starting its intent.
        if (dialog == null) {
            dialog = new CameraDialog(context, new CameraDialog.CameraActions() {
                @Override
                public void onCamera() {
                    doCameraGetPic();
                    dialog.dismiss();
                }

                @Override
                public void onPhotoAlbum() {
                    doGalleryGetPic();
                    dialog.dismiss();
                }

                @Override
                public void onDefault() {
                    dialog.dismiss();
                }
            });
        }
        // The check stops a second show while the dialog is already on screen, e.g. after a quick
        // double tap.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Returns false on any exception while building or starting the capture intent. A toast is
     * shown to the user in that case.
     */
    public boolean doCameraGetPic() {
        boolean success = true;
        try {
            String PhotoPath;
            PhotoPath = ImageCacheSavePathUtil.getImageSavePath(mContext);
            // The path is saved in a field because the camera result is read from this file, not
            // from the returned intent.
            headPhotoFile = new File(PhotoPath, IMG_HEAD_PHOTO_TMP);
            File tmpFile = headPhotoFile;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // EXTRA_OUTPUT makes the camera app write the full image to this file; the result
            // arrives as request 5.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tmpFile));
            startActivityForResult(intent, 5);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToastShort(mContext, "无法打开相机");
            success = false;
        }

        return success;
    }

    public boolean doGalleryGetPic() {
        boolean success = true;
        try{
            // ACTION_PICK on external images returns the chosen image's URI in the result intent's
            // data, handled as request 6.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
            startActivityForResult(intent, 6);
        } catch (android.content.ActivityNotFoundException e) {
            ToastUtil.showToastShort(mContext, R.string.do_gallery_get_pic_fail);
            success = false;
        }
        return success;
    }

    @OnActivityResult(5)
    void OnActivityResultCameraGetPic(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            handlePicture(5, data);
        }
    }

    @OnActivityResult(6)
    void OnActivityResultGalleryGetPic(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            handlePicture(6, data);
        }
    }

    @OnActivityResult(7)
    void OnActivityResultDoCutOut(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            handlePicture(7, data);
        }
    }


    // 5: camera, 6: gallery, 7: crop result
    private void handlePicture(int requestCode, Intent data) {

        // Camera and gallery results both lead into the crop step; only the crop result (7) is
        // saved and shown.
        if (requestCode == 5 && null != headPhotoFile) {
            startPhotoZoom(Uri.fromFile(headPhotoFile));
        }
        if (requestCode == 6 && null != data) {
            startPhotoZoom(data.getData());
        }
        if (requestCode == 7 && null != data) {
            // The crop was asked to return its bitmap inline, so it is read from the "data" extra.
            Bitmap tmpBitmap = data.getExtras().getParcelable("data");
            String strHead = ImageCacheSavePathUtil.getImageSavePath(mContext);
            // Writes the bitmap to the fixed avatar path, replacing any earlier camera photo or
            // crop there.
            CompressImage.saveJPGE_After(tmpBitmap, strHead + IMG_HEAD_PHOTO_TMP);
            LogUtil.debug("data", "path = " + strHead + IMG_HEAD_PHOTO_TMP);
            headPhotobyte = CompressImage.Bitmap2Bytes(tmpBitmap);
            // The bytes are only checked before uploadPic; the file written above is what
            // setSumbitBtn sends.
            if (headPhotobyte != null) uploadPic();
            initPhotoBmp();
        }
    }


    private void uploadPic(){

    }

    /**
     * Decoding the saved file confirms it is readable before the avatar view changes and
     * isChangeHead is set.
     */
    private void initPhotoBmp() {
        String strHead = ImageCacheSavePathUtil.getImageSavePath(mContext);
        Bitmap headPhotoBmp = BitmapFactory.decodeFile(strHead + IMG_HEAD_PHOTO_TMP);
        Uri uri = Uri.fromFile(new File(strHead, IMG_HEAD_PHOTO_TMP));
        // The file URI never changes between crops, so the cached image for it is removed first;
        // otherwise the view would show the previous avatar.
        Fresco.getImagePipeline().evictFromCache(uri);
        if (null != headPhotoBmp) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
                    .setAutoPlayAnimations(true)
                    .build();
            headIv.setController(controller);
            isChangeHead = true;
        }
    }

    public void startPhotoZoom(Uri uri) {
        // Asks a crop activity for a square region scaled to 300 by 300 pixels.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 5);
        intent.putExtra("aspectY", 5);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With return-data set, the cropped bitmap comes back in the result intent rather than in
        // a file.
        intent.putExtra("return-data", true);
        try {
            startActivityForResult(intent, 7);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
