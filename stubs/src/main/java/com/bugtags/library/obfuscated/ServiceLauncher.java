// Stand-in for the Bugtags SDK's ServiceLauncher: sends a state change (start_type) to
// BugtagsService, telling it whether the sender is the SDK's own screen.
package com.bugtags.library.obfuscated;

import android.content.Context;
import android.content.Intent;

import com.bugtags.library.BugtagsActivity;
import com.bugtags.library.BugtagsService;

public class ServiceLauncher {

    public static void startBugtagsService(Context context, int state) {
        if (context == null) {
            return;
        }
        Intent i = new Intent(context, BugtagsService.class);
        i.putExtra("start_type", state);
        i.putExtra("bugtags_screen", context instanceof BugtagsActivity);
        try {
            context.startService(i);
        } catch (Exception e) {
            // Android refuses to start a service for an app in the background; the state is dropped.
            DebugLogger.warn("start BugtagsService failed: ", e);
        }
    }
}
