/*
 * Downloads one file over HTTP into a local file, resuming from a byte count saved in a FileDown
 * database row keyed by the file's name. getDownloaderInfors must run before download(). On first
 * use it sizes the local file from the size stored in shared preferences and inserts the row;
 * afterwards it reads the stored totals. download() starts one DownloadThread, which requests the
 * remaining byte range, writes it at the matching offset, saves progress after each chunk, and
 * posts numbered messages to the handler: 0 ended, 1 complete package, 2 progress, 3 started, 4
 * paused. The volatile state field is shared between the caller and that thread.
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
import com.lanvinex.flyapp.util.SharedPreferencesUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文件下载类
 *
 */
public class Downloader {
    private static String TAG = "DOWNLOAD_FILE";
    private String localpath; // 本地保存文件[暂时废弃]
    private String urlstr; // 网络路径
    private int threadcount; // 线程数
    private Handler updateHandler; // 消息处理器
    /**
     * Read by the download thread on every chunk, hence volatile. DOWNLOAD_ING stops download()
     * from starting a second thread, and DOWNLOAD_PAUSE makes the read loop return before writing
     * its next chunk.
     */
    public volatile int state = DOWNLOAD_FIRST; // 下载状态
    private Context context;
    private File updateFile;
    /**
     * Total length in bytes. It stays 0 until init() reads it from preferences or
     * getDownloaderInfors copies it from the stored row.
     */
    private int fileSize;
    private List<FileDown> infos;
    private FileDownDao dao;
    private DaoSessionHolder daoSession;

    public static final int DOWNLOAD_FIRST = 1;
    public static final int DOWNLOAD_ING = 2; // 下载中
    public static final int DOWNLOAD_PAUSE = 3; // 暂停

    /**
     * Connect timeout only; the read timeout is set separately to 20 seconds.
     */
    private int TIMEOUT_NUM =  15*1000;// 超时时间

    public Downloader(String urlstr, Context context, Handler updateHandler,
                      File updateFile) {
        this.updateHandler = updateHandler;
        this.urlstr = urlstr;
        this.updateFile = updateFile;
        this.context = context;
        // The DAO comes from the shared session, so every Downloader reads and writes the same
        // FileDown table.
        daoSession = DaoMasterManager.getInstance().getDaoSession();
        dao = daoSession.getFileDownDao();
    }

    public boolean isdownloading() {
        boolean flag = false;
        if (state == DOWNLOAD_ING) {
            flag = true;
        }
        return flag;
    }

    /**
     * True when no row carries this file name, which sends getDownloaderInfors down its
     * fresh-start branch.
     */
    public boolean isFirst(String fileName) {
        String whereCause = "where fileName =?";
        List<FileDown> fileDowns = new ArrayList<FileDown>();
        fileDowns = dao.queryRaw(whereCause, fileName);
        if (fileDowns.size() > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the first matching row, or a new FileDown with default fields when there is none, so
     * callers never receive null.
     */
    public FileDown getFileDownByName(String fileName) {
        String whereCause = "where fileName =?";
        List<FileDown> fileDowns = new ArrayList<FileDown>();
        fileDowns = dao.queryRaw(whereCause, fileName);
        FileDown fileDown = new FileDown();
        if (fileDowns.size() > 0) {
            fileDown = fileDowns.get(0);
        }
        return fileDown;
    }

    /**
     * Creates or loads the progress row. On first use the row spans 0 to fileSize-1, so a
     * 10000-byte file gets endPos 9999 and a completed size of 0. Otherwise the stored total and
     * completed size are returned and fileSize is refreshed from the row.
     */
    public LoadInfo getDownloaderInfors() throws IOException {
        FileDown fileDown;
        if (isFirst(updateFile.getName())) {
            init();
            fileDown = new FileDown();
            fileDown.setFileName(updateFile.getName());
            LogUtil.debug(TAG, "fileName = " + updateFile.getName());
            LogUtil.debug(TAG, "fileSize = " + fileSize);
            fileDown.setTotalSize(fileSize);
            fileDown.setCompeleteSize(0);
            fileDown.setStartPos(0);
            fileDown.setEndPos(fileSize - 1);
            fileDown.setUrl(urlstr);
            dao.insert(fileDown);
            LogUtil.debug(TAG, "start finish fileSize =" + updateFile.length());
            return new LoadInfo(fileSize, 0, urlstr);
        } else {
            fileDown = new FileDown();
            fileDown = getFileDownByName(updateFile.getName());
            fileSize = fileDown.getTotalSize();
            LogUtil.debug(TAG, "start finish fileSize =" + updateFile.length());
            return new LoadInfo(fileDown.getTotalSize(),
                    fileDown.getCompeleteSize(), urlstr);
        }

    }

    /**
     * If the stored size fails to parse, the exception is only printed and fileSize keeps its
     * previous value. On success the local file is preallocated to the full length so chunks can
     * be written at any offset.
     */
    public void init() {
        try {
            fileSize = Integer.valueOf(SharedPreferencesUtil.getString(
                    context, R.string.APP_UPDATE_FILESIZE));
            LogUtil.debug(TAG, "init fileSize = " + fileSize);
            RandomAccessFile randOut = new RandomAccessFile(this.updateFile,
                    "rwd");
            randOut.setLength(fileSize);// 设置本地文件长度
            randOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void download() {
        // Only DOWNLOAD_ING blocks a new thread, so a paused or reset downloader can start again.
        if (state != DOWNLOAD_ING) {
            state = DOWNLOAD_ING; // 设置当前为下载状态

            // The range and resume point come from the saved row, so getDownloaderInfors must
            // already have inserted it.
            FileDown fileDown = getFileDownByName(updateFile.getName());

            new DownloadThread(0, fileDown.getStartPos(),
                    fileDown.getEndPos(), fileDown.getCompeleteSize(),
                    fileDown.getUrl(), context).start();
        }
    }

    /**
     * Removes the row for this downloader's file; afterwards isFirst returns true and the next run
     * starts from zero.
     */
    public void delete(String fileName) {
        dao.delete(getFileDownByName(updateFile.getName()));
    }

    public void pause() {
        Message sendMessage = Message.obtain();
        // The message is posted before the state changes, and this method runs on whichever thread
        // calls it, including the download thread.
        sendMessage.what = 4; // 暂停
        updateHandler.sendMessage(sendMessage);// 发送消息
        state = DOWNLOAD_PAUSE;
    }

    public void reset() {
        // Only clears the state; the stored row and the partly written file stay as they are.
        state = DOWNLOAD_FIRST;
    }

    /**
     * Fetches one byte range on its own thread. compeleteSize counts bytes written past startPos
     * and advances with every chunk.
     */
    public class DownloadThread extends Thread {
        private int threadId;
        private int startPos;
        private int endPos;
        private int compeleteSize;
        private String urlstr;
        private Context mContext;
        private HashMap<String, String> map;

        public DownloadThread(int threadId, int startPos, int endPos,
                              int compeleteSize, String urlstr, Context context) {
            this.threadId = threadId;// 线程编号
            this.startPos = startPos;// 下载文件起始位置

            this.endPos = endPos; // 结束位置
            this.compeleteSize = compeleteSize; // 已完成大小
            this.urlstr = urlstr;
            this.mContext = context;
        }

        @Override
        public void run() {
            // 获取HttpURLConnection连接对象
            HttpURLConnection http = null;

            // A file that already parses as a package counts as complete, so code 1 is posted
            // without any network request.
            if (getUninatllApkInfo(mContext, updateFile.getAbsolutePath())) {
                LogUtil
                        .error("", "下载前判断, 文件下载完整，直接打开安装包");

                Message sendMessage = Message.obtain();
                sendMessage.what = 1; // 文件完整，直接安装
                sendMessage.obj = urlstr;
                updateHandler.sendMessage(sendMessage);
            } else {
                Message sendMessage;
                // A positive completed size means this is a resume, so current progress (code 2)
                // is posted first; otherwise code 3 marks a fresh start.
                if (compeleteSize > 0) {
                    sendMessage = Message.obtain();// 获得消息

                    map = new HashMap<String, String>();
                    map.put("urlstr", urlstr);
                    // For example, 2500 of 10000 gives 0.25, which a percent formatter with two
                    // fraction digits shows as 25.00% in an English locale.
                    map.put("persent", percent(compeleteSize, endPos));
                    // Multiplied as long, because a completed size of 30,000,000 bytes times 100
                    // would overflow an int.
                    map.put("persents", "" + (compeleteSize * 100L / endPos));

                    sendMessage.what = 2; // 下载进度
                    sendMessage.obj = map;
                    updateHandler.sendMessage(sendMessage);// 发送消息
                } else {
                    LogUtil.error("", "开始下载");

                    sendMessage = Message.obtain();// 获得消息
                    sendMessage.what = 3; // 开始下载
                    sendMessage.obj = urlstr;
                    updateHandler.sendMessage(sendMessage);
                }

                RandomAccessFile randOut = null;
                InputStream inStream = null;

                try {

                    URL url = new URL(urlstr);
                    http = (HttpURLConnection) url.openConnection();
                    http.setConnectTimeout(TIMEOUT_NUM);//设置超时时间
                    http.setReadTimeout(20*1000);
                    // The Range header set next asks only for the bytes still missing. With
                    // startPos 0, compeleteSize 4096 and endPos 9999 it sends bytes=4096-9999.
                    http.setRequestMethod("GET");
                    // 断点续传
                    http.setRequestProperty(
                            "Range",
                            "bytes=" + (startPos + compeleteSize) + "-"
                                    + endPos);

                    randOut = new RandomAccessFile(updateFile, "rwd");
                    // Keeps the file at endPos+1 bytes, so in the example above writing starts at
                    // offset 4096, the same point the Range header starts from.
                    randOut.setLength(endPos + 1);// 设置本地文件长度

                    randOut.seek(startPos + compeleteSize);// 移动文件输出位置
                    inStream = http.getInputStream();// 获取返回的输入流

                    byte[] buffer = new byte[1024 * 4];// 做读取缓冲变量
                    int offset = 0;// 读取的字节数
                    // Each chunk of up to 4 KB is checked, written and then saved to the row, so a
                    // stop at any point resumes after the last saved chunk.
                    while ((offset = inStream.read(buffer)) != -1) {// 循环读取
                        checkNetWork(); // 判断网络
                        // The check comes before the write, so the chunk just read is dropped and
                        // not counted; the resume requests those bytes again.
                        if (state == DOWNLOAD_PAUSE) {
                            pause();
                            return;
                        }
                        randOut.write(buffer, 0, offset);// 将读取的数据写入文件
                        compeleteSize += offset;
                        // 更新数据库信息
                        FileDown fileDown = getFileDownByName(updateFile
                                .getName());
                        fileDown.setCompeleteSize(compeleteSize);
                        dao.update(fileDown);

                        sendMessage = Message.obtain();// 获得消息

                        map = new HashMap<String, String>();
                        map.put("urlstr", urlstr);
                        map.put("persent", percent(compeleteSize, endPos));
                        map.put("persents", "" + (compeleteSize * 100L / endPos));

                        sendMessage.what = 2; // 下载进度
                        sendMessage.obj = map;
                        updateHandler.sendMessage(sendMessage);// 发送消息
                    }

                    LogUtil.debug(TAG, "finish fileSize =" + updateFile.length());

                    // When the stream ends, a parseable package posts code 1; anything else posts
                    // code 0.
                    if (getUninatllApkInfo(mContext, updateFile.getAbsolutePath())) {
                        LogUtil.debug(TAG,
                                "下载完成后, 文件下载完整，直接打开安装包");

                        sendMessage = Message.obtain();
                        sendMessage.what = 1; // 文件完整，直接安装
                        sendMessage.obj = urlstr;
                        updateHandler.sendMessage(sendMessage);
                    } else {
                        sendMessage = Message.obtain();
                        sendMessage.what = 0; // 下载结束
                        sendMessage.obj = urlstr;
                        updateHandler.sendMessage(sendMessage);
                    }

                } catch (Exception e) {
                    // Any failure posts the pause message; the row keeps the last saved size for
                    // the next attempt.
                    e.printStackTrace();
                    pause();
                } finally {
                    // The stream, file and connection are closed in that order; a failure here
                    // also posts a pause.
                    try {
                        if (inStream != null) {
                            inStream.close();
                        }
                        if (randOut != null) {
                            randOut.close();
                        }
                        if (http != null) {
                            http.disconnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        pause();
                    }
                }
            }
        }

        /**
         * Runs before every chunk is written. With no connection it only sets the state, and the
         * loop's own check then posts the pause. When the received-byte figure is 0 or less, it
         * posts the pause here as well.
         */
        private void checkNetWork() {
            // 1\ 判断网络
            if (!NetworkUtil.checkConnection(mContext)) {
                state = DOWNLOAD_PAUSE;
            }
            // 2\判断网速
            if (getTotalRxBytes() <= 0) {
                state = DOWNLOAD_PAUSE;
                pause();
                LogUtil.debug(TAG, "网速等于0");

            }
        }
    }

    /**
     * 百分比换算
     *
     * @param x 已完成
     * @param y 总数
     */
    public static String percent(double x, double y) {
        // Forms the ratio x/y and formats it with the default locale's percent style, showing at
        // least two decimals.
        double baifenbi = x / y;
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(2);
        return nf.format(baifenbi);
    }

    /**
     * 解析apk，判断安装包是否完整
     */
    public boolean getUninatllApkInfo(Context context, String apkPath) {
        // Uses the package manager's ability to parse the archive as a completeness test; any
        // exception gives false.
        boolean result = false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath,
                    PackageManager.GET_ACTIVITIES);
            if (info != null) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    private long getTotalRxBytes() {
        // Returns 0 when per-uid traffic stats are unsupported for this app; otherwise returns the
        // device-wide received bytes divided by 1024.
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0
                : (TrafficStats.getTotalRxBytes() / 1024);// 转为KB
    }
}
