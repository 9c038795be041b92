/*
 * Receiver that tells its listener when this app's own package has been replaced over the existing
 * install. It can be built with a context and listener, or with no arguments.
 */
package com.lanvinex.flyapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvinex.flyapp.sql.dao.FileDownDao;
import com.lanvinex.flyapp.util.LogUtil;

public class DeleteApkReceiver extends BroadcastReceiver {

	private Context context;

	private Listener listener;
	
	private String packageName;
	private FileDownDao downloadDao;


	public DeleteApkReceiver(Context context, Listener listener) {
		this.context = context;
		this.listener = listener;
		LogUtil.error("onReceive", "onReceive");

	}	
	/**
	 * Leaves context and listener unset; a no-argument constructor is what the system needs to
	 * create a receiver declared in the manifest.
	 */
	public DeleteApkReceiver() {
		super();
	}
	@Override
	public void onReceive(final Context context, final Intent intent) {
		LogUtil.error("onReceive", "onReceive11");
		// Reacts only to ACTION_PACKAGE_REPLACED for this app's own package: the data is "package:"
		// and the replaced package's name. Other packages are ignored.
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)&&intent.getData()!=null
				&&context.getPackageName().equals(intent.getData().getSchemeSpecificPart())) {
			LogUtil.error("", "覆盖安装成功");
			// Only reached for this app's own package, after the action and data checks above.
			listener.onPackageReplaced();
		}
	}	
	public static interface Listener {

		public void onPackageReplaced();
	}


}
