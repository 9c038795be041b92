// Stand-in for the Nammu library's Nammu: runtime permission checks, requests and a comparison with the
// states seen last time.
package pl.tajchert.nammu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * Runtime permissions: checks, requests with a listener, and a comparison with the states seen last time.
 */
public class Nammu {
    private static final String PREFS = "permission_states";
    private static Context appContext;
    private static final SparseArray<PermissionCallback> pending = new SparseArray<>();
    private static int nextRequestCode = 0x4d00;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void askForPermission(Activity activity, String permission, PermissionCallback listener) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback listener = pending.get(requestCode);
        if (listener == null) {
            return;
        }
        pending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.permissionGranted();
        } else {
            listener.permissionRefused();
        }
    }

    /**
     * Compares every permission the app declares with the state kept from the last call, and reports each one
     * that was taken away, granted, or seen for the first time.
     */
    public static void permissionCompare(PermissionListener callback) {
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String[] declared = null;
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), PackageManager.GET_PERMISSIONS);
            declared = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (declared == null) {
            return;
        }
        for (String permission : declared) {
            boolean granted = checkPermission(permission);
            if (!prefs.contains(permission)) {
                callback.permissionsChanged(permission);
            } else if (prefs.getBoolean(permission, false) && !granted) {
                callback.permissionsRemoved(permission);
            } else if (!prefs.getBoolean(permission, false) && granted) {
                callback.permissionsGranted(permission);
            }
            editor.putBoolean(permission, granted);
        }
        editor.apply();
    }
}
