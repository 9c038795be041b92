/*
 * Downloads a single file over HTTP into a fixed target file and saves the byte count in a
 * database table keyed by the file's name, so a later run can resume. prepareLoadInfo creates that
 * record and presizes the file on first use, or reads the record back. start2 then runs a
 * DownloadThread, which requests the remaining byte range, writes each chunk at its offset, saves
 * progress after every chunk and reports to the Handler. The shared volatile state field blocks a
 * second start and lets a pause stop the loop. Before and after the transfer, the file is checked
 * as a parseable APK whose MD5 equals a digest stored in preferences.
 */
package com.lanvinex.flyapp.service.download;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.sql.DaoMasterManager;
import com.lanvinex.flyapp.sql.DaoSessionHolder;
import com.lanvinex.flyapp.sql.dao.FileDown;
import com.lanvinex.flyapp.sql.dao.FileDownDao;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.NetworkUtil;
import com.lanvinex.flyapp.util.UserPreferenceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileDownloader {

	private static String TAG = "DOWNLOAD_FILE";

	// 文件下载状态
	public static final int STATE_IDLE = 1; // 默认状态（文件未下载的初始状态）
	public static final int STATE_DOWNLOADING = 2; // 下载中
	public static final int STATE_PAUSED = 3; // 暂停（包括断点续传的暂停和网络问题导致的暂停）

	/**
	 * The download thread writes this in checkNetwork and notifyStopped, and callers write it
	 * through start2 and reset. The write loop reads it, so volatile makes each read see the
	 * latest value across threads.
	 */
	public volatile int state = STATE_IDLE;
	/**
	 * Expected total bytes, set by allocateFile from preferences or, on resume, from the stored
	 * record.
	 */
	private int fileSize;
	private Context context;
	private File targetFile; // 文件存储的目标路径
	private String url;
	private Handler handler;
	private int spareCount;
	private String cachedUrl;
	private DaoSessionHolder daoSession;
	private FileDownDao fileDownDao;
	private List<FileDown> downloadList;

	/**
	 * Connect timeout in milliseconds (15 s); the read timeout is set separately to 20 s.
	 */
	private int connectTimeout = (15 * 1000);

	public FileDownloader(String url, Context context, Handler handler, File targetFile) {

		this.handler = handler;
		this.url = url;
		this.targetFile = targetFile;
		this.context = context;
		this.daoSession = DaoMasterManager.getInstance().getDaoSession();
		this.fileDownDao = daoSession.getFileDownDao();

	}

	public boolean isDownloading() {

		return state == STATE_DOWNLOADING;
	}

	/**
	 * A file counts as new only when no record exists with this exact file name.
	 */
	public boolean isNewDownload(String fileName) {
		List<FileDown> list = new ArrayList<FileDown>();
		list = fileDownDao.queryRaw("where fileName =?", fileName);
		if (list.size() > 0)
			return false;
		return true;
	}

	/**
	 * Returns the first matching record, or a fresh empty FileDown when none exists, so this never
	 * returns null.
	 */
	public FileDown queryDownload(String fileName) {
		List<FileDown> list = new ArrayList<FileDown>();
		list = fileDownDao.queryRaw("where fileName =?", fileName);
		FileDown file = new FileDown();
		if (list.size() > 0)
			file = list.get(0);
		return file;
	}

	/**
	 * Must run before start2, because start2 reads the record this inserts. For a first download
	 * of size 1000, the row gets startPos 0, endPos 999 and complete 0. On resume, the stored
	 * totals are returned unchanged.
	 */
	public LoadInfo prepareLoadInfo() throws IOException {

		LoadInfo loadInfo = null;
		if (isNewDownload(targetFile.getName())) { // 文件从未进行过下载
			allocateFile(); // 分配空间
			FileDown fileInfo = new FileDown();
			fileInfo.setFileName(targetFile.getName());
			LogUtil.debug(TAG, "fileName = " + targetFile.getName());
			LogUtil.debug(TAG, "fileSize = " + fileSize);
			fileInfo.setTotalSize(fileSize);
			fileInfo.setCompeleteSize(0);
			fileInfo.setStartPos(0);
			fileInfo.setEndPos(fileSize - 1);
			fileInfo.setUrl(url);
			fileDownDao.insert(fileInfo);

			LogUtil.debug(TAG, "start finish fileSize =" + targetFile.length());
			loadInfo = new LoadInfo(fileSize, 0, url);

		} else { // 续传

			FileDown fileDown = new FileDown();

			fileDown = queryDownload(targetFile.getName());
			fileSize = fileDown.getTotalSize();
			LogUtil.debug(TAG, "start finish fileSize =" + targetFile.length());
			loadInfo = new LoadInfo(fileDown.getTotalSize(), fileDown.getCompeleteSize(), url);
		}
		return loadInfo;
	}

	// 分配一个指定大小的空文件
	public void allocateFile() {
		try {

			// The size is the string VersionCallback stores. A missing or non-numeric value throws
			// and is caught below, which leaves fileSize unchanged and the file unallocated.
			fileSize = Integer.valueOf(UserPreferenceUtil.getString(context,R.string.APP_UPDATE_FILESIZE));
			LogUtil.debug(TAG, "init fileSize = " + fileSize);
			// Mode rwd writes content changes to storage as they happen; setLength presizes the
			// file so later writes land at their byte offsets.
			RandomAccessFile tmpAccessFile = new RandomAccessFile(targetFile, "rwd");
			tmpAccessFile.setLength(fileSize);
			tmpAccessFile.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void start2() {
		// Keeps a second call made while running from starting a parallel thread on the same file.
		if (state == STATE_DOWNLOADING)
			return;
		state = STATE_DOWNLOADING;

		FileDown fileDown = queryDownload(targetFile.getName());
		// Runs one thread, id 0, over the whole stored range, starting from the stored completed
		// count.
		DownloadThread downloadThread = new DownloadThread(0, fileDown.getStartPos(), fileDown.getEndPos(), fileDown.getCompeleteSize(), fileDown.getUrl(), context);
		downloadThread.start();
	}

	public class DownloadThread extends Thread {

		private int threadId;

		private int startPos;

		private int endPos;

		private int completedBytes;

		private String downloadUrl;

		private Context appContext;

		private HashMap<String, String> progressMap;

		public DownloadThread(int threadId, int startPos, int endPos, int completedBytes, String downloadUrl, Context context) {
			this.threadId = threadId;
			this.startPos = startPos;
			this.endPos = endPos;
			this.completedBytes = completedBytes;
			this.downloadUrl = downloadUrl;
			appContext = context;
		}

		@Override
		public void run() {
			HttpURLConnection con = null;
			RandomAccessFile threadFile = null;
			InputStream is = null;

			// If the file already validates, for example after an earlier run finished, it sends
			// what=1 and skips the network.
			if (isApkFileValid(appContext, targetFile.getAbsolutePath())) {

				// 下载前判断文件是否健在，或者是否完整了

				LogUtil.error("", "下载前判断, 文件下载完整，直接打开安装包");
				Message message = Message.obtain();
				message.what = 1;
				message.obj = downloadUrl;
				handler.sendMessage(message);

			} else {
				// 通知前台开始下载
				if (completedBytes > 0) {

					// On resume, what=2 with the current progress is sent so the UI can show it
					// before any bytes arrive; a fresh start sends what=3 instead.
					Message message = Message.obtain();
					progressMap = new HashMap<String, String>();
					progressMap.put("urlstr", downloadUrl);
					progressMap.put("persent", FileDownloader.formatPercent(completedBytes, endPos));
					// The percentage divides by endPos: 400 done with endPos 999 gives 40.
					progressMap.put("persents", (int) (completedBytes * 100L / endPos) + "");// 当前进度
					message.what = 2;
					message.obj = progressMap;
					handler.sendMessage(message);

				} else {
					LogUtil.error("", "开始下载");
					Message message = Message.obtain();
					message.what = 3;
					message.obj = downloadUrl;
					handler.sendMessage(message);
				}

				try {
					URL url = new URL(downloadUrl);
					con = (HttpURLConnection) url.openConnection();
					con.setConnectTimeout(connectTimeout);
					con.setReadTimeout(20000);
					con.setRequestMethod("GET");

					// 记录上次下载的地方 endPos接着剩下的下载
					con.setRequestProperty("Range", "bytes=" + (startPos + completedBytes) + "-" + endPos);

					// The Range header asks for bytes startPos+completedBytes through endPos
					// inclusive. With 0, 400 and 999 that is bytes=400-999, and the seek below
					// moves to offset 400 so the response lands in place. setLength(endPos + 1)
					// keeps the file at the full 1000 bytes.
					threadFile = new RandomAccessFile(targetFile, "rwd");
					threadFile.setLength(endPos + 1);

					threadFile.seek(startPos + completedBytes);// 进入指定的位置，开始写数据

					is = con.getInputStream();

					// 把数据存入文件中
					byte[] buffer = new byte[4096];
					int length = 0;
					while ((length = is.read(buffer)) != -1) {
						// checkNetwork may switch state to STATE_PAUSED, and the check right after
						// it ends the loop. A pause set from outside takes effect at that same
						// check.
						checkNetwork();
						// 如果进入暂停状态,
						if (state == STATE_PAUSED) {
							notifyStopped();
							return;
						}

						// The chunk is written before the count is saved, so the stored completed
						// size does not run ahead of the file's contents.
						threadFile.write(buffer, 0, length);
						// 累计整个文件完成的进度，而不是一个线程下载完的进度
						completedBytes += length; 
						// Progress is saved after every chunk, so a later prepareLoadInfo and
						// start2 resume from this count.
						FileDown fileDown = queryDownload(targetFile.getName());
						fileDown.setCompeleteSize(completedBytes);
						fileDownDao.update(fileDown);

						// 通知前台下载情况
						Message message = Message.obtain();
						progressMap = new HashMap<String, String>();
						progressMap.put("urlstr", downloadUrl);
						progressMap.put("persent", FileDownloader.formatPercent(completedBytes, endPos));
						progressMap.put("persents", (int) (completedBytes * 100L / endPos) + "");// 当前进度
						message.what = 2;
						message.obj = progressMap;
						handler.sendMessage(message);
					}

					LogUtil.debug(TAG, "finish fileSize =" + targetFile.length());
					// After the loop, what=1 means the APK parses and its digest matches; what=0
					// means the stream ended but the file did not validate.
					if (isApkFileValid(appContext, targetFile.getAbsolutePath())) {
						LogUtil.debug(TAG, "下载完成后, 文件下载完整，直接打开安装包");
						Message message = Message.obtain();
						message.what = 1;
						message.obj = downloadUrl;
						handler.sendMessage(message);
					} else {
						Message message = Message.obtain();
						message.what = 0;
						message.obj = downloadUrl;
						handler.sendMessage(message);
					}

				} catch (Exception e) {
					e.printStackTrace();
					// Any failure, such as a timeout, an I/O error or a bad URL, is reported as a
					// stop with what=4 and leaves state paused, so start2 can run again.
					notifyStopped();
				} finally {
					try {
						if (is != null)
							is.close();
						if (threadFile != null)
							threadFile.close();
						if (con != null)
							con.disconnect();
					} catch (Exception e) {
						e.printStackTrace();
						notifyStopped();
					}
				}
			}

		}

		private void checkNetwork() {
			// Losing the connection only marks the pause; the caller's state check sends the
			// notification.
			if (!NetworkUtil.checkConnection(appContext)) { // 无网络
				state = STATE_PAUSED;
			}

			// A received-traffic reading of 0 KiB, including the case where per-UID stats are
			// unsupported, also pauses and notifies here.
			if (getTrafficKb() <= 0) {
				state = STATE_PAUSED;
				notifyStopped();
				LogUtil.debug(TAG, "网速等于0");
			}
		}

	}

	public void deleteRecord(String fileName) {
		// Removes the record found for the target file's name.
		fileDownDao.delete(queryDownload(targetFile.getName()));
	}

	// 文件下载失败或暂停时通知界面刷新
	public void notifyStopped() {
		// what=4 tells the UI that the transfer stopped; state is then set to paused, which lets a
		// later start2 run.
		Message message = Message.obtain();
		message.what = 4;
		handler.sendMessage(message);

		state = STATE_PAUSED;
	}

	/**
	 * 任务重置，置为初始状态
	 */
	public void reset() {

		// Returns to idle without touching the stored record or the file.
		state = STATE_IDLE;
	}

	/**
	 * 计算百分比
	 * 
	 * @param a
	 *            分子
	 * @param b
	 *            分母
	 * @return 百分比
	 */
	public static String formatPercent(double a, double b) {
		// Formats a/b as a percentage with at least two fraction digits in the default locale; for
		// example, 400/999 gives about 40.04%.
		NumberFormat nf = NumberFormat.getPercentInstance();
		nf.setMinimumFractionDigits(2);
		return nf.format(a / b).toString();
	}

	/**
	 * 验证下载的安装包是否合法
	 */
	public boolean isApkFileValid(Context context, String apkFilePath) {
		try {
			// Both checks must pass: the archive must parse as a package and its MD5 must match.
			// Any exception, such as a missing file, counts as invalid.
			PackageInfo pinfo = context.getPackageManager().getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
			return pinfo != null && isDigestMatched(context, apkFilePath);
		} catch (Exception e) {
			return false;
		}
	}

	private boolean isDigestMatched(Context context, String filePath) throws IOException, NoSuchAlgorithmException {
		// This is the digest VersionCallback stored; when none is stored, the file never
		// validates.
		String expected = UserPreferenceUtil.getString(context, R.string.APP_UPDATE_MD5);
		if (expected == null || expected.trim().length() == 0)
			return false;
		MessageDigest digest = MessageDigest.getInstance("MD5");
		InputStream in = new FileInputStream(filePath);
		try {
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				digest.update(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : digest.digest()) {
			// Each byte becomes two lowercase hex digits, high nibble first, which gives 32
			// characters for MD5. The comparison below ignores case and trims the stored value.
			sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString().equalsIgnoreCase(expected.trim());
	}

	private long getTrafficKb() {
		int uid = context.getApplicationInfo().uid;
		// When per-UID stats are unsupported this returns 0, which checkNetwork treats as no
		// traffic; otherwise it returns the device-wide received total in KiB.
		boolean flag = TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED;
		if (flag) {
			return 0;
		} else {
			return TrafficStats.getTotalRxBytes() / 1024;
		}
	}

}
