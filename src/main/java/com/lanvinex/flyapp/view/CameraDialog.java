/*
 * Full-width dialog anchored to the bottom of the screen, offering camera, photo album and cancel
 * entries. createContentView inflates the layout, sizes and animates the window, and fills the
 * text view fields. initViews then attaches this dialog as their click listener, so it depends on
 * those fields already being set, or it hits null. onClick sends camera and album taps to the
 * CameraActions given in the constructor and dismisses the dialog on cancel.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

/**
 * Dialog to select camera or album picture to get photo
 */
public class CameraDialog extends BaseViewDialog implements android.view.View.OnClickListener {

	private ItemSelectListener itemSelectListener;

	public TextView cameraText;
	public TextView photoAlbumText;
	public TextView defaultText;
	public TextView cancelText;
	/**
	 * Receives the camera and album taps; the constructor stores it without a null check, so a
	 * null value fails on the first such tap.
	 */
	private CameraActions cameraActions;

	public CameraDialog(Context context, CameraActions cameraActions) {
		super(context, R.style.OpennesDialog);
		this.cameraActions = cameraActions;
	}
	
	
	@Override
	public View createContentView() {
		View v = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_list_camera_layout, null);
		setContentView(v);
		
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The width change takes effect only once setAttributes writes these params back to the
		// window.
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.AnimViewshow);
		window.setAttributes(lp);

		cameraText = (TextView) v.findViewById(R.id.get_pic_camera);
		photoAlbumText = (TextView) v.findViewById(R.id.get_pic_photo_album);
		cancelText = (TextView) v.findViewById(R.id.cancel_btn);
		
		return v;
	}

	@Override
	public void initViews() {
		cameraText.setOnClickListener(this);
		photoAlbumText.setOnClickListener(this);
		cancelText.setOnClickListener(this);
	}

	public void setItemSelectListener(ItemSelectListener itemSelectListener) {
		this.itemSelectListener = itemSelectListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only cancel closes the dialog here; camera and album taps leave it open, and closing it
		// is left to the CameraActions implementation.
		case R.id.cancel_btn:
			dismiss();
			break;
		case R.id.get_pic_camera:
			cameraActions.onCamera();
			break;
		case R.id.get_pic_photo_album:
			cameraActions.onPhotoAlbum();
			break;
		case R.id.get_pic_default:
			cameraActions.onDefault();
			break;
		default:
			break;
		}
	}

	public static enum CameraItem {
		Photo, Camera, Default, Cancle
	}
	
	public interface CameraActions{
		void onCamera();
		void onPhotoAlbum();
		void onDefault();
	}

	public interface ItemSelectListener {
		void onItemSelected(CameraItem cameraItem);
	}

}
