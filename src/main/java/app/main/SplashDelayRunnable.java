/*
 * A Runnable that SplashActivity posts with a delay; when it runs, it hands control back to
 * SplashActivity.onSplashDelayElapsed for the stored activity.
 */
package app.main;

public class SplashDelayRunnable implements Runnable {
	public final SplashActivity activity;

	public SplashDelayRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SplashActivity.onSplashDelayElapsed(activity);
	}
}
