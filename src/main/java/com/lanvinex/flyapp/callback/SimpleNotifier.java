package com.lanvinex.flyapp.callback;

/**
 * Progress and completion counterpart for SimpleListener subscribers.
 */
public interface SimpleNotifier {
	void addListener(SimpleListener listener);

	boolean removeListener(SimpleListener listener);

	void notifyProgress(int progress);

	void notifyUpdate();
}
