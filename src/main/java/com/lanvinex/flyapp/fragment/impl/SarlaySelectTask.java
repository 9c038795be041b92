/*
 * Background task that runs the fragment's superclass loading logic through the static
 * superLoadSelectDataInBackground helper, off the calling thread.
 */
package com.lanvinex.flyapp.fragment.impl;

import org.androidannotations.api.BackgroundExecutor;

class SarlaySelectTask extends BackgroundExecutor.Task {

	final SarlaySelectFragment_ fragment;

	SarlaySelectTask(SarlaySelectFragment_ fragment, String id, int delay,
			String serial) {
		// The id, delay and serial values go unchanged to BackgroundExecutor.Task, which uses them
		// to schedule and group the task.
		super(id, delay, serial);
		this.fragment = fragment;
	}

	@Override
	public void execute() {
		try {
			// runs the superclass implementation, not the generated override
			SarlaySelectFragment_.superLoadSelectDataInBackground(fragment);
		} catch (Throwable e) {
			// Any Throwable, errors included, is passed to the default uncaught handler so it is
			// not silently lost on the executor thread.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), e);
		}
	}
}
