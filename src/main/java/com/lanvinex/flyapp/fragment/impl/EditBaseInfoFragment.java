/*
 * Lets the user edit the personal section of a resume: it fills the form from the resumeData
 * argument, gathers new choices from picker screens and dialogs, checks the form and submits it
 * asynchronously. Each picker row starts an activity with its own request code (109, 110, 111,
 * 112, 120, 24), and the matching @OnActivityResult method stores the returned id in a field and
 * shows the returned label. An avatar goes from the camera (5) or the gallery (6) through a crop
 * step (7), which writes the bitmap to a fixed cache file and marks the head as changed. On save,
 * setSumbitBtn builds a sorted parameter map from those fields and the visible text, stops at the
 * first failed check, and passes the request to ApiClient with EditBaseInfoSubmitCallback.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseActivity;
import com.lanvinex.flyapp.activity.impl.EditWorkTimeActivity_;
import com.lanvinex.flyapp.activity.impl.SelectEducationActivity_;
import com.lanvinex.flyapp.activity.impl.SelectSexActivity_;
import com.lanvinex.flyapp.activity.impl.SimpleSelectActivity_;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.model.ResumePersonalInfo;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.util.BitmapBytesUtil;
import com.lanvinex.flyapp.util.CompressImage;
import com.lanvinex.flyapp.util.EditFocusUtil;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PhoneUtil;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.StoragePathUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.CameraDialog;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.picker.DatePickerDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_edit_baseinfo_layout)
public class EditBaseInfoFragment extends SubBasicFragment {
	// UI
	@ViewById(R.id.ibt_top_bar_back)
	public ImageButton backBtn;
	@ViewById(R.id.bt_top_bar_right)
	public Button sumbitBtn;
	@ViewById(R.id.tv_top_bar_title)
	public TextView titleTv;
	@ViewById(R.id.iv_touxiang_pic)
	public SimpleDraweeView headIv;
	@ViewById(R.id.iv_touxiang_pic)
	public SimpleDraweeView headpic;
	@ViewById(R.id.touxiang_pic_btn)
	public RelativeLayout headpicRl;
	@ViewById(R.id.tv_real_name)
	public EditText nameEt;
	@ViewById(R.id.sex_rl)
	public RelativeLayout sexRl;
	@ViewById(R.id.tv_sex_)
	public TextView sexTv;
	@ViewById(R.id.bir_rl)
	public RelativeLayout birRl;
	@ViewById(R.id.tv_bir_)
	public TextView birTv;
	@ViewById(R.id.job_experience_rl)
	public RelativeLayout jobExperienceRl;
	@ViewById(R.id.tv_job_experience_value)
	public TextView jobExperienceTv;
	@ViewById(R.id.education_rl)
	public RelativeLayout educationRl;
	@ViewById(R.id.tv_education_)
	public TextView educationTv;
	@ViewById(R.id.work_time_rl)
	public RelativeLayout worktimeRl;
	@ViewById(R.id.tv_work_time)
	public TextView worktimeTv;
	@ViewById(R.id.tv_phone)
	public EditText phoneEt;
	@ViewById(R.id.tv_email)
	public EditText emailEt;
	@ViewById(R.id.frag_edit_rl_city)
	public RelativeLayout liveCityRl;
	@ViewById(R.id.frag_edit_tv_city_value)
	public TextView cityValueTv;
	@ViewById(R.id.frag_edit_base_info_llyt_school_name)
	public RelativeLayout schoolNameLlyt;
	@ViewById(R.id.frag_edit_base_info_tv_school_name)
	public TextView schoolNameTv;
	@ViewById(R.id.frag_edit_base_info_school_name_right_iv)
	public ImageView arrowSchoolIv;
	// UTILS
	public Context context;
	// DATA
	String addressName;
	String educationName;
	String schoolName;
	String workAgeStr;
	// VALUE
	int addressId = -1;
	int educationId = -1;
	int sexId = -1;
	private int workTime = -1;
	int workAge = -1;
	int schoolId = -1;
	/**
	 * Names loaded from the resume; they let a save pass the city and job-experience checks when
	 * the user picked nothing new.
	 */
	private String strCityName;

	private String strClassname;
	/**
	 * Resume passed in as a fragment argument; when it is null the form stays empty and sexId
	 * stays -1.
	 */
	@FragmentArg("resumeData")
	ResumeData resumeData;

	/**
	 * context is assigned first because setPageValue uses it for strings, and loadingDialog must
	 * exist before any save tap reaches setSumbitBtn.
	 */
	@AfterViews
	public void afterView() {
		context = getActivity();
		loadingDialog = new LoadingDialog(context);
		setPageValue();
		titleTv.setText(getString(R.string.resume_baseinfo));
		sumbitBtn.setText(getString(R.string.save));
	}

	@Click(R.id.ibt_top_bar_back)
	public void setBackBtn() {
		onBackPressed();
	}

	/*
	 * 初始化填充数据
	 */
	private void setPageValue() {
		// With no resume nothing is filled, so the city and job-experience checks on save need a
		// fresh pick.
		if (resumeData != null) {
			// The new object is replaced at once by the result of getAbstract.
			ResumePersonalInfo resume = new ResumePersonalInfo();
			resume = resumeData.getAbstract();
			String oldPicture = resume.getStrPicture();
			String nickname = resume.getStrNickName();
			String birthday = resume.getStrBirthDay();
			strClassname = resume.getStrClassName();
			strCityName = resume.getStrCityName();
			String education = resume.getStrEducationName();
			String agencyName = resume.getStrAgencyName();
			String tel = resume.getStrTel();
			String email = resume.getStrEmail();

			if (!TextUtils.isEmpty(oldPicture)) {
				ImageLoader.loadImage(oldPicture, headIv);
			}
			// Null or empty values are shown as an empty string rather than left unset.
			nameEt.setText((TextUtils.isEmpty(nickname) ? "" : nickname));
			if (!TextUtils.isEmpty(resume.getnSex())) {
				String sex = resume.getnSex();
				// A stored sex of 0 shows the female label; any other number shows the male label.
				sexTv.setText(Integer.valueOf(sex) == 0 ? context
						.getString(R.string.resume_female) : context
						.getString(R.string.resume_man));
			}
			birTv.setText((TextUtils.isEmpty(birthday) ? "" : birthday));
			jobExperienceTv
					.setText((TextUtils.isEmpty(strClassname) ? "" : strClassname));
			educationTv.setText((TextUtils.isEmpty(education) ? "" : education));
			schoolNameTv
					.setText((TextUtils.isEmpty(agencyName) ? "" : agencyName));
			phoneEt.setText((TextUtils.isEmpty(tel) ? "" : tel));
			emailEt.setText((TextUtils.isEmpty(email) ? "" : email));
			cityValueTv.setText((TextUtils.isEmpty(strCityName) ? "" : strCityName));
			// An empty stored sex becomes 0, so a loaded resume always sends a sex value on save
			// even if the row was never touched.
			if (!TextUtils.isEmpty(resume.getnSex())) {
				sexId = Integer.valueOf(resume.getnSex());
			} else {
				sexId = 0;
			}
			//认证状态为 0 或 1 时不可修改学校名称
			if (UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nAuthStatus) == 1 ||
					UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nAuthStatus) == 0) {
				// A white background and hidden arrow make the row look inert; setSchoolRl repeats
				// the same status check to block the tap.
				schoolNameLlyt.setBackgroundResource(R.color.white);
				arrowSchoolIv.setVisibility(View.INVISIBLE);
			} else {
				schoolNameLlyt.setBackgroundResource(R.drawable.selector_item_bg);
				arrowSchoolIv.setVisibility(View.VISIBLE);
			}
		}
	}

	/*
	 * 提交数据按钮
	 */
	@Click(R.id.bt_top_bar_right)
	public void setSumbitBtn() {
		// TreeMap keeps the request parameters ordered by key name.
		TreeMap<String, Serializable> paramsMap = new TreeMap<String, Serializable>();
		paramsMap.put("userid", FlyApp.getUserId(mContext));
		// The file is attached only after initPhotoBmp could decode a cropped image, and it is the
		// same cache file the crop step wrote.
		if (isChangeHead) {
			String filePath = StoragePathUtil.getImageCachePath(mContext);
			File fileHead = new File(filePath, IMG_HEAD_PHOTO_TMP);
			paramsMap.put("file", fileHead);
		}
		// The birthday is read from the displayed text, so an empty label sends an empty string.
		paramsMap.put("birthday", birTv.getText().toString().trim());
		// The work period is sent only when it was picked on this screen through request 111.
		if (workTime != -1) {
			paramsMap.put("period", workTime);
		}
		String name = nameEt.getText().toString().trim();
		if (!TextUtils.isEmpty(name)) {
			paramsMap.put("username", name);
		} else {
			ToastUtil.show(mContext, R.string.error_name_not_null);
			EditFocusUtil.shake(nameEt);
			return;
		}

		if (schoolId != -1) {
			paramsMap.put("agencyid", schoolId);
		}
		if (educationId != -1) {
			paramsMap.put("educationid", educationId);
		}
		// A new pick sends nCityId; otherwise the save goes on only if the loaded resume had a
		// city name, else a toast is shown and no request is made.
		if (addressId != -1) {
			paramsMap.put("nCityId", addressId);
		} else if (TextUtils.isEmpty(strCityName)) {
			ToastUtil.show(mContext, R.string.error_city);
			return;
		}

		// Same pattern as the city: a new pick sends nClassId, else the loaded class name must be
		// non-empty or the save stops.
		if (workAge != -1) {
			paramsMap.put("nClassId", workAge);
		} else if (TextUtils.isEmpty(strClassname)) {
			ToastUtil.show(mContext, R.string.error_job_experience);
			return;
		}
		// Phone and email must both be non-empty and pass PhoneUtil's format checks; each failure
		// shows a toast, shakes the field and returns before any request.
		String phone = phoneEt.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(mContext, R.string.error_phonenum_not_null);
			EditFocusUtil.shake(phoneEt);
			return;
		} else if (!PhoneUtil.isValidPhone(phone)) {
			ToastUtil.show(mContext, R.string.error_phonenum_format_not_right);
			EditFocusUtil.shake(phoneEt);
			return;
		} else {
			paramsMap.put("tel", phone);
		}
		String email = emailEt.getText().toString().trim();
		if (TextUtils.isEmpty(email)) {
			ToastUtil.show(mContext, R.string.error_email_not_null);
			EditFocusUtil.shake(emailEt);
			return;
		} else if (!PhoneUtil.isValidEmail(email)) {
			ToastUtil.show(mContext,
					R.string.error_feedback_mail_format_no_right);
			EditFocusUtil.shake(emailEt);
			return;
		} else {
			paramsMap.put("email", email);
		}

		// sexId is still -1 only when no resume was loaded and no sex was picked.
		if (sexId != -1) {
			paramsMap.put("sex", sexId);
		}
		// Checking isShowing avoids calling show on a dialog that is already visible after
		// repeated taps.
		if(!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		// The callback receives the trimmed name, phone and email that were sent.
		ApiClient.sendAsync(context, "Resumenew.editResume", paramsMap,
				new EditBaseInfoSubmitCallback(this, name, phone, email));
	}

	/*
	 * 头像设置
	 */
	@Click(R.id.touxiang_pic_btn)
	public void setHeadpicRl() {
		showCameraDialog();
	}

	/*
	 * 性别设置
	 */
	@Click(R.id.sex_rl)
	public void setSexRl() {
		Intent intent = new Intent();
		intent.setClass(context, SelectSexActivity_.class);
		// The result comes back through OnActivityResultSex.
		startActivityForResult(intent, 110);
	}

	/*
	 * 出生日期设置
	 */
	@Click(R.id.bir_rl)
	public void setBirRl() {
		showSelectTimeDialog();
	}

	private DatePickerDialog selectTimeDialog;

	private void showSelectTimeDialog() {
		// The dialog is built once; later taps reuse it, so the stored birthday is read only on
		// the first open.
		if (selectTimeDialog == null) {
			String oldBir = UserPreferenceUtil.getString(mContext,
					R.string.FlyApp_birthday);
			if (TextUtils.isEmpty(oldBir)) {
				selectTimeDialog = new DatePickerDialog(context,
						mContext.getString(R.string.select_bir));
			} else {
				// The stored birthday is split on "-", e.g. "1990-05-12" gives y=1990, m=5, d=12
				// as the picker's starting date.
				String[] ymdStrs = oldBir.split("-");
				int y = Integer.valueOf(ymdStrs[0]);
				int m = Integer.valueOf(ymdStrs[1]);
				int d = Integer.valueOf(ymdStrs[2]);
				selectTimeDialog = new DatePickerDialog(context,
						mContext.getString(R.string.select_bir), y, m, d);
			}

			selectTimeDialog
					.setOnDateSelectedListener(new EditBaseInfoBirthDatePicker(
							this));
		}
		selectTimeDialog.show();
	}

	/*
	 * 工作经验设置
	 */
	@Click(R.id.work_time_rl)
	public void setWorktimeRl() {
		Intent intent = new Intent();
		intent.setClass(context, EditWorkTimeActivity_.class);
		// Handled by OnActivityResultWorkTime.
		startActivityForResult(intent, 111);
	}

	/*
	 * 当前学历设置
	 */
	@Click(R.id.education_rl)
	public void setEducationRl() {
		Intent intent = new Intent();
		intent.setClass(context, SelectEducationActivity_.class);
		// Handled by OnActivityResultEducation.
		startActivityForResult(intent, 109);
	}

	/*
	 * 学校名称
	 */
	@Click(R.id.frag_edit_base_info_llyt_school_name)
	public void setSchoolRl() {
		//认证状态为 0 或 1 时不可修改学校名称
		if (UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nAuthStatus) == 1 ||
				UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nAuthStatus) == 0) {
			ToastUtil.show(mContext, getString(R.string.cannot_change_school_name));
			return;
		}
		Intent intent = new Intent();
		// BaseActivity hosts the fragment named by the FragmentID extra; here the school list,
		// whose result returns under 112.
		intent.setClass(mContext, BaseActivity.class);
		Bundle nBundle = new Bundle();
		nBundle.putInt("FragmentID", FragmentID.SELECT_SCHOOL_FRAGMENT);
		intent.putExtras(nBundle);
		startActivityForResult(intent, 112);
	}

	/*
	 * 工作经验
	 */
	@Click(R.id.job_experience_rl)
	public void jobExperience() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Sends page_type 1 to the selector; the chosen item returns under 120.
		bundle.putInt("page_type", 1);
		intent.putExtras(bundle);
		intent.setClass(context, SimpleSelectActivity_.class);
		startActivityForResult(intent, 120);
	}

	/*
	 * 现居住地
	 */
	@Click(R.id.frag_edit_rl_city)
	public void liveCity() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(mContext, BaseActivity.class);
		bundle.putInt("FragmentID", FragmentID.SELECT_ADDRESS_FRAGMENT);
		// The address screen gets its title through TITLE_KEY and returns its choice under 24.
		bundle.putString(SelectAddressFragment_.TITLE_KEY, getString(R.string.live_city));
		intent.putExtras(bundle);
		startActivityForResult(intent, 24);
	}

	@OnActivityResult(112)
	void OnActivityResultSchool(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			Bundle nBundle = data.getExtras();
			if(nBundle != null) {
				// Bundle.getInt returns 0 for a missing key, so a result without an id sets
				// schoolId to 0, which is then sent as agencyid.
				schoolId = nBundle.getInt(SelectSchoolFragment.ID_KEY);
				LogUtil.debug("data", "schoolId = " + schoolId);
				schoolName = nBundle.getString(SelectSchoolFragment.NAME_KEY);
				schoolNameTv.setText((TextUtils.isEmpty(schoolName) ? ""
						: schoolName));
			}
		}
	}

	@OnActivityResult(24)
	void activityForResult(int result, Intent intent) {
		if (result == Activity.RESULT_OK) {
			if (intent != null) {
				Bundle bundle = intent.getExtras();
				// Stores the chosen city id so the save sends nCityId instead of relying on the
				// loaded city name.
				addressId = bundle
						.getInt(SelectAddressFragment_.ID_KEY);
				addressName = bundle
						.getString(SelectAddressFragment_.NAME_KEY);
				cityValueTv.setText(addressName);
			}
		}
	}

	/*
	 * 性别
	 */
	@OnActivityResult(110)
	void OnActivityResultSex(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			Bundle bundle = data.getExtras().getBundle("bundle");
			// A result without the inner bundle counts as sex 1 and shows the male label.
			sexId = (bundle != null ? bundle.getInt("sex") : 1);
			if (sexId == 1) {
				sexTv.setText(mContext.getString(R.string.resume_man));
			} else {
				sexTv.setText(mContext.getString(R.string.resume_female));
			}
		}
	}

	/*
	 * 学历
	 */
	@OnActivityResult(109)
	void OnActivityResultEducation(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			Bundle bundle = data.getExtras().getBundle("bundle");
			// A missing inner bundle clears the label and sets educationId to 0, which is not -1,
			// so educationid 0 is sent on save.
			educationName = (bundle != null ? bundle.getString("name") : null);
			educationTv.setText((TextUtils.isEmpty(educationName) ? ""
					: educationName));
			educationId = (bundle != null ? bundle.getInt("id") : 0);
		}
	}

	/*
	 * 工作经验设置
	 */
	@SuppressLint("SetTextI18n")
	@OnActivityResult(111)
	void OnActivityResultWorkTime(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			Bundle bundle = data.getExtras().getBundle("bundle");
			// A worktime of 0 shows the newcomer label; any other value N shows N followed by the
			// year and experience strings.
			int worktime = bundle != null ? bundle.getInt("worktime") : 0;
			if (worktime == 0) {
				worktimeTv.setText(getString(R.string.resume_iam_new));
			} else {
				worktimeTv.setText(bundle.getInt("worktime")
						+ getString(R.string.resume_year)
						+ getString(R.string.experience));
			}
			// Stores the same worktime for the save, or 0 when the inner bundle is missing.
			workTime = (bundle == null ? 0 : bundle.getInt("worktime"));
		}
	}

	/*
	 * 工作年份
	 */
	@SuppressLint("SetTextI18n")
	@OnActivityResult(120)
	void OnActivityResutWorkAge(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			Bundle bundle = data.getExtras().getBundle("bundle");
			// The label changes only when a name is returned, but workAge is overwritten either
			// way, becoming 0 without a bundle.
			if (bundle != null && bundle.containsKey("name")) {
				workAgeStr = bundle.getString("name");
				jobExperienceTv.setText((TextUtils.isEmpty(workAgeStr) ? ""
						: workAgeStr));
			}
			workAge = (bundle != null ? bundle.getInt("id") : 0);
		}
	}

	/**
	 * 更换头像和拍照
	 */

	LoadingDialog loadingDialog;
	CameraDialog dialog;
	/**
	 * The camera dialog is created once with a listener bound to this fragment and shown only if
	 * not already visible.
	 */
	public void showCameraDialog() {
		if(dialog == null) {
			dialog = new CameraDialog(context,new EditBaseInfoCameraDialogListener(this));
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * Returns true once the capture activity starts; the camera writes into headPhotoFile in the
	 * image cache, and handlePicture reads that file back under request 5.
	 */
	public boolean doCameraGetPic() {
		boolean flag = false;
		try {
			String filePath = StoragePathUtil.getImageCachePath(mContext);
			headPhotoFile = new File(filePath, IMG_HEAD_PHOTO_TMP);
			Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
			Uri uri = Uri.fromFile(headPhotoFile);
			i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			startActivityForResult(i, 5);
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.show(mContext, "无法打开相机");
		}
		return flag;
	}

	/**
	 * 从图库获取图片
	 */
	public boolean doGalleryGetPic() {
		boolean flag;
		try {
			// Asks for an image from external media; the picked content URI comes back in data
			// under request 6.
			Intent localIntent = new Intent("android.intent.action.PICK", null);
			localIntent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(localIntent, 6);
			flag = true;
		} catch (ActivityNotFoundException activitynotfoundexception) {
			ToastUtil.show(mContext, R.string.do_gallery_get_pic_fail);
			flag = false;
		}
		return flag;
	}

	/**
	 * The leading slash lets the name be appended straight to the cache path string in
	 * handlePicture and initPhotoBmp.
	 */
	private final String IMG_HEAD_PHOTO_TMP = "/img_head_photo.jpg";
	private File headPhotoFile;

	/**
	 * Only successful results are passed on; cancelled ones leave the avatar unchanged.
	 */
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

	private void handlePicture(int requestCode, Intent data) {
		// The camera result ignores data and crops the file chosen in doCameraGetPic; if
		// headPhotoFile is null nothing happens.
		if (requestCode == 5 && headPhotoFile != null) {
			Uri uri = Uri.fromFile(headPhotoFile);
			startPhotoZoom(uri);
		}
		if (requestCode == 6 && data != null) {
			Uri uri = data.getData();
			startPhotoZoom(uri);
		}
		if (requestCode == 7 && data != null) {
			// The crop returns the bitmap in the "data" extra; it is saved as a JPEG over the
			// fixed cache file, then turned into bytes, and uploadPic runs when that conversion
			// gives a non-null array.
			Bitmap bitmap = (Bitmap) data.getExtras().getParcelable("data");
			String filePath = StoragePathUtil.getImageCachePath(mContext);
			CompressImage.saveJPGE_After(bitmap, filePath + IMG_HEAD_PHOTO_TMP);
			LogUtil.debug("data", "path = " + filePath + IMG_HEAD_PHOTO_TMP);
			headPhotobyte = BitmapBytesUtil.getInstance().toBytes(bitmap);
			if (headPhotobyte != null) {
				uploadPic();
			}
			initPhotoBmp();
		}
	}

	private byte[] headPhotobyte;
	private FileInputStream headfileInputStream;

	private void uploadPic() {
	}

	/**
	 * Decodes the saved file to confirm it exists; isChangeHead becomes true only when that decode
	 * succeeds, which decides whether setSumbitBtn attaches the file.
	 */
	private void initPhotoBmp() {
		String mImageFile = StoragePathUtil.getImageCachePath(mContext);
		Bitmap Btmp = BitmapFactory
				.decodeFile(mImageFile + IMG_HEAD_PHOTO_TMP);
		Uri uri = Uri.fromFile(new File(mImageFile, IMG_HEAD_PHOTO_TMP));
		// Every new photo is written to the same path, so the URI goes through
		// ImageLoader.evictFromCache2 before it is loaded again.
		ImageLoader.evictFromCache2(uri);
		if (Btmp != null) {
			ImageLoader.loadUri(uri, headIv);
			isChangeHead = true;
		}
	}

	private boolean isChangeHead = false;

	public void startPhotoZoom(Uri uri) {
		// Requests a square crop (aspect 5:5) scaled to 300 by 300 with return-data true, so the
		// bitmap comes back in the result extras under request 7; if no crop activity exists, the
		// exception is caught and the flow stops.
		Intent localIntent = new Intent("com.android.camera.action.CROP");
		localIntent.setDataAndType(uri, "image/*");
		localIntent.putExtra("crop", "true");
		localIntent.putExtra("aspectX", 5);
		localIntent.putExtra("aspectY", 5);
		localIntent.putExtra("outputX", 300);
		localIntent.putExtra("outputY", 300);
		localIntent.putExtra("return-data", true);
		try {
			startActivityForResult(localIntent, 7);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
