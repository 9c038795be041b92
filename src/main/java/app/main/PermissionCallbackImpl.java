package app.main;

import android.Manifest;
import android.util.Log;

import com.lanvinex.flyapp.MainActivity;

import permission.PermissionCallback;
import permission.PermissionHelper;

public class PermissionCallbackImpl implements PermissionCallback {
	public final MainActivity activity;

	public PermissionCallbackImpl(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPermissionRemoved(String permission) {
		Log.d("MainAcitity", "Access removed = " + permission);
		if (!PermissionHelper.isGranted(permission)) {
			PermissionHelper.request(activity, permission, activity.permissionCallback);
		}
	}

	@Override
	public void onPermissionChanged(String permission) {
		Log.d("MainAcitity", "changed granted = " + permission);
	}

	@Override
	public void onPermissionAccepted(String permission) {
		Log.d("MainAcitity", "Access granted = " + permission);
		if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
			MainActivity.requestBundle(activity);
		}
	}
}
