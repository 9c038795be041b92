/*
 * Hosts the SDK's fragment screens in one activity: on first creation it picks the start fragment
 * from the intent's integer "type" extra, and it finishes itself once its fragment stack empties.
 * On API 23 and later it also asks for the runtime permissions not yet granted, guarded by an
 * SdkConfig flag. The result handler then refreshes the location or the UUID for the permissions
 * the user grants.
 */
package com.bugtags.library;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.bugtags.library.obfuscated.BaseActivity;
import com.bugtags.library.obfuscated.FragmentStack;
import com.bugtags.library.obfuscated.Environment;
import com.bugtags.library.obfuscated.SdkConfig;
import com.bugtags.library.obfuscated.ReportFragment;
import com.bugtags.library.obfuscated.MainFragment;

import java.util.ArrayList;
import java.util.List;

public class BugtagsActivity extends BaseActivity {
    private static final boolean DEBUG = true;
    
    /**
     * Tags the permission request so onRequestPermissionsResult can pick out its own response;
     * both places must use this same value.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btg_activity);

        // Runs only on a fresh start, so a recreated activity does not push a second start
        // fragment. A missing extra counts as 100, so a plain intent opens MainFragment with all
        // the intent's extras as arguments. 300 opens ReportFragment with no arguments, and any
        // other value pushes nothing.
        if (savedInstanceState == null && getIntent() != null) {
            int type = getIntent().getIntExtra("type", 100);
            if (type == 100) {
                pushFragmentToPushStack(MainFragment.class,
                        getIntent().getExtras(),false, 0);
            } else if (type == 300) {
                pushFragmentToPushStack(ReportFragment.class, null, false, 0);
            }
        }
        askPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void askPermission() {
        // Runtime permissions, checkSelfPermission and requestPermissions exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!SdkConfig.isPermissionRequested()) {
                // The flag is set before the list is built, so later calls skip this block even
                // when nothing needed requesting.
                SdkConfig.setPermissionRequested(true);
                List<String> permissions = new ArrayList<>();
                if (SdkConfig
                        .isTrackingLocation()) {
                    addPermission(permissions, Manifest.permission.ACCESS_COARSE_LOCATION);
                    addPermission(permissions, Manifest.permission.ACCESS_FINE_LOCATION);
                }
                addPermission(permissions, Manifest.permission.READ_PHONE_STATE);
                addPermission(permissions, Manifest.permission.READ_EXTERNAL_STORAGE);
                addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Only permissions not yet granted were added, so with all of them granted the
                // list is empty and no request is made.
                if (permissions.size() > 0) {
                    requestPermissions(permissions.toArray(new String[permissions.size()]),
                            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                }
            }
        }
    }

    private void addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            // permissions and grantResults are parallel arrays, so index i pairs each name with
            // its outcome. When location tracking is on, granting both location permissions calls
            // updateLocation twice.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (SdkConfig
                        .isTrackingLocation()) {
                    if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            Environment.getInstance().updateLocation();
                        }
                    }
                    if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            Environment.getInstance().updateLocation();
                        }
                    }
                }
                if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        SdkConfig.refreshUuid();
                    }
                }
            }
        }
    }

    @Override
    public void onStackEmpty(FragmentStack stack) {
        super.onStackEmpty(stack);
        // Popping the last fragment closes the activity instead of leaving an empty screen.
        finish();
    }
}
