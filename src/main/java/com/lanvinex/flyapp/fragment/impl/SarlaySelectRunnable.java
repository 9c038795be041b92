package com.lanvinex.flyapp.fragment.impl;

/**
 * Runnable that loads select data through the fragment's static helper.
 */
class SarlaySelectRunnable implements Runnable {

	final SarlaySelectFragment_ fragment;

	SarlaySelectRunnable(SarlaySelectFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// runs the superclass implementation, not the generated override
		SarlaySelectFragment_.superLoadSelectData(fragment);
	}

}
