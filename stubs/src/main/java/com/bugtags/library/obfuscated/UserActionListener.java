// Stand-in for the Bugtags SDK's UserActionListener: receives the host app's activity resumes and
// pauses.
package com.bugtags.library.obfuscated;

import android.app.Activity;

public interface UserActionListener {
    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);
}
