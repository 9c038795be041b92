/*
 * Retries failed uploads from IssueStorage whenever any broadcast arrives and NetworkChecker
 * allows sending; the intent itself is ignored.
 */
package com.bugtags.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bugtags.library.obfuscated.IssueStorage;
import com.bugtags.library.obfuscated.NetworkChecker;

public class BugtagsReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (NetworkChecker.canSendViaNetwork()) {
			IssueStorage.resendFailed();
		}
	}
	
}
