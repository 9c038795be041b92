package app.main;

import com.lanvinex.flyapp.MainActivity;

import permission.PermissionListener;

public class PermissionCallbackStub implements PermissionListener {
	public final MainActivity activity;

	public PermissionCallbackStub(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPermissionGranted() {
	}

	@Override
	public void onPermissionDenied() {
	}
}
