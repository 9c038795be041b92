/*
 * Keeps an app-wide list of registered activities and one shared Timer, and shuts the app down on
 * request. exit cancels the timer and finishes every registered activity. It then shuts Fresco
 * down and ends the process with System.exit(0) in a finally block, so these run even if finishing
 * an activity throws.
 */
package com.lanvinex.flyapp.util;

import android.app.Activity;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

public class SysUtils {
	private static SysUtils instance;
	public static int oldCount = 0;
	public static int count = 0;
	private List<Activity> mList = new LinkedList<Activity>();

	private static Timer timer;

	private SysUtils() {
	}

	public synchronized static SysUtils getInstance() {
		if (null == instance) {
			instance = new SysUtils();
		}
		return instance;
	}

	// add Activity
	public void addActivity(Activity activity) {
		// Duplicate adds are ignored, so each activity is finished only once on exit.
		if (!mList.contains(activity)) {
			mList.add(activity);
			LogUtil.debug(SysUtils.class.getSimpleName(), activity.getClass().getSimpleName());
		}
	}

	// 关闭每一个list内的activity

	/**
	 * 退出应用程序
	 */
	public void exit() {
		try {
			cancleTimer();
			for (Activity activity : mList) {
				if (activity != null) {
					activity.finish();
				}
				System.gc();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Fresco.shutDown();
			System.exit(0);
		}
	}

	public synchronized static Timer getTimer() {
		if (null == SysUtils.timer) {
			SysUtils.timer = new Timer();
		}
		return SysUtils.timer;
	}

	public synchronized static void cancleTimer() {
		if (null != SysUtils.timer) {
			SysUtils.timer.cancel();
			SysUtils.timer = null;
		}
	}
}
