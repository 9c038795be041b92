// Stand-in for the Bugtags SDK's Environment: the device's last known location, read when location
// tracking is on and a location permission is granted.
package com.bugtags.library.obfuscated;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class Environment {
    private static Environment instance;
    private Location location;

    public static synchronized Environment getInstance() {
        if (instance == null) {
            instance = new Environment();
        }
        return instance;
    }

    public void updateLocation() {
        Context context = SdkConfig.getApplication();
        if (context == null || !SdkConfig.isTrackingLocation()) {
            return;
        }
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) {
                return;
            }
            Location best = null;
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            if (best != null) {
                location = best;
            }
        } catch (SecurityException e) {
            DebugLogger.warn("no location permission");
        }
    }

    public Location getLocation() {
        return location;
    }
}
