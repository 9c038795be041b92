/*
 * Keeps issues as files in one directory and replays them into the sender. setDir prepares the
 * directory, and the methods that touch storage refuse to work while it is null. Issue ids and
 * paths are generated here, and writeFile writes a string to a given path. The two resend methods
 * reload files on a TaskRunner thread and pass them to IssueReporter.queueIssue: resendAll passes
 * every file, resendFailed only those saved with status 2.
 */
package com.bugtags.library.obfuscated;

import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

public class IssueStorage {

    /**
     * Null until setDir succeeds, and reset to null when the directory cannot be created.
     */
    static String dir;

    public static String newIssueId() {
        String uuid = UUID.randomUUID().toString();
        // Produces ids of the form android_ followed by a random UUID.
        return String.format("%s_%s", "android", uuid);
    }

    public static void setDir(String dir) {
        IssueStorage.dir = dir;

        File file = new File(IssueStorage.dir);
        file.mkdirs();
        if (!file.exists()) {
            DebugLogger.warn("Prepare issue storage failed");
            IssueStorage.dir = null;
        }
    }

    public static void resendAll() {

        if (dir == null) {
            DebugLogger.error("Issue storage resendAll failed, dir == null");
            return;
        }

        DebugLogger.debug("resendAll:");
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                File root = new File

                        (dir);
                // Rechecked on the worker thread, since the directory may have changed after the
                // dir check.
                if(!root.exists() || !root.isDirectory()) {
                    DebugLogger.error("issue dir not exist!");
                    return;
                }
                File [] files = root.listFiles();
                if(files == null || files.length <= 0) {
                    return;
                }
                for(File file : files) {
                    Issue issue = new Issue();
                    try {
                        issue.load(file);
                        // Every reloaded issue is reset to status 0 and queued, whatever status it
                        // was stored with.
                        issue.setStatus(0);
                        DebugLogger.debug("send legacy:", issue);
                        clearMissingImage(issue);
                        IssueReporter.getInstance().queueIssue(issue);

                    } catch (Exception e) {
                        e.printStackTrace();
                        DebugLogger.error("error detected, delete issue in file:", file);
                        issue.remove();
                    }
                }
            }
        });
    }

    /**
     * Drops the image reference when its file no longer exists, so the reloaded issue points at no
     * missing file. Null images and empty paths are left as they are.
     */
    static void clearMissingImage(Issue issue) {
        Image image = issue.getImage();
        if(image != null) {
            String path = image.getPath();
            if(!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if(!file.exists()){
                    DebugLogger.info("remove image from issue");
                    issue.setImage((Image) null);
                }
            }
        }
    }

    public static void resendFailed() {

        if (dir == null) {
            DebugLogger.error("Issue storage resendAll failed, dir == null");
            return;
        }

        DebugLogger.debug("try resend:");
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                File root = new File

                        (dir);
                if(!root.exists() || !root.isDirectory()) {
                    DebugLogger.error("issue dir not exist!");
                    return;
                }
                File [] files = root.listFiles();
                if(files == null || files.length <= 0) {
                    return;
                }
                for(File file : files) {
                    Issue issue = new Issue();
                    try {
                        issue.load(file);
                        DebugLogger.debug("status:",issue.getStatus());
                        // Status 2 is what IssueReporter.sendOrQueue saves when the network check
                        // fails. Issues with any other status are skipped.
                        if(issue.getStatus() == 2) {
                            issue.setStatus(0);
                            clearMissingImage(issue);
                            DebugLogger.debug("send legacy error:", issue);
                            IssueReporter.getInstance().queueIssue(issue);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        DebugLogger.error("error detected, delete issue in file:", file);
                        issue.remove();
                    }
                }
            }
        });
    }

    public static String newIssuePath() {
        long timestamp = System.currentTimeMillis();
        // The file name is the current time in milliseconds, e.g. dir /issues at 12345 gives
        // /issues/12345.
        return String.format("%s/%d", dir, timestamp);
    }

    public static void writeFile(String data, String path) {

        // Refuses to write while dir is unset, even though path does not depend on dir. path must
        // include a parent directory, which is created if it is missing. FileWriter replaces any
        // existing content, and IO errors are only printed.
        if(dir == null) {
            DebugLogger.error("Issue storage write failed, dir == null");
            return;
        }

        FileWriter writer = null;
        try {
            File file = new File(path);

            File parent = file.getParentFile();
            parent.mkdirs();

            DebugLogger.debug(file.getAbsolutePath());
            writer = new FileWriter(file);
            writer.write(data);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }


}
