// Stand-in for the Bugtags SDK's ServiceDelegate: the work of BugtagsService. It keeps the floating
// report button (FloatingMenu) in step with the start_type requests the SDK sends:
//   9   invoke mode changed (invocation_event_type; 2 shows the floating button)
//   1   an activity resumed / a dialog closed: show the button (a host screen ends publish mode)
//   2   an activity paused: hide it
//   4   a dialog opened: lock (hide) it;  5 the dialog closed: unlock it
//   6   an upload step started: show the progress ring;  7 it ended: hide it
//   100 the signed-in user's avatar URL ("url"; empty for none)
package com.bugtags.library.obfuscated;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;

public class ServiceDelegate {
    static final int INVOKE_BUBBLE = 2;

    private final Service service;
    private final FloatingMenu menu;
    private int invokeType = -1;

    public ServiceDelegate(Service service) {
        this.service = service;
        this.menu = new FloatingMenu(service);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        menu.onScreenChanged();
        menu.refreshLayout();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handle(intent.getIntExtra("start_type", 0), intent);
        }
        // Nothing to redo after the system kills the service: the SDK sends its state again.
        return Service.START_NOT_STICKY;
    }

    private void handle(int type, Intent intent) {
        DebugLogger.debug("BugtagsService start_type: ", type);
        switch (type) {
            case 9:
                invokeType = intent.getIntExtra("invocation_event_type", 0);
                if (invokeType == INVOKE_BUBBLE) {
                    if (!menu.isInitialized()) {
                        menu.initMenu();
                        menu.rebuildItems();
                    }
                    if (intent.getBooleanExtra("invocation_event_start_type", false)) {
                        menu.show();
                    }
                } else if (menu.isInitialized()) {
                    menu.hide();
                }
                break;
            case 1:
                if (invokeType == INVOKE_BUBBLE && menu.isInitialized()) {
                    if (menu.isPublishMode() && !intent.getBooleanExtra("bugtags_screen", false)) {
                        menu.reset();
                    }
                    menu.show();
                }
                break;
            case 2:
                if (menu.isInitialized()) {
                    menu.hide();
                }
                break;
            case 4:
                menu.lock();
                break;
            case 5:
                menu.unlock();
                break;
            case 6:
                menu.setSecondaryVisible(true);
                break;
            case 7:
                menu.setSecondaryVisible(false);
                break;
            case 100:
                menu.setAvatarUrl(intent.getStringExtra("url"));
                break;
            default:
                break;
        }
    }
}
