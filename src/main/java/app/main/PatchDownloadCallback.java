/*
 * Receives an OkHttp patch download and writes the response body to the local path that the
 * activity derives from the patch URL. A failed call or a non-success status resets the activity's
 * download id to 0. After any write attempt, the activity's onDownloadComplete is called.
 */
package app.main;

import com.lanvinex.flyapp.MainActivity;

import okio.BufferedSink;
import okio.Okio;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PatchDownloadCallback implements Callback {
	public final MainActivity activity;
	public final String patchUrl;

	public PatchDownloadCallback(MainActivity activity, String patchUrl) {
		this.activity = activity;
		this.patchUrl = patchUrl;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		MainActivity.setDownloadId(this.activity, 0L);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (!response.isSuccessful()) {
			response.close();
			MainActivity.setDownloadId(this.activity, 0L);
			return;
		}
		BufferedSink sink = null;
		long result = 0L;
		try {
			// 本地文件存放的路径
			String DestFileDir = this.activity.getDownloadPath(this.patchUrl);
			File dest = new File(DestFileDir);
			sink = Okio.buffer(Okio.sink(dest));
			sink.writeAll(response.body().source());
			// The id is read only after writeAll returns, so an exception leaves result at 0, and
			// 0 is what onDownloadComplete then receives.
			result = MainActivity.getDownloadId(this.activity);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			response.close();
			if (sink != null) {
				sink.close();
			}
			this.activity.onDownloadComplete(result);
		}
	}
}
