/*
 * Turns the IM SDK's forced-offline event into a logout of the BaseActivity that owns this
 * listener, passing the application instance as the context.
 */
package app.im.base;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.lanvinex.flyapp.MainApplication;

public class LogoutListener extends IMEventListener {

    public final BaseActivity owner;

    public LogoutListener(BaseActivity owner) {
        this.owner = owner;
    }


    @Override
    public void onForceOffline() {
        owner.logout(MainApplication.getInstance());
    }
}
