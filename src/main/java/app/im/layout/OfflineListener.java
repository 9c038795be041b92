/*
 * On a forced-offline event from the IM SDK, tells the SecondMainActivity it was built with to
 * finish and log out through finishWithLogout.
 */
package app.im.layout;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.lanvinex.flyapp.tencent.activity.SecondMainActivity;

public class OfflineListener extends IMEventListener {

    public final SecondMainActivity activity;

    public OfflineListener(SecondMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForceOffline() {
        activity.finishWithLogout();
    }
}
