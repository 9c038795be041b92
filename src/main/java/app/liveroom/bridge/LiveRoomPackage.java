/*
 * Registers a single LiveRoomViewManager with React Native as both a native module and a view
 * manager. Whichever create method runs first builds it on its context, and the other reuses it,
 * so both lists hold the same instance.
 */
package app.liveroom.bridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.lanvinex.flyapp.liveroom.LiveRoomViewManager;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

public class LiveRoomPackage implements ReactPackage {

	private LiveRoomViewManager viewManager;

	@Nonnull
	@Override
	public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
		if (viewManager == null) {
			viewManager = new LiveRoomViewManager(reactContext);
		}
		return Arrays.<NativeModule>asList(
			viewManager
		);
	}

	@Nonnull
	@Override
	public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
    if (viewManager == null) {
      viewManager = new LiveRoomViewManager(reactContext);
    }
		return Arrays.<ViewManager>asList(
			viewManager
		);
	}

}
