/*
 * Handles Nammu permission events for a MainActivity: logs each one, asks again for a removed
 * permission that is no longer held, and calls MainActivity.requestBundle once external-storage
 * write access is granted.
 */
package app.main;

import android.Manifest;
import android.util.Log;

import com.lanvinex.flyapp.MainActivity;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionListener;

public class PermissionListenerImpl implements PermissionListener {
	public final MainActivity activity;

	public PermissionListenerImpl(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void permissionsRemoved(String permission) {
		Log.d("MainAcitity", "Access removed = " + permission);
		// The new request's result goes to the activity's permissionCallback.
		if (!Nammu.checkPermission(permission)) {
			Nammu.askForPermission(activity, permission, activity.permissionCallback);
		}
	}

	@Override
	public void permissionsChanged(String permission) {
		Log.d("MainAcitity", "changed granted = " + permission);
	}

	@Override
	public void permissionsGranted(String permission) {
		Log.d("MainAcitity", "Access granted = " + permission);
		// Any other granted permission is only logged.
		if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
			MainActivity.requestBundle(activity);
		}
	}
}
