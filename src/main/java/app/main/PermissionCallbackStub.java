/*
 * Implements the Nammu permission callback with empty grant and refusal handlers, so neither
 * outcome changes the held activity.
 */
package app.main;

import com.lanvinex.flyapp.MainActivity;

import pl.tajchert.nammu.PermissionCallback;

public class PermissionCallbackStub implements PermissionCallback {
	public final MainActivity activity;

	public PermissionCallbackStub(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void permissionGranted() {
	}

	@Override
	public void permissionRefused() {
	}
}
