package com.lanvinex.flyapp.fragment.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseActivity;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.util.CompressImage;
import com.lanvinex.flyapp.util.DialogUtil;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.StoragePathUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.CameraDialog;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.picker.DatePickerDialog;

import java.io.File;
import java.io.Serializable;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 学生认证：学校、专业、入学时间、学号和学生证照片
 */
@EFragment(R.layout.fragment_edit_individual_info)
public class EditAuthenticationFragment extends SubBasicFragment {
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    @ViewById(R.id.frag_edit_individual_info_tv_school_name)
    TextView tvSchool;
    @ViewById(R.id.frag_edu_exp_tv_major)
    TextView tvMajor;
    @ViewById(R.id.tv_start)
    TextView tvStartTime;
    @ViewById(R.id.student_id)
    EditText etStudentId;
    /**
     * 学生证照片，大小与示例图一致
     */
    @ViewById(R.id.iv_people_pic)
    ImageView ivAddAuthPic;
    @ViewById(R.id.iv_user_photo_item)
    ImageView ivAddAuthPicExample;

    Context context;
    LoadingDialog loadingDialog;
    CameraDialog dialog;
    Dialog uploadPicDialog;
    String startTimeString = "";
    long starttime = 0;
    private int schoolId = -1;
    private int majorId = -1;
    private File authPicFile;
    private boolean hasPic = false;
    private View uploadView;

    private static final String IMG_AUTH_PHOTO_TMP = "img_auth_photo.jpg";

    @AfterViews
    void init() {
        context = getActivity();
        loadingDialog = new LoadingDialog(context);
        titleTv.setText(getString(R.string.auth_go));
        // The layout is the profile editor's: authentication shows its own rows and the school row.
        getView().findViewById(R.id.frag_edit_individual_info_profile_llyt).setVisibility(View.GONE);
        getView().findViewById(R.id.frag_edit_individual_info_contact_llyt).setVisibility(View.GONE);
        getView().findViewById(R.id.frag_edit_individual_info_auth_llyt).setVisibility(View.VISIBLE);
        ivAddAuthPicExample.getViewTreeObserver().addOnPreDrawListener(new AuthPicPreDrawListener(this));
    }

    @Click(R.id.ibt_top_bar_back)
    void setBtBack() {
        onBackPressed();
    }

    /**
     * 点击空白处收起键盘
     */
    @Click(R.id.root_view)
    void setRootLl() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etStudentId.getWindowToken(), 0);
    }

    @Click(R.id.frag_edit_individual_info_school_name_rlyt)
    void setSchoolRl() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.SELECT_SCHOOL_FRAGMENT);
        intent.putExtras(bundle);
        intent.setClass(context, BaseActivity.class);
        startActivityForResult(intent, 31);
    }

    @Click(R.id.frag_edu_exp_tv_major)
    void setMajorRl() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", 77);
        intent.putExtras(bundle);
        intent.setClass(context, BaseActivity.class);
        startActivityForResult(intent, 77);
    }

    @Click(R.id.start_time)
    void setStartTimeRl() {
        DatePickerDialog picker = new DatePickerDialog(context, getString(R.string.auth_content));
        if (starttime > 0) {
            picker.setDateMillis(starttime);
        }
        picker.setOnDateSelectedListener(new AuthDatePickerListener(this));
        picker.show();
    }

    /**
     * 先说明要上传的照片，再选择拍照或相册
     */
    @Click(R.id.iv_people_pic)
    void setIvAddAuthPic() {
        if (uploadPicDialog == null) {
            uploadView = LayoutInflater.from(context).inflate(R.layout.dialog_tips_common, null);
            uploadPicDialog = DialogUtil.createDialog(context, uploadView);
            ((TextView) uploadView.findViewById(R.id.et_content)).setText(getString(R.string.auth_content));
            uploadView.findViewById(R.id.confirm).setOnClickListener(new AuthUploadCameraClick(this));
            uploadView.findViewById(R.id.cancel).setOnClickListener(new AuthUploadCancelClick(this));
        }
        uploadPicDialog.show();
    }

    public void showCameraDialog() {
        if (dialog == null) {
            dialog = new CameraDialog(context, new AuthCameraDialogListener(this));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean doCameraGetPic() {
        try {
            authPicFile = new File(StoragePathUtil.getImageCachePath(mContext), IMG_AUTH_PHOTO_TMP);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(authPicFile));
            startActivityForResult(intent, 5);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(mContext, "无法打开相机");
            return false;
        }
    }

    public boolean doGalleryGetPic() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 6);
            return true;
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(mContext, R.string.do_gallery_get_pic_fail);
            return false;
        }
    }

    @OnActivityResult(5)
    void onCameraResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK && authPicFile != null && authPicFile.exists()) {
            showPic(Uri.fromFile(authPicFile));
        }
    }

    /**
     * 相册选中的图片先存成缓存文件，提交时上传这个文件
     */
    @OnActivityResult(6)
    void onGalleryResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), data.getData());
                authPicFile = new File(StoragePathUtil.getImageCachePath(mContext), IMG_AUTH_PHOTO_TMP);
                CompressImage.saveJPGE_After(bitmap, authPicFile.getPath());
                showPic(Uri.fromFile(authPicFile));
            } catch (Exception e) {
                ToastUtil.show(mContext, R.string.do_gallery_get_pic_fail);
            }
        }
    }

    private void showPic(Uri uri) {
        // 同一路径反复使用，先清掉缓存中的旧图
        ImageLoader.evictFromCache2(uri);
        ivAddAuthPic.setImageBitmap(android.graphics.BitmapFactory.decodeFile(uri.getPath()));
        hasPic = true;
    }

    @OnActivityResult(31)
    void onSchoolResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            schoolId = data.getExtras().getInt(SelectSchoolFragment.ID_KEY);
            tvSchool.setText(data.getExtras().getString(SelectSchoolFragment.NAME_KEY));
        }
    }

    @OnActivityResult(77)
    void onMajorResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            majorId = data.getExtras().getInt(SelectEduMajorFragment.ID_KEY);
            tvMajor.setText(data.getExtras().getString(SelectEduMajorFragment.NAME_KEY));
        }
    }

    /**
     * 学校、专业、入学时间、学号和照片都要填写，缺一项就提示并停止
     */
    @Click(R.id.bt_top_bar_right)
    void setSumbitBtn() {
        String number = etStudentId.getText().toString().trim();
        if (schoolId == -1 || majorId == -1 || TextUtils.isEmpty(startTimeString) || TextUtils.isEmpty(number) || !hasPic) {
            ToastUtil.show(mContext, getString(R.string.auth_content));
            return;
        }
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("agencyid", schoolId);
        params.put("majorid", majorId);
        params.put("department", tvMajor.getText().toString());
        params.put("starttime", starttime / 1000);
        params.put("number", number);
        params.put("file", authPicFile);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        ApiClient.sendAsyncWithFileHandler(context, "User.setAuth", params, new AuthSubmitCallback(this));
    }
}
