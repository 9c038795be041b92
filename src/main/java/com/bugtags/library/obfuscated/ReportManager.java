/*
 * Singleton that handles the report, portal and restart-log broadcasts sent by the floating menu,
 * acting on the most recently resumed Activity held through a WeakReference. Resume and pause are
 * tracked through registered lifecycle callbacks from API 14, or through the UserActionListener
 * overrides when none were registered. Every transition, every dialog and each job start or finish
 * calls ServiceLauncher.startBugtagsService with an integer code. Each dialog sends code 4 once
 * shown and codes 5 then 1 when cancelled. init must run before any broadcast is handled, since it
 * registers the receiver on the application from SdkConfig.
 */
package com.bugtags.library.obfuscated;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.bugtags.library.BugtagsActivity;
import com.bugtags.library.BugtagsService;
import com.bugtags.library.R;
import com.bugtags.library.agent.network.TransactionQueue;

import java.lang.ref.WeakReference;

public class ReportManager implements UserActionListener, CrashHandler.CrashCallback, Job2.JobCallback, Job2.JobStartListener {
    /**
     * Weak so a paused Activity can still be collected; every use checks both the reference and
     * get() for null, and pausing does not clear it.
     */
    WeakReference activityRef;
    private BroadcastReceiver receiver;
    private LifecycleAdapter lifecycleCallbacks;

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * guarantees that happens once.
     */
    static class InstanceHolder {
        private static final ReportManager instance = new ReportManager();
    }

    public static ReportManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * With no live Activity nothing is captured and the callback is never invoked.
     */
    @Override
    public void onCrash(ScreenshotHelper.ScreenshotCallback callback) {
        if (!(this.activityRef == null || this.activityRef.get() == null)) {
            ScreenshotHelper.takeScreenshot((Activity) this.activityRef.get(), callback);
        }
    }

    /**
     * Nothing guards against a second call, which would register another receiver and another set
     * of lifecycle callbacks.
     */
    public void init() {
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String action = intent.getAction();
                    // Only these three actions are handled here; the confirm and cancel actions
                    // sent by the menu are ignored by this receiver.
                    if (SdkConfig.getReportAction().equals(action)) {
                        ReportManager.this.onScreenshotRequested();
                    } else if (SdkConfig.getPortalAction().equals(action)) {
                        ReportManager.this.onPortalRequested();
                    } else if (SdkConfig.getRestartLogAction().equals(action)) {
                        ReportManager.this.showRestartDialog();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(SdkConfig.getReportAction());
        filter.addAction(SdkConfig.getPortalAction());
        filter.addAction(SdkConfig.getRestartLogAction());
        // The flag overload exists from API 33; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SdkConfig.getApplication().registerReceiver(this.receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            SdkConfig.getApplication().registerReceiver(this.receiver, filter);
        }
        registerLifecycle();
    }

    private void registerLifecycle() {
        // Below API 14 lifecycleCallbacks stays null, which makes onActivityPaused and
        // onActivityResumed do the tracking instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            this.lifecycleCallbacks = new LifecycleAdapter() {
                @Override
                public void onActivityResumed(Activity activity) {
                    ReportManager.this.markResumed(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    ReportManager.this.markPaused(activity);
                }
            };
            SdkConfig.getApplication().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }
    }

    final void onScreenshotRequested() {
        if (this.activityRef != null && this.activityRef.get() != null) {
            final Activity activity = (Activity) this.activityRef.get();
            ScreenshotHelper.takeScreenshot(activity, new ScreenshotHelper.ScreenshotCallback() {
                @Override
                public void onScreenshotSaved(String path) {
                    int ori = activity.getResources().getConfiguration().orientation;
                    // Starts the editing screen with type 100, the saved screenshot path and the
                    // orientation read when the screenshot was saved.
                    Intent intent = new Intent((Context) ReportManager.this.activityRef.get(), BugtagsActivity.class);
                    intent.putExtra("type", 100);
                    intent.putExtra("file_path", path);
                    intent.putExtra("ori", ori);
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Shows a confirm dialog on the current Activity; confirming clears the four stores below.
     */
    final void showRestartDialog() {
        if (this.activityRef != null && this.activityRef.get() != null) {
            final Activity activity = (Activity) this.activityRef.get();
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.BtgAlertDialog));
            builder.setMessage(R.string.btg_restart_log_title);
            builder.setPositiveButton(R.string.btg_global_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // cancel() fires the OnCancelListener, so confirming also sends codes 5 then
                    // 1, just as the negative button and an outside touch do.
                    dialog.cancel();
                    TransactionQueue.clear();
                    ConsoleLogBuffer.clear();
                    KeyValueStore.clear();
                    TrackingSession.clear();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (ReportManager.this.activityRef != null && ReportManager.this.activityRef.get() != null) {
                        Activity activity = (Activity) ReportManager.this.activityRef.get();
                        ServiceLauncher.startBugtagsService(activity, 5);
                        ServiceLauncher.startBugtagsService(activity, 1);
                    }
                }
            }).setNegativeButton(R.string.btg_global_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).show().setCanceledOnTouchOutside(true);
            ServiceLauncher.startBugtagsService(activity, 4);
        }
    }

    final void onPortalRequested() {
        if (this.activityRef != null && this.activityRef.get() != null) {
            Activity activity = (Activity) this.activityRef.get();
            // Without an access token the screen opens with type 300 and no dialog, so no code 4
            // is sent.
            if (TextUtils.isEmpty(SdkConfig.getAccessToken())) {
                Intent intent = new Intent(activity, BugtagsActivity.class);
                intent.putExtra("type", 300);
                activity.startActivity(intent);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.BtgAlertDialog));
            builder.setMessage(R.string.btg_logout_title);
            builder.setPositiveButton(R.string.btg_logout_my_issue, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    if (Environment2.getInstance().getConfig() != null) {
                        // optString returns an empty string when the config has no "my" key, and
                        // that string is still parsed and opened.
                        String url = Environment2.getInstance().getConfig().optString("my");
                        if (!(ReportManager.this.activityRef == null || ReportManager.this.activityRef.get() == null)) {
                            ((Activity) ReportManager.this.activityRef.get()).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        }
                    }
                }
            }).setNeutralButton(R.string.btg_logout_do, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The neutral button dismisses rather than cancels, so codes 5 and 1 are not
                    // sent; logout shows its own dialog and sends code 4 again.
                    ReportManager.this.logout();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (ReportManager.this.activityRef != null && ReportManager.this.activityRef.get() != null) {
                        Activity activity = (Activity) ReportManager.this.activityRef.get();
                        ServiceLauncher.startBugtagsService(activity, 5);
                        ServiceLauncher.startBugtagsService(activity, 1);
                    }
                }
            }).setNegativeButton(R.string.btg_global_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).show().setCanceledOnTouchOutside(true);
            ServiceLauncher.startBugtagsService(activity, 4);
        }
    }

    /**
     * Confirming clears the stored token and both request caches, sends pending reports, refreshes
     * data and restarts the service with start_type 100 and an empty url.
     */
    final void logout() {
        if (this.activityRef != null && this.activityRef.get() != null) {
            final Activity activity = (Activity) this.activityRef.get();
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.BtgAlertDialog));
            builder.setMessage(R.string.btg_logout_confirm);
            builder.setPositiveButton(R.string.btg_global_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // As in the other dialogs, cancel() here triggers the cancel listener, so
                    // codes 5 and 1 follow the logout work.
                    dialog.cancel();
                    SdkConfig.saveAccessToken("");
                    LoginRequest.clearCache();
                    MembersRequest.clearCache();
                    BugtagsCore.getInstance().sendPendingReports();
                    BugtagsCore.getInstance().refreshData();
                    if (ReportManager.this.activityRef != null && ReportManager.this.activityRef.get() != null) {
                        Activity activity = (Activity) ReportManager.this.activityRef.get();
                        Intent intent = new Intent(activity, BugtagsService.class);
                        intent.putExtra("start_type", 100);
                        intent.putExtra("url", "");
                        activity.startService(intent);
                    }
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (ReportManager.this.activityRef != null && ReportManager.this.activityRef.get() != null) {
                        Activity activity = (Activity) ReportManager.this.activityRef.get();
                        ServiceLauncher.startBugtagsService(activity, 5);
                        ServiceLauncher.startBugtagsService(activity, 1);
                    }
                }
            }).setNegativeButton(R.string.btg_global_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).show().setCanceledOnTouchOutside(true);
            ServiceLauncher.startBugtagsService(activity, 4);
        }
    }

    /**
     * Only acts when no lifecycle callbacks were registered, so a pause is never handled twice.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        DebugLogger.check(activity, this.lifecycleCallbacks);
        if (this.lifecycleCallbacks == null) {
            markPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        DebugLogger.check(activity, this.lifecycleCallbacks);
        if (this.lifecycleCallbacks == null) {
            markResumed(activity);
        }
    }

    /**
     * Sends code 2; activityRef is left pointing at the paused Activity.
     */
    private void markPaused(Activity activity) {
        DebugLogger.check(activity, this.lifecycleCallbacks);
        if (activity != null) {
            ServiceLauncher.startBugtagsService(activity, 2);
        }
    }

    /**
     * Each resume replaces the tracked Activity and sends code 1.
     */
    private void markResumed(Activity activity) {
        DebugLogger.check(activity, this.lifecycleCallbacks);
        if (activity != null) {
            this.activityRef = new WeakReference(activity);
            ServiceLauncher.startBugtagsService(activity, 1);
        }
    }

    /**
     * Job start sends code 6; done and failed both send 7.
     */
    @Override
    public void onJobStart(Job2 job) {
        DebugLogger.check(this.activityRef);
        updateState(6);
    }

    @Override
    public void onJobDone(Job2 job) {
        DebugLogger.check(this.activityRef);
        updateState(7);
    }

    @Override
    public void onJobFailed(Job2 job) {
        DebugLogger.check(this.activityRef);
        updateState(7);
    }

    /**
     * Prefers the live Activity as context, falls back to the application, and sends nothing if
     * neither exists.
     */
    private void updateState(int state) {
        if (this.activityRef != null && this.activityRef.get() != null) {
            ServiceLauncher.startBugtagsService((Activity) this.activityRef.get(), state);
        } else if (SdkConfig.getApplication() != null) {
            ServiceLauncher.startBugtagsService(SdkConfig.getApplication(), state);
        }
    }
}
