package app.bridge;

import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.MainApplication;
import com.lanvinex.flyapp.apk.BundleMudule;

/**
 * Runs on the UI thread once JS reports the user's consent: keeps it, runs the deferred start-up and binds
 * the main screen to push.
 */
public class ProtocolAcceptTask implements Runnable {
    public final BundleMudule module;

    public ProtocolAcceptTask(BundleMudule module) {
        this.module = module;
    }

    @Override
    public void run() {
        AppInitializer.accept(MainApplication.getInstance());
        MainActivity activity = MainActivity.getInstance();
        if (activity != null) {
            AppInitializer.bindHuaweiClient(activity, activity, activity);
        }
    }
}
