/*
 * Shows a full-screen launch layout, then opens MainActivity after 1500 ms and finishes itself.
 * The delay is posted on the splash view as a SplashDelayRunnable, which calls back through the
 * static onSplashDelayElapsed. onStop removes the pending callback and onRestart posts a new one,
 * so coming back to this screen starts the full delay again.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.R;

import app.shell.main.chat.push.offline.OfflineMessageHelper;

public class SplashActivity extends Activity {

	public static final String TAG = "SplashActivity.class.getSimpleName()";

	public View flashView; // 闪屏图片
	public static final int sleepTime = 1500; //分割画面时间
	public UserInfo userInfo;
	private Runnable splashRunnable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launch_screen); // 设置闪屏界面
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		flashView = findViewById(R.id.flash_view);
		userInfo = UserInfo.getInstance();
		
		scheduleNavigation();
	}

	private void scheduleNavigation() {
		splashRunnable = new SplashDelayRunnable(SplashActivity.this);
		flashView.postDelayed(splashRunnable, sleepTime);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		scheduleNavigation();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Without this removal, the delayed navigation would still run while the activity is
		// stopped.
		flashView.removeCallbacks(splashRunnable);
	}

	/**
	 * Static so that SplashDelayRunnable can trigger the private navigateToMain through this
	 * class.
	 */
	public static void onSplashDelayElapsed(SplashActivity activity) {
		activity.navigateToMain();
	}

	private void navigateToMain() {
		startActivity(new Intent(SplashActivity.this, MainActivity.class));
		finish();
	}

	private void handleOfflineMessage() {
		OfflineMessageBean bean = OfflineMessageHelper.parse(getIntent());
		if (null != bean) {
			OfflineMessageHelper.redirect(bean);
			finish();
		} else {
			startActivity(new Intent(SplashActivity.this, MainActivity.class));
			finish();
		}
	}
}
