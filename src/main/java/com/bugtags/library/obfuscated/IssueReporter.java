/*
 * Builds issues of a given numeric type and routes them either to sending or to local storage. The
 * feedback, handled-exception, async build and async send entry points move onto TaskRunner. There
 * they build an Issue through buildIssue with freshly collected device info and payload, attach
 * content or a CrashInfo, and finish in sendOrQueue. sendOrQueue saves the issue and either
 * enqueues it on IssueSender or marks it for a later resend. reportCrash instead runs on the
 * calling thread and can wait for a screenshot through the appendix handler.
 */
package com.bugtags.library.obfuscated;

import java.io.File;

public class IssueReporter {

    public static interface PreBuildHandler {
        void onBeforeBuild();
    }

    /**
     * The instance is created on the first getInstance call, and the JVM's class initialization
     * makes that thread-safe.
     */
    static class InstanceHolder {
        private final static IssueReporter INSTANCE = new IssueReporter();
    }

    public static IssueReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private PreBuildHandler preHandler;
    private CrashHandler.CrashCallback appendixHandler;

    public void setPreHandler(PreBuildHandler handler) {
        this.preHandler = handler;
    }

    public void setAppendixHandler(CrashHandler.CrashCallback callback) {
        this.appendixHandler = callback;
    }

    public void sendIssueAsync(final Issue issue) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                sendOrQueue(issue);
            }
        });
    }

    public void buildIssueAsync(final int type, final IssueBuildCallback handler) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                Issue issue = buildIssue(type);
                DebugLogger.info("build issue async succeed:", issue);
                // The callback runs on the TaskRunner thread, not on the caller's thread.
                if(handler != null)
                    handler.onIssueBuilt(IssueReporter.this, issue);
            }
        });
    }

    public void sendFeedback(final String content) {

        if (content == null) {
            DebugLogger.error("Feedback content should not be null!");
            return;
        }

        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // Feedback issues use type 4, while exceptions and crashes use type 3.
                Issue issue = buildIssue(4);
                issue.setContent(content);

                sendOrQueue(issue);
            }
        });
    }

    public void sendException(final Throwable exception) {
        if (exception == null) {
            DebugLogger.error("Exception content should not be null!");
            return;
        }

        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    Issue issue = buildIssue(3);
                    CrashInfo crashInfo = new CrashInfo(exception);
                    issue.getPayload().setCrashLog(crashInfo);
                    sendOrQueue(issue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread, unlike the other reporting methods. Any exception
     * while building or sending is only printed.
     */
    public void reportCrash(final Thread thread, final Throwable exception) {

        try {
            final Issue issue = buildIssue(3);

            DebugLogger.info("mExceptionAppendixHandler:", appendixHandler);
            if(SdkConfig.isCrashWithScreenshot() && appendixHandler != null) {

                appendixHandler.onCrash(new ScreenshotHelper.ScreenshotCallback() {
                    @Override
                    public void onScreenshotSaved(String filePath) {
                        boolean isFileExist = true;
                        DebugLogger.debug("filePath:", filePath);
                        if(filePath == null || !new File(filePath).exists()) {
                            isFileExist = false;
                        } else {
                            Image image = new Image();
                            image.setPath(filePath);

                            issue.setImage(image);
                        }

                        CrashInfo crashInfo = new CrashInfo(exception);
                        issue.getPayload().setCrashLog(crashInfo);
                        // With a screenshot on disk the issue is only saved, not enqueued, and
                        // IssueStorage.resendAll later reloads and queues every stored file.
                        // Without a screenshot the issue goes through sendOrQueue like any other
                        // crash.
                        if(isFileExist) {
                            issue.save();
                        } else {
                            sendOrQueue(issue);
                        }
                    }
                });
            } else {
                CrashInfo crashInfo = new CrashInfo(exception);
                issue.getPayload().setCrashLog(crashInfo);
                sendOrQueue(issue);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the pre-build handler first and ignores its exceptions, so a failing hook never stops
     * issue creation. The new issue gets a fresh id and a storage path named by the current time
     * in milliseconds.
     */
    final Issue buildIssue(int type) {
        try {
            DebugLogger.info("pid:" + Thread.currentThread(), preHandler);
            if (preHandler != null) {
                preHandler.onBeforeBuild();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Issue issue = new Issue();
        issue.setId(IssueStorage.newIssueId());
        issue.setType(type);
        // The String overload sets the SDK version ("sdk_version"), not the type.
        issue.setType(SdkConfig.getSdkVersion());

        DeviceInfo deviceInfo = Environment2.getInstance().getDeviceInfo();
        deviceInfo.collect();
        issue.setDeviceInfo(deviceInfo);

        ReportPayload reportPayload = new ReportPayload();
        reportPayload.collect();
        issue.setPayload(reportPayload);

        issue.setPath(IssueStorage.newIssuePath());

        return issue;
    }

    /**
     * The issue is saved before it is enqueued. Without a suitable network it is saved with status
     * 2, the value IssueStorage.resendFailed looks for. Any exception removes the issue. If
     * networking is disabled in configuration, enqueue returns early and the issue stays saved.
     */
    final void sendOrQueue(final Issue issue) {
        try {
            if (NetworkChecker.canSendViaNetwork()) {
                issue.save();
                IssueSender.getInstance().enqueue(issue);
            } else {
                DebugLogger.debug("Bugtags", " reachability not qualified to send!");
                issue.setStatus(2);
                issue.save();
            }
        } catch (Exception e) {
            issue.remove();
            e.printStackTrace();
        }
    }

    /**
     * Enqueues without saving first. IssueStorage calls this for issues it has reloaded from
     * files, and a failed enqueue removes the issue.
     */
    public void queueIssue(final Issue issue) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    IssueSender.getInstance().enqueue(issue);
                } catch (Exception e) {
                    issue.remove();
                    e.printStackTrace();
                }

            }
        });
    }
}
